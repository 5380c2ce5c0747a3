/*
 * Exposes the root ConstraintLayout, the TabLayout and the ViewPager2 of the
 * module_main_activity_main layout as final fields, together with static factories. inflate
 * creates the view tree from that layout and bind attaches to a tree that already exists. The
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated ones. Those call the ViewDataBinding helpers with this layout's resource id.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorrilix.module_main.R;

public abstract class ModuleMainActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TabLayout tabLayoutMain;

  @NonNull
  public final ViewPager2 viewPagerMain;

  /**
   * _localFieldCount tells the base class how many observable fields to watch. The three views are
   * stored once here and are never replaced afterwards.
   */
  protected ModuleMainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TabLayout tabLayoutMain, ViewPager2 viewPagerMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tabLayoutMain = tabLayoutMain;
    this.viewPagerMain = viewPagerMain;
  }

  @NonNull
  public static ModuleMainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout params, and the caller must add the
   * returned root view itself; when it is true, the tree is added to root during inflation.
   */
  @NonNull
  public static ModuleMainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMainActivityMainBinding>inflateInternal(inflater, R.layout.module_main_activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleMainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleMainActivityMainBinding>inflateInternal(inflater, R.layout.module_main_activity_main, null, false, component);
  }

  /**
   * Expects a view inflated from the main layout, and returns a binding whose fields point at that
   * view's tab layout and pager.
   */
  public static ModuleMainActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleMainActivityMainBinding)bind(component, view, R.layout.module_main_activity_main);
  }
}
