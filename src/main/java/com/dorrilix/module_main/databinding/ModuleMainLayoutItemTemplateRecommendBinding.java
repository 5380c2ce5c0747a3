/*
 * Gives typed access to the two views of the recommend template item layout, an RImageView and a
 * LottieAnimationView, and creates or attaches that binding. The constructor receives both views
 * already looked up by a subclass and stores them in public final fields, so callers reach them
 * directly instead of searching the view tree. Every inflate and bind overload ends at the same
 * layout resource, with the shorter forms supplying DataBindingUtil's default component.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RImageView;
import com.dorrilix.module_main.R;

public abstract class ModuleMainLayoutItemTemplateRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RImageView iv;

  @NonNull
  public final LottieAnimationView rlLike;

  /**
   * iv and rlLike are stored as given; the subclass takes them from slots 1 and 2 of its mapped
   * bindings array.
   */
  protected ModuleMainLayoutItemTemplateRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RImageView iv, LottieAnimationView rlLike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.rlLike = rlLike;
  }

  @NonNull
  public static ModuleMainLayoutItemTemplateRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutItemTemplateRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; with false, root only
    // supplies layout params.
    return ViewDataBinding.<ModuleMainLayoutItemTemplateRecommendBinding>inflateInternal(inflater, R.layout.module_main_layout_item_template_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainLayoutItemTemplateRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutItemTemplateRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<ModuleMainLayoutItemTemplateRecommendBinding>inflateInternal(inflater, R.layout.module_main_layout_item_template_recommend, null, false, component);
  }

  public static ModuleMainLayoutItemTemplateRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainLayoutItemTemplateRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result to this type, so the view must come from the recommend template layout.
    return (ModuleMainLayoutItemTemplateRecommendBinding)bind(component, view, R.layout.module_main_layout_item_template_recommend);
  }
}
