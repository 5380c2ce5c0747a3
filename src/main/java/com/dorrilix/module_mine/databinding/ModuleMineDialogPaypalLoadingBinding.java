/*
 * Declares a loading dialog's two id-carrying views, an animation view and a text view, and the
 * static factories for its binding. Overloads without a component fetch DataBindingUtil's default
 * component and delegate. The overloads that take a component inflate or bind through
 * ViewDataBinding with this layout's id, which chooses the concrete class, and the result is
 * returned as this type.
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
 * Holds the views of module_mine_dialog_paypal_loading that carry an id.
 */
public abstract class ModuleMineDialogPaypalLoadingBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavLoading;

  @NonNull
  public final android.widget.TextView tvPayContent;

  /**
   * The fields are final and set once here from views the subclass has already located.
   */
  protected ModuleMineDialogPaypalLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView lavLoading, android.widget.TextView tvPayContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavLoading = lavLoading;
    this.tvPayContent = tvPayContent;
  }

  @NonNull
  public static ModuleMineDialogPaypalLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineDialogPaypalLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineDialogPaypalLoadingBinding>inflateInternal(inflater, R.layout.module_mine_dialog_paypal_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineDialogPaypalLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineDialogPaypalLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root to a view hierarchy.
    return ViewDataBinding.<ModuleMineDialogPaypalLoadingBinding>inflateInternal(inflater, R.layout.module_mine_dialog_paypal_loading, null, false, component);
  }

  public static ModuleMineDialogPaypalLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineDialogPaypalLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ModuleMineDialogPaypalLoadingBinding)bind(component, view, R.layout.module_mine_dialog_paypal_loading);
  }
}
