/*
 * Ways to inflate or bind the placeholder row's layout into its binding type: each overload
 * without a component passes DataBindingUtil's default component to its deprecated counterpart,
 * which passes this layout's id to ViewDataBinding.
 */
package com.dorrilix.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_device.R;

/**
 * Base binding for the placeholder row of a device list section that has no printers. The layout
 * has no variables and no views besides its root, so there are no fields here.
 */
public abstract class ModuleDeviceEmptyItemBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the binding watches;
   * ModuleDeviceEmptyItemBindingImpl passes 0, since the layout observes nothing.
   */
  protected ModuleDeviceEmptyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ModuleDeviceEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDeviceEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root supplies only the layout params and the caller adds the row
    // itself, as a RecyclerView adapter needs.
    return ViewDataBinding.<ModuleDeviceEmptyItemBinding>inflateInternal(inflater, R.layout.module_device_empty_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ModuleDeviceEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDeviceEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent here, so the row gets no layout params from a container until it is added to one.
    return ViewDataBinding.<ModuleDeviceEmptyItemBinding>inflateInternal(inflater, R.layout.module_device_empty_item, null, false, bindingComponent);
  }

  @NonNull
  public static ModuleDeviceEmptyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDeviceEmptyItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of module_device_empty_item.
    return (ModuleDeviceEmptyItemBinding)bind(bindingComponent, view, R.layout.module_device_empty_item);
  }
}
