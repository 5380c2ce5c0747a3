/*
 * Holds the views of a row for a City: a RelativeLayout that is the row's root, two text views and
 * a selection image. It also holds the City item bound to that row. Callers store a row's value
 * through setItem, which the subclass implements to record the item, mark it dirty and request a
 * rebind. getItem reads the same field back. The inflate and bind overloads reach ViewDataBinding
 * with module_mine_item_area_city, using DataBindingUtil's default component when none is given.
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
 * Holds the views of module_mine_item_area_city that carry an id, and its variables item.
 */
public abstract class ModuleMineItemAreaCityBinding extends ViewDataBinding {
  /**
   * Set once by the constructor, like the other three views.
   */
  @NonNull
  public final android.widget.ImageView ivSelected;

  /**
   * The root view of the row, taken from slot 0 of the mapped views in the subclass.
   */
  @NonNull
  public final android.widget.RelativeLayout rlItem;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.dorrilix.module_mine.net.resp.City mItem;

  /**
   * All four views are assigned here once; the subclass passes 0 for _localFieldCount.
   */
  protected ModuleMineItemAreaCityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivSelected, android.widget.RelativeLayout rlItem, android.widget.TextView tvContent, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
    this.rlItem = rlItem;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the item, flags it as changed and schedules a rebind.
   */
  public abstract void setItem(@Nullable com.dorrilix.module_mine.net.resp.City item);

  @Nullable
  public com.dorrilix.module_mine.net.resp.City getItem() {
    // Null until setItem is first called, and null again after setItem(null).
    return mItem;
  }

  @NonNull
  public static ModuleMineItemAreaCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true, root receives the new row view and so must be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemAreaCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineItemAreaCityBinding>inflateInternal(inflater, R.layout.module_mine_item_area_city, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineItemAreaCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemAreaCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The row is inflated with no parent and is not attached.
    return ViewDataBinding.<ModuleMineItemAreaCityBinding>inflateInternal(inflater, R.layout.module_mine_item_area_city, null, false, component);
  }

  public static ModuleMineItemAreaCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemAreaCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class wraps view before the cast.
    return (ModuleMineItemAreaCityBinding)bind(component, view, R.layout.module_mine_item_area_city);
  }
}
