/*
 * Gives typed access to the tab layout and view pager that carry ids in
 * module_mine_fragment_print_history. It creates the binding either by inflating that layout or by
 * binding a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one, and those
 * call into ViewDataBinding. ModuleMineFragmentPrintHistoryBindingImpl finds the two views and
 * hands them to the protected constructor, after which both fields stay fixed.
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
 * Holds the views of module_mine_fragment_print_history that carry an id.
 */
public abstract class ModuleMineFragmentPrintHistoryBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrilix.module_mine.view.NonClickableTabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; each view is assigned once
   * here and the final fields never change afterwards.
   */
  protected ModuleMineFragmentPrintHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrilix.module_mine.view.NonClickableTabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ModuleMineFragmentPrintHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new root is added to root, so root must then be non-null; with
    // false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineFragmentPrintHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineFragmentPrintHistoryBinding>inflateInternal(inflater, R.layout.module_mine_fragment_print_history, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineFragmentPrintHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineFragmentPrintHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a parent itself.
    return ViewDataBinding.<ModuleMineFragmentPrintHistoryBinding>inflateInternal(inflater, R.layout.module_mine_fragment_print_history, null, false, component);
  }

  public static ModuleMineFragmentPrintHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineFragmentPrintHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets data binding choose the binding class for this layout before the result
    // is cast.
    return (ModuleMineFragmentPrintHistoryBinding)bind(component, view, R.layout.module_mine_fragment_print_history);
  }
}
