/*
 * Typed handle for the module_mine_activity_my_favorites layout, holding final references to
 * sixteen of its views. These are the root ConstraintLayout, a CustomTitleBar, a TabLayout with a
 * ViewPager2, and the LinearLayout, ImageView and TextView groups for the manage, download and
 * delete controls. Callers get an instance through the static inflate or bind methods. The
 * overloads without a component fill in DataBindingUtil's default component and delegate. The
 * component-taking overloads pass the layout id to ViewDataBinding, which creates the concrete
 * binding. Every field is set once in the constructor and never reassigned.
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

public abstract class ModuleMineActivityMyFavoritesBinding extends ViewDataBinding {
  /**
   * Root view of the layout; the concrete binding fills it from slot 0 of the mapped views rather
   * than from an id.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivManagerPic;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final TabLayout tlMyFavorites;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFinishManager;

  @NonNull
  public final TextView tvManageTitle;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager2 vpMyFavorites;

  /**
   * Parameters follow field-name order, not view-tree order, so a subclass must pass each view in
   * exactly this order. Swapping two views of the same type would still compile but bind the wrong
   * widget.
   */
  protected ModuleMineActivityMyFavoritesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBg, CustomTitleBar ctbTitle, ImageView ivDelete,
      ImageView ivDownload, ImageView ivManagerPic, LinearLayout llDelete, LinearLayout llDownload,
      LinearLayout llManager, RelativeLayout rlTab, TabLayout tlMyFavorites, TextView tvDelete,
      TextView tvDownload, TextView tvFinishManager, TextView tvManageTitle, View vLine,
      ViewPager2 vpMyFavorites) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.ctbTitle = ctbTitle;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivManagerPic = ivManagerPic;
    this.llDelete = llDelete;
    this.llDownload = llDownload;
    this.llManager = llManager;
    this.rlTab = rlTab;
    this.tlMyFavorites = tlMyFavorites;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvFinishManager = tvFinishManager;
    this.tvManageTitle = tvManageTitle;
    this.vLine = vLine;
    this.vpMyFavorites = vpMyFavorites;
  }

  @NonNull
  public static ModuleMineActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only if attachToRoot is true, and returns the binding
    // ViewDataBinding creates for this layout id.
    return ViewDataBinding.<ModuleMineActivityMyFavoritesBinding>inflateInternal(inflater, R.layout.module_mine_activity_my_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ModuleMineActivityMyFavoritesBinding>inflateInternal(inflater, R.layout.module_mine_activity_my_favorites, null, false, component);
  }

  public static ModuleMineActivityMyFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineActivityMyFavoritesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a module_mine_activity_my_favorites layout.
    return (ModuleMineActivityMyFavoritesBinding)bind(component, view, R.layout.module_mine_activity_my_favorites);
  }
}
