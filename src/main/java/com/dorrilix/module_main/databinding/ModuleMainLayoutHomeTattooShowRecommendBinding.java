/*
 * Declares the binding type for the home tattoo-show recommendation layout. Its four views with
 * ids are public final fields, and a HomeViewModel variable is held in mViewmodel for the layout's
 * expressions. setViewmodel is abstract so the concrete binding can mark its dirty flags and
 * schedule a rebind, while getViewmodel returns whatever was last set. The static inflate and bind
 * factories mirror each other, and the shorter forms pass the default binding component.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RConstraintLayout;
import com.dorrilix.module_main.R;
import com.dorrilix.module_main.ui.home.HomeViewModel;

public abstract class ModuleMainLayoutHomeTattooShowRecommendBinding extends ViewDataBinding {
  @Bindable
  protected HomeViewModel mViewmodel;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RConstraintLayout rclTattooShowAll;

  @NonNull
  public final TextView tattooShowAll;

  @NonNull
  public final TextView title;

  protected ModuleMainLayoutHomeTattooShowRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTag, RConstraintLayout rclTattooShowAll,
      TextView tattooShowAll, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTag = ivTag;
    this.rclTattooShowAll = rclTattooShowAll;
    this.tattooShowAll = tattooShowAll;
    this.title = title;
  }

  /**
   * Implementations store the view model and request a rebind. Null is accepted and leads to null
   * values being bound.
   */
  public abstract void setViewmodel(@Nullable HomeViewModel viewmodel);

  @Nullable
  public HomeViewModel getViewmodel() {
    // Can be null before setViewmodel is called.
    return mViewmodel;
  }

  @NonNull
  public static ModuleMainLayoutHomeTattooShowRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutHomeTattooShowRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.module_main_layout_home_tattoo_show_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainLayoutHomeTattooShowRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutHomeTattooShowRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ModuleMainLayoutHomeTattooShowRecommendBinding>inflateInternal(inflater, R.layout.module_main_layout_home_tattoo_show_recommend, null, false, component);
  }

  public static ModuleMainLayoutHomeTattooShowRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainLayoutHomeTattooShowRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout. The result still needs a view model before its
    // expressions show data.
    return (ModuleMainLayoutHomeTattooShowRecommendBinding)bind(component, view, R.layout.module_main_layout_home_tattoo_show_recommend);
  }
}
