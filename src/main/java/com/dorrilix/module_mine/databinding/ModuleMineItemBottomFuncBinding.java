/*
 * Declares the typed handle for the bottom function item layout: an icon view and a title view,
 * fixed at construction, plus a bindable item of type BottomFuncInfoBean. setItem is left to the
 * concrete class, which stores the item and schedules the views to be rewritten. getItem returns
 * whatever was last set, or null before any call. The inflate and bind overloads mirror each
 * other, and the forms without a component fill in DataBindingUtil's default component.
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
 * Holds the views of module_mine_item_bottom_func that carry an id, and its variables item.
 */
public abstract class ModuleMineItemBottomFuncBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.dorrilix.module_mine.entity.BottomFuncInfoBean mItem;

  protected ModuleMineItemBottomFuncBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIcon, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is accepted, and it blanks the title and the icon on the next binding pass.
   */
  public abstract void setItem(@Nullable com.dorrilix.module_mine.entity.BottomFuncInfoBean item);

  @Nullable
  public com.dorrilix.module_mine.entity.BottomFuncInfoBean getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true the new root is added to root; with false, a non-null root only lends
   * layout parameters.
   */
  @NonNull
  public static ModuleMineItemBottomFuncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemBottomFuncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineItemBottomFuncBinding>inflateInternal(inflater, R.layout.module_mine_item_bottom_func, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout parameters are not resolved against one.
   */
  @NonNull
  public static ModuleMineItemBottomFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemBottomFuncBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineItemBottomFuncBinding>inflateInternal(inflater, R.layout.module_mine_item_bottom_func, null, false, component);
  }

  /**
   * The view must have been inflated from module_mine_item_bottom_func, and the result is cast to
   * this type.
   */
  public static ModuleMineItemBottomFuncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemBottomFuncBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleMineItemBottomFuncBinding)bind(component, view, R.layout.module_mine_item_bottom_func);
  }
}
