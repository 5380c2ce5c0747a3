/*
 * Declares the typed binding for a favorites picture cell: a selection CheckBox, the picture
 * ImageView, a download LinearLayout and the root RelativeLayout, plus one bindable Template item.
 * inflate and bind resolve this layout through the data binding runtime, which builds the concrete
 * subclass. The overloads without a component parameter fall back to DataBindingUtil's default
 * component. The item is exposed for reading here, while the subclass's setItem decides what a new
 * value triggers.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.R;

/**
 * Holds the views of module_mine_item_my_favorites_material_img that carry an id, and its variables item.
 */
public abstract class ModuleMineItemMyFavoritesMaterialImgBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbSelected;

  @NonNull
  public final android.widget.ImageView ivPic;

  @NonNull
  public final android.widget.LinearLayout llDownload;

  @NonNull
  public final android.widget.RelativeLayout rlBg;

  /**
   * Written only by the subclass's setItem; it is null until set.
   */
  @Bindable
  protected com.dorrilix.lib_common.bean.Template mItem;

  /**
   * The subclass passes the four views after locating them; rlBg is the layout's root view rather
   * than a child.
   */
  protected ModuleMineItemMyFavoritesMaterialImgBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbSelected, android.widget.ImageView ivPic, android.widget.LinearLayout llDownload, android.widget.RelativeLayout rlBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = cbSelected;
    this.ivPic = ivPic;
    this.llDownload = llDownload;
    this.rlBg = rlBg;
  }

  public abstract void setItem(@Nullable com.dorrilix.lib_common.bean.Template item);

  @Nullable
  public com.dorrilix.lib_common.bean.Template getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleMineItemMyFavoritesMaterialImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemMyFavoritesMaterialImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding type
    // registered for this layout id.
    return ViewDataBinding.<ModuleMineItemMyFavoritesMaterialImgBinding>inflateInternal(inflater, R.layout.module_mine_item_my_favorites_material_img, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineItemMyFavoritesMaterialImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemMyFavoritesMaterialImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same runtime call with a null root and attachToRoot false.
    return ViewDataBinding.<ModuleMineItemMyFavoritesMaterialImgBinding>inflateInternal(inflater, R.layout.module_mine_item_my_favorites_material_img, null, false, component);
  }

  public static ModuleMineItemMyFavoritesMaterialImgBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemMyFavoritesMaterialImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of module_mine_item_my_favorites_material_img.
    return (ModuleMineItemMyFavoritesMaterialImgBinding)bind(component, view, R.layout.module_mine_item_my_favorites_material_img);
  }
}
