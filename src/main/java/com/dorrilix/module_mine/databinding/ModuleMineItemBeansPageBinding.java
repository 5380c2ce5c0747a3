/*
 * Declares the typed handle for the beans page layout: a recycler view for the list and the
 * binding of an included no-data layout, both fixed at construction. The inflate overloads create
 * the views from the layout resource, and the bind overloads attach to views that were already
 * inflated. Each overload without a component parameter passes DataBindingUtil's default component
 * to its counterpart, so every path ends in ViewDataBinding's inflateInternal or bind with this
 * layout id.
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
 * Holds the views of module_mine_item_beans_page that carry an id.
 */
public abstract class ModuleMineItemBeansPageBinding extends ViewDataBinding {
  /**
   * This field holds the included layout's binding object rather than a plain view, so the
   * included layout's own views are reached through it.
   */
  @NonNull
  public final com.dorrilix.module_mine.databinding.ModuleMineLayoutBeansNoDataBinding includeNoData;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBeans;

  protected ModuleMineItemBeansPageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrilix.module_mine.databinding.ModuleMineLayoutBeansNoDataBinding includeNoData, androidx.recyclerview.widget.RecyclerView rvBeans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    this.rvBeans = rvBeans;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, a non-null root only
   * supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ModuleMineItemBeansPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemBeansPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineItemBeansPageBinding>inflateInternal(inflater, R.layout.module_mine_item_beans_page, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout parameters have nothing to resolve against
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static ModuleMineItemBeansPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemBeansPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineItemBeansPageBinding>inflateInternal(inflater, R.layout.module_mine_item_beans_page, null, false, component);
  }

  /**
   * The view must have been inflated from module_mine_item_beans_page, and the result is cast to
   * this type.
   */
  public static ModuleMineItemBeansPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemBeansPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleMineItemBeansPageBinding)bind(component, view, R.layout.module_mine_item_beans_page);
  }
}
