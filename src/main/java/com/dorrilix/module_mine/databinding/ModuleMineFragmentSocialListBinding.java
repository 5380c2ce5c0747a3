/*
 * Exposes the four views with ids in module_mine_fragment_social_list: a text view, a refresh
 * layout, a recycler view and an empty placeholder. The placeholder arrives as its own
 * LayoutEmptyViewBinding, not as a bare view. The static inflate and bind overloads all end in
 * ViewDataBinding with this layout's resource id. The overloads without a component first look up
 * DataBindingUtil's default component. ModuleMineFragmentSocialListBindingImpl supplies the views
 * to the protected constructor, and they stay fixed for the binding's life.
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
 * Holds the views of module_mine_fragment_social_list that carry an id.
 */
public abstract class ModuleMineFragmentSocialListBinding extends ViewDataBinding {
  /**
   * A nested binding for the included empty-view layout, so its children are reached through this
   * object rather than by searching the view tree.
   */
  @NonNull
  public final com.dorrilix.framework.databinding.LayoutEmptyViewBinding emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;

  @NonNull
  public final com.dorrilix.framework.view.SyzRefreshLayout syzRefreshLayout;

  @NonNull
  public final android.widget.TextView tvSocialType;

  /**
   * The views are set exactly once; _localFieldCount tells ViewDataBinding how many observed
   * fields to make room for.
   */
  protected ModuleMineFragmentSocialListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrilix.framework.databinding.LayoutEmptyViewBinding emptyView, androidx.recyclerview.widget.RecyclerView rvContent, com.dorrilix.framework.view.SyzRefreshLayout syzRefreshLayout, android.widget.TextView tvSocialType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rvContent = rvContent;
    this.syzRefreshLayout = syzRefreshLayout;
    this.tvSocialType = tvSocialType;
  }

  @NonNull
  public static ModuleMineFragmentSocialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root, so root must not be null in
    // that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineFragmentSocialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineFragmentSocialListBinding>inflateInternal(inflater, R.layout.module_mine_fragment_social_list, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineFragmentSocialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineFragmentSocialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller decides where the root goes and what layout params
    // it gets.
    return ViewDataBinding.<ModuleMineFragmentSocialListBinding>inflateInternal(inflater, R.layout.module_mine_fragment_social_list, null, false, component);
  }

  public static ModuleMineFragmentSocialListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineFragmentSocialListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from module_mine_fragment_social_list, because the layout id
    // selects the binding class that is cast here.
    return (ModuleMineFragmentSocialListBinding)bind(component, view, R.layout.module_mine_fragment_social_list);
  }
}
