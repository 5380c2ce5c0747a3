/*
 * Declares the abstract binding for the device list's section header layout. It holds the header's
 * tvTitle view and the bound DeviceEntity item. Static inflate and bind entry points resolve to
 * the concrete binding through ViewDataBinding and DataBindingUtil, while subclasses supply
 * setItem and the update logic.
 */
package com.dorrilix.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_device.R;
import com.dorrilix.module_device.bean.DeviceEntity;

public abstract class ModuleDeviceDeviceHeadItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected DeviceEntity mItem;

  protected ModuleDeviceDeviceHeadItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable DeviceEntity item);

  @Nullable
  public DeviceEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleDeviceDeviceHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDeviceDeviceHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Deprecated overload taking an explicit component; inflateInternal inflates
    // module_device_device_head_item and returns its binding.
    return ViewDataBinding.<ModuleDeviceDeviceHeadItemBinding>inflateInternal(inflater, R.layout.module_device_device_head_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ModuleDeviceDeviceHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDeviceDeviceHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and unattached, so the caller adds the root view itself.
    return ViewDataBinding.<ModuleDeviceDeviceHeadItemBinding>inflateInternal(inflater, R.layout.module_device_device_head_item, null, false, bindingComponent);
  }

  @NonNull
  public static ModuleDeviceDeviceHeadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDeviceDeviceHeadItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already-inflated view; the layout id selects which binding the library creates for
    // it.
    return (ModuleDeviceDeviceHeadItemBinding)bind(bindingComponent, view, R.layout.module_device_device_head_item);
  }
}
