/*
 * Declares the abstract binding type for the module_pay_activity_google_pay layout and the static
 * factories callers use to obtain it. Each inflate overload fills in the default
 * DataBindingComponent where none is given and ends in ViewDataBinding.inflateInternal with this
 * layout's ID. bind goes through the module's DataBinderMapperImpl, which returns
 * ModulePayActivityGooglePayBindingImpl for a correctly tagged root.
 */
package com.dorrilix.module_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_pay.R;

public abstract class ModulePayActivityGooglePayBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the
   * implementation passes 0.
   */
  protected ModulePayActivityGooglePayBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ModulePayActivityGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModulePayActivityGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout params even when attachToRoot is false.
    return ViewDataBinding.<ModulePayActivityGooglePayBinding>inflateInternal(inflater, R.layout.module_pay_activity_google_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ModulePayActivityGooglePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModulePayActivityGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and has no parent layout params.
    return ViewDataBinding.<ModulePayActivityGooglePayBinding>inflateInternal(inflater, R.layout.module_pay_activity_google_pay, null, false, component);
  }

  public static ModulePayActivityGooglePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModulePayActivityGooglePayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This resolves to ViewDataBinding's static bind, which asks the registered mappers for a
    // binding. The cast holds because the mapper builds ModulePayActivityGooglePayBindingImpl for
    // this layout, and a wrongly tagged root throws inside the mapper instead.
    return (ModulePayActivityGooglePayBinding)bind(component, view, R.layout.module_pay_activity_google_pay);
  }
}
