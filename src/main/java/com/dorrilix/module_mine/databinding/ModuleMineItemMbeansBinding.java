/*
 * Lets callers work with one row of module_mine_item_mbeans through a single object: an icon, the
 * ConstraintLayout root rlItem, three text views and an InAppProductBean item. The static inflate
 * and bind methods build instances through ViewDataBinding. The subclass fills the fields in its
 * constructor and, in setItem, decides when the views are redrawn.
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
 * Holds the views of module_mine_item_mbeans that carry an id, and its variables item.
 */
public abstract class ModuleMineItemMbeansBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  /**
   * The root view of the layout, at slot 0 in the subclass; its background is set from the item's
   * getSelect value.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlItem;

  @NonNull
  public final android.widget.TextView tvBeansExcellMoney;

  @NonNull
  public final android.widget.TextView tvBeansMoney;

  @NonNull
  public final android.widget.TextView tvBeansSize;

  /**
   * Null until setItem is first called; getItem returns it unchanged.
   */
  @Bindable
  protected com.dorrilix.module_mine.entity.InAppProductBean mItem;

  /**
   * Five views are assigned once, in field order, and never replaced.
   */
  protected ModuleMineItemMbeansBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIcon, androidx.constraintlayout.widget.ConstraintLayout rlItem, android.widget.TextView tvBeansExcellMoney, android.widget.TextView tvBeansMoney, android.widget.TextView tvBeansSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlItem = rlItem;
    this.tvBeansExcellMoney = tvBeansExcellMoney;
    this.tvBeansMoney = tvBeansMoney;
    this.tvBeansSize = tvBeansSize;
  }

  /**
   * Null is accepted; the subclass then passes null values on to each view helper.
   */
  public abstract void setItem(@Nullable com.dorrilix.module_mine.entity.InAppProductBean item);

  @Nullable
  public com.dorrilix.module_mine.entity.InAppProductBean getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleMineItemMbeansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemMbeansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot true adds the row to root, as with
    // LayoutInflater.
    return ViewDataBinding.<ModuleMineItemMbeansBinding>inflateInternal(inflater, R.layout.module_mine_item_mbeans, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineItemMbeansBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemMbeansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineItemMbeansBinding>inflateInternal(inflater, R.layout.module_mine_item_mbeans, null, false, component);
  }

  public static ModuleMineItemMbeansBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemMbeansBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from module_mine_item_mbeans.
    return (ModuleMineItemMbeansBinding)bind(component, view, R.layout.module_mine_item_mbeans);
  }
}
