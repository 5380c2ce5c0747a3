/*
 * Declares the typed binding for a favorites-material list row: a title TextView, a nested
 * RecyclerView of images, and one bindable item of type MyFavoritesMaterial. Callers get an
 * instance through inflate or bind. Each path hands the layout resource to the data binding
 * runtime, which builds the concrete subclass, and the non-deprecated overloads fill in the
 * default binding component. The item is read through getItem but written only through the
 * abstract setItem, so the subclass decides how a new value reaches the views.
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
 * Holds the views of module_mine_item_my_favorites_material that carry an id, and its variables item.
 */
public abstract class ModuleMineItemMyFavoritesMaterialBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMaterialImg;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Assigned by the subclass's setItem; it stays null until an item is set, and getItem returns it
   * unchanged.
   */
  @Bindable
  protected com.dorrilix.module_mine.net.resp.MyFavoritesMaterial mItem;

  /**
   * Invoked by the subclass, which passes views it has already located in the inflated layout; the
   * local field count tells the runtime how many observable fields it must track.
   */
  protected ModuleMineItemMyFavoritesMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvMaterialImg, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMaterialImg = rvMaterialImg;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable com.dorrilix.module_mine.net.resp.MyFavoritesMaterial item);

  @Nullable
  public com.dorrilix.module_mine.net.resp.MyFavoritesMaterial getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleMineItemMyFavoritesMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil, which is null unless one was set as the
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemMyFavoritesMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout under root, attaching only if attachToRoot is true, and
    // returns the binding subclass that matches the layout id.
    return ViewDataBinding.<ModuleMineItemMyFavoritesMaterialBinding>inflateInternal(inflater, R.layout.module_mine_item_my_favorites_material, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineItemMyFavoritesMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemMyFavoritesMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ModuleMineItemMyFavoritesMaterialBinding>inflateInternal(inflater, R.layout.module_mine_item_my_favorites_material, null, false, component);
  }

  public static ModuleMineItemMyFavoritesMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemMyFavoritesMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks this binding type; the view passed in must be the
    // root of that layout.
    return (ModuleMineItemMyFavoritesMaterialBinding)bind(component, view, R.layout.module_mine_item_my_favorites_material);
  }
}
