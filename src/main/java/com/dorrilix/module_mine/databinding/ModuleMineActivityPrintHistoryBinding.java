/*
 * Gives typed access to the twenty views of the print history layout. These include a title bar, a
 * progress bar, a tab strip paired with a ViewPager2, and manage, download and delete controls.
 * The static inflate and bind methods build or attach a binding for
 * R.layout.module_mine_activity_print_history. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to a deprecated overload, which calls
 * ViewDataBinding.inflateInternal or bind. A subclass sets every field once, through the protected
 * constructor.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorrilix.framework.view.CustomTitleBar;
import com.dorrilix.module_mine.R;
import com.dorrilix.module_mine.view.CustomProgressBar;

public abstract class ModuleMineActivityPrintHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar ctbTitle;

  /**
   * Uses the module's own CustomProgressBar type, so callers reach its methods directly without
   * casting.
   */
  @NonNull
  public final CustomProgressBar customProgressBar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llManager;

  /**
   * ViewPager2 shown together with tabLayout; the binding only holds both views and does not
   * connect the tabs to the pages.
   */
  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final RelativeLayout rlMySpace;

  /**
   * Typed as ConstraintLayout, so code that treats it as a RelativeLayout will not compile.
   */
  @NonNull
  public final ConstraintLayout rlTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvExpandCapacity;

  @NonNull
  public final TextView tvFinishManager;

  @NonNull
  public final TextView tvManageTitle;

  /**
   * vLine and vLine1 are plain Views with no widget type, so only View methods apply to them.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  /**
   * Takes twenty views in field order, which differs from the index order of the layout's ids.
   * Several parameters share a type, such as three ImageViews and seven TextViews, so a misplaced
   * argument would compile and silently bind the wrong view.
   */
  protected ModuleMineActivityPrintHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTitleBar ctbTitle, CustomProgressBar customProgressBar,
      ImageView ivDelete, ImageView ivDownload, ImageView ivManage, LinearLayout llDelete,
      LinearLayout llDownload, LinearLayout llManager, ViewPager2 mViewPager,
      RelativeLayout rlMySpace, ConstraintLayout rlTab, TabLayout tabLayout, TextView tvCapacity,
      TextView tvDelete, TextView tvDownload, TextView tvExpandCapacity, TextView tvFinishManager,
      TextView tvManageTitle, View vLine, View vLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbTitle = ctbTitle;
    this.customProgressBar = customProgressBar;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivManage = ivManage;
    this.llDelete = llDelete;
    this.llDownload = llDownload;
    this.llManager = llManager;
    this.mViewPager = mViewPager;
    this.rlMySpace = rlMySpace;
    this.rlTab = rlTab;
    this.tabLayout = tabLayout;
    this.tvCapacity = tvCapacity;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvExpandCapacity = tvExpandCapacity;
    this.tvFinishManager = tvFinishManager;
    this.tvManageTitle = tvManageTitle;
    this.vLine = vLine;
    this.vLine1 = vLine1;
  }

  @NonNull
  public static ModuleMineActivityPrintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityPrintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. When attachToRoot is false, root only supplies
    // layout parameters and the view is not added to it.
    return ViewDataBinding.<ModuleMineActivityPrintHistoryBinding>inflateInternal(inflater, R.layout.module_mine_activity_print_history, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineActivityPrintHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityPrintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the root comes back detached and the caller must attach it,
    // for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ModuleMineActivityPrintHistoryBinding>inflateInternal(inflater, R.layout.module_mine_activity_print_history, null, false, component);
  }

  public static ModuleMineActivityPrintHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineActivityPrintHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding over a view that is already inflated; the cast holds only if the view came
    // from this layout.
    return (ModuleMineActivityPrintHistoryBinding)bind(component, view, R.layout.module_mine_activity_print_history);
  }
}
