/*
 * Declares typed handles for the title bar, search container, tab strip and pager of the
 * social-list layout, plus static factories that inflate that layout or bind an existing view to
 * it. The factories without a component add DataBindingUtil's default component and forward to
 * deprecated overloads. Those overloads pass R.layout.module_mine_activity_social_list to
 * inflateInternal or bind. A subclass supplies the four views through the protected constructor,
 * and each field is final afterwards.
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
 * Holds the views of module_mine_activity_social_list that carry an id.
 */
public abstract class ModuleMineActivitySocialListBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrilix.framework.view.CustomTitleBar ctbTitle;

  @NonNull
  public final android.widget.LinearLayout llSearch;

  /**
   * A Material TabLayout. The shown code does not tie it to viewPager, so linking the tabs to the
   * pages is left to the code that uses this binding.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Stores the four views in their fields. _localFieldCount goes to ViewDataBinding for sizing its
   * observed-field tracking.
   */
  protected ModuleMineActivitySocialListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrilix.framework.view.CustomTitleBar ctbTitle, android.widget.LinearLayout llSearch, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbTitle = ctbTitle;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ModuleMineActivitySocialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivitySocialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the social-list layout id.
    return ViewDataBinding.<ModuleMineActivitySocialListBinding>inflateInternal(inflater, R.layout.module_mine_activity_social_list, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineActivitySocialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivitySocialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the inflated root detached.
    return ViewDataBinding.<ModuleMineActivitySocialListBinding>inflateInternal(inflater, R.layout.module_mine_activity_social_list, null, false, component);
  }

  public static ModuleMineActivitySocialListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineActivitySocialListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of the social-list layout. The cast narrows the library's result
    // to this type.
    return (ModuleMineActivitySocialListBinding)bind(component, view, R.layout.module_mine_activity_social_list);
  }
}
