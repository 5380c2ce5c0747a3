/*
 * Binds the module_main_activity_splash layout: two ImageViews and three TextViews are held as
 * final fields, set once by the constructor. Static inflate creates the view tree and static bind
 * wraps an existing one. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated forms. Those resolve the binding for this layout's resource id
 * through ViewDataBinding.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.R;

public abstract class ModuleMainActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIconSplash;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final TextView moduleMainBtnNext;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSplashBottom;

  /**
   * There is no container field, so unlike the other bindings here, the root view is reached only
   * through getRoot().
   */
  protected ModuleMainActivitySplashBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIconSplash, ImageView ivSplash, TextView moduleMainBtnNext,
      TextView tvNum, TextView tvSplashBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconSplash = ivIconSplash;
    this.ivSplash = ivSplash;
    this.moduleMainBtnNext = moduleMainBtnNext;
    this.tvNum = tvNum;
    this.tvSplashBottom = tvSplashBottom;
  }

  /**
   * Builds the tree without a parent, so the root from getRoot() is attached to nothing until the
   * caller adds it or sets it as content.
   */
  @NonNull
  public static ModuleMainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleMainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMainActivitySplashBinding>inflateInternal(inflater, R.layout.module_main_activity_splash, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleMainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleMainActivitySplashBinding>inflateInternal(inflater, R.layout.module_main_activity_splash, null, false, component);
  }

  /**
   * Expects a view inflated from the splash layout; the returned binding's fields point at that
   * view's children.
   */
  public static ModuleMainActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleMainActivitySplashBinding)bind(component, view, R.layout.module_main_activity_splash);
  }
}
