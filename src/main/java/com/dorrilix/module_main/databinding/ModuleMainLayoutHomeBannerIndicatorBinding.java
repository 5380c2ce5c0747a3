/*
 * Gives typed access to the banner indicator layout, whose single view, the root, is the text
 * showing the page position. Inflation goes through ViewDataBinding with
 * R.layout.module_main_layout_home_banner_indicator, and bind attaches to a tree that already
 * exists. Either way, the subclass hands the root TextView to the protected constructor, which
 * stores it once.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.R;

/**
 * Binding of the banner's "n/count" indicator, which HomeBannerIndicator inflates into itself.
 */
public abstract class ModuleMainLayoutHomeBannerIndicatorBinding extends ViewDataBinding {
  /**
   * This field is the layout's root itself, not a child of it. Adding this binding's root to a
   * parent therefore adds exactly this TextView.
   */
  @NonNull
  public final TextView tvIndicator;

  /**
   * The subclass passes 0 for the local field count because no observable data feeds this text;
   * callers set the text directly.
   */
  protected ModuleMainLayoutHomeBannerIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndicator = tvIndicator;
  }

  @NonNull
  public static ModuleMainLayoutHomeBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot true, the TextView is added to root as a
    // child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutHomeBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMainLayoutHomeBannerIndicatorBinding>inflateInternal(inflater, R.layout.module_main_layout_home_banner_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainLayoutHomeBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutHomeBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the TextView comes back detached and without parent layout
    // params.
    return ViewDataBinding.<ModuleMainLayoutHomeBannerIndicatorBinding>inflateInternal(inflater, R.layout.module_main_layout_home_banner_indicator, null, false, component);
  }

  public static ModuleMainLayoutHomeBannerIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainLayoutHomeBannerIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the view against this layout's id, then casts the result to this type.
    return (ModuleMainLayoutHomeBannerIndicatorBinding)bind(component, view, R.layout.module_main_layout_home_banner_indicator);
  }
}
