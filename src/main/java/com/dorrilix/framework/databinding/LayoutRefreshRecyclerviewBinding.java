/*
 * Declares the data-binding type for the layout_refresh_recyclerview resource, exposing a refresh
 * container, a recycler view and a nested LayoutEmptyViewBinding. Every static factory ends in
 * ViewDataBinding's inflateInternal or bind with that same layout id. The factories differ only in
 * whether the parent, attach flag and binding component are given by the caller or filled with
 * defaults. The class is abstract, so each returned instance is of some concrete subclass.
 */
package com.dorrilix.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.framework.R;
import com.dorrilix.framework.view.ConflictRecyclerView;
import com.dorrilix.framework.view.SyzRefreshLayout;

public abstract class LayoutRefreshRecyclerviewBinding extends ViewDataBinding {
  /**
   * A full view binding for a nested part of this layout, so its own views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final ConflictRecyclerView rv;

  @NonNull
  public final SyzRefreshLayout syzRefreshLayout;

  /**
   * The component, root and local field count go to ViewDataBinding first; the three child
   * references are stored only after that.
   */
  protected LayoutRefreshRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEmptyViewBinding emptyView, ConflictRecyclerView rv,
      SyzRefreshLayout syzRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rv = rv;
    this.syzRefreshLayout = syzRefreshLayout;
  }

  @NonNull
  public static LayoutRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component from DataBindingUtil's current default and forwards to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, the attach decision is passed straight to inflateInternal
    // together with the parent.
    return ViewDataBinding.<LayoutRefreshRecyclerviewBinding>inflateInternal(inflater, R.layout.layout_refresh_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same defaulting as above, for the overload without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag, so the returned root starts with no parent.
    return ViewDataBinding.<LayoutRefreshRecyclerviewBinding>inflateInternal(inflater, R.layout.layout_refresh_recyclerview, null, false, component);
  }

  /**
   * Carries no non-null annotation, unlike the inflate overloads.
   */
  public static LayoutRefreshRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRefreshRecyclerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view and layout id go to the base class's bind with the component, and its result is
    // cast to this type.
    return (LayoutRefreshRecyclerviewBinding)bind(component, view, R.layout.layout_refresh_recyclerview);
  }
}
