/*
 * Declares typed handles for the ten views of the social-search layout that carry ids, plus the
 * static factories that inflate that layout or bind an existing view to it. The factories without
 * a component add DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads call inflateInternal or bind with R.layout.module_mine_activity_search_social. A
 * subclass supplies the views through the protected constructor, and each field is final after
 * that. One field holds a nested binding rather than a view.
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
 * Holds the views of module_mine_activity_search_social that carry an id.
 */
public abstract class ModuleMineActivitySearchSocialBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included empty-view layout, not a bare View, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final com.dorrilix.framework.databinding.LayoutEmptyViewBinding emptyView;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final com.dorrilix.module_mine.view.SearchHistoryView history;

  @NonNull
  public final android.widget.ImageView ivClearInputData;

  @NonNull
  public final android.widget.ImageView ivSearch;

  @NonNull
  public final android.widget.RelativeLayout rlSearch;

  @NonNull
  public final android.widget.RelativeLayout rlTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;

  @NonNull
  public final com.dorrilix.framework.view.SyzRefreshLayout syzRefreshLayout;

  @NonNull
  public final android.widget.TextView tvClosePage;

  /**
   * Stores each argument in its field of the same name. Callers must pass them in this parameter
   * order, since several share a type (two ImageViews, two RelativeLayouts) and a swap would
   * compile silently.
   */
  protected ModuleMineActivitySearchSocialBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrilix.framework.databinding.LayoutEmptyViewBinding emptyView, android.widget.EditText etSearch, com.dorrilix.module_mine.view.SearchHistoryView history, android.widget.ImageView ivClearInputData, android.widget.ImageView ivSearch, android.widget.RelativeLayout rlSearch, android.widget.RelativeLayout rlTitle, androidx.recyclerview.widget.RecyclerView rvContent, com.dorrilix.framework.view.SyzRefreshLayout syzRefreshLayout, android.widget.TextView tvClosePage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.history = history;
    this.ivClearInputData = ivClearInputData;
    this.ivSearch = ivSearch;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.rvContent = rvContent;
    this.syzRefreshLayout = syzRefreshLayout;
    this.tvClosePage = tvClosePage;
  }

  @NonNull
  public static ModuleMineActivitySearchSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and lets attachToRoot decide whether the inflated view is added
    // to root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivitySearchSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineActivitySearchSocialBinding>inflateInternal(inflater, R.layout.module_mine_activity_search_social, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineActivitySearchSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivitySearchSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the inflated root detached.
    return ViewDataBinding.<ModuleMineActivitySearchSocialBinding>inflateInternal(inflater, R.layout.module_mine_activity_search_social, null, false, component);
  }

  public static ModuleMineActivitySearchSocialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineActivitySearchSocialBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view is the root of the social-search layout. The cast narrows the library's result
    // to this type.
    return (ModuleMineActivitySearchSocialBinding)bind(component, view, R.layout.module_mine_activity_search_social);
  }
}
