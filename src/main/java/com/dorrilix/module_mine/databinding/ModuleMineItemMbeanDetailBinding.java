/*
 * Lets callers work with one row of module_mine_item_mbean_detail through a single object that
 * holds three text views and an MBeanDetailBean item. Instances come only from the static inflate
 * and bind methods, which pass the layout to ViewDataBinding. The subclass then fills the view
 * fields and implements setItem, and getItem returns what was last set.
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
 * Holds the views of module_mine_item_mbean_detail that carry an id, and its variables item.
 */
public abstract class ModuleMineItemMbeanDetailBinding extends ViewDataBinding {
  /**
   * The three text views are final and set once in the constructor; this class has no field for
   * the root view.
   */
  @NonNull
  public final android.widget.TextView tvBeanDate;

  @NonNull
  public final android.widget.TextView tvBeanTitle;

  @NonNull
  public final android.widget.TextView tvTotalBean;

  /**
   * Null until setItem is first called.
   */
  @Bindable
  protected com.dorrilix.module_mine.entity.MBeanDetailBean mItem;

  /**
   * Views arrive in field order; the subclass picks each one from its slot in the bindings array.
   */
  protected ModuleMineItemMbeanDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvBeanDate, android.widget.TextView tvBeanTitle, android.widget.TextView tvTotalBean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBeanDate = tvBeanDate;
    this.tvBeanTitle = tvBeanTitle;
    this.tvTotalBean = tvTotalBean;
  }

  /**
   * Null is accepted; the implementation still marks the item as changed and redraws.
   */
  public abstract void setItem(@Nullable com.dorrilix.module_mine.entity.MBeanDetailBean item);

  @Nullable
  public com.dorrilix.module_mine.entity.MBeanDetailBean getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleMineItemMbeanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemMbeanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot true adds the row to root, as with
    // LayoutInflater.
    return ViewDataBinding.<ModuleMineItemMbeanDetailBinding>inflateInternal(inflater, R.layout.module_mine_item_mbean_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineItemMbeanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemMbeanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineItemMbeanDetailBinding>inflateInternal(inflater, R.layout.module_mine_item_mbean_detail, null, false, component);
  }

  public static ModuleMineItemMbeanDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, for example a recycled row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemMbeanDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to module_mine_item_mbean_detail.
    return (ModuleMineItemMbeanDetailBinding)bind(component, view, R.layout.module_mine_item_mbean_detail);
  }
}
