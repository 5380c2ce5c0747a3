/*
 * Lets callers build and drive one row of module_mine_item_language_text_center through a single
 * typed object. The static inflate and bind methods hand the layout to ViewDataBinding, and the
 * subclass constructor then fills the three view fields. The item value travels one way: the
 * abstract setItem stores it and decides when the views are redrawn, while getItem only reads back
 * what was stored.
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
 * Holds the views of module_mine_item_language_text_center that carry an id, and its variables item.
 */
public abstract class ModuleMineItemLanguageTextCenterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSelected;

  @NonNull
  public final android.widget.RelativeLayout rlItem;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * Null until setItem is first called; getItem returns it unchanged.
   */
  @Bindable
  protected com.dorrilix.framework.utils.LanguageBean mItem;

  /**
   * Each view is assigned once here and never replaced, so the binding keeps pointing at the views
   * of the root it was built for; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ModuleMineItemLanguageTextCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivSelected, android.widget.RelativeLayout rlItem, android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
    this.rlItem = rlItem;
    this.tvContent = tvContent;
  }

  /**
   * Null is accepted; the implementation still marks the item as changed and schedules a redraw.
   */
  public abstract void setItem(@Nullable com.dorrilix.framework.utils.LanguageBean item);

  @Nullable
  public com.dorrilix.framework.utils.LanguageBean getItem() {
    return mItem;
  }

  /**
   * The default DataBindingComponent comes from DataBindingUtil and may be null when none has been
   * set; root supplies layout params and attachToRoot adds the row to it, as with LayoutInflater.
   */
  @NonNull
  public static ModuleMineItemLanguageTextCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemLanguageTextCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineItemLanguageTextCenterBinding>inflateInternal(inflater, R.layout.module_mine_item_language_text_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ModuleMineItemLanguageTextCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemLanguageTextCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineItemLanguageTextCenterBinding>inflateInternal(inflater, R.layout.module_mine_item_language_text_center, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ModuleMineItemLanguageTextCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemLanguageTextCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from
    // module_mine_item_language_text_center.
    return (ModuleMineItemLanguageTextCenterBinding)bind(component, view, R.layout.module_mine_item_language_text_center);
  }
}
