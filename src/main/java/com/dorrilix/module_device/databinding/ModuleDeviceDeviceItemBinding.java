/*
 * Declares the abstract binding for one device row. It holds the row's icon and three text views
 * plus the bound DeviceEntity item, and offers static inflate and bind helpers for layout
 * module_device_device_item. The concrete subclass implements setItem and pushes the entity's
 * fields into the views.
 */
package com.dorrilix.module_device.databinding;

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

import com.dorrilix.module_device.R;
import com.dorrilix.module_device.bean.DeviceEntity;

public abstract class ModuleDeviceDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDevice;

  /**
   * Exposed for callers; the concrete binding finds it by id only and writes nothing to it.
   */
  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMac;

  @Bindable
  protected DeviceEntity mItem;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views arrive
   * already found by the subclass.
   */
  protected ModuleDeviceDeviceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDevice, TextView tvConnect, TextView tvDeviceName,
      TextView tvMac) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevice = ivDevice;
    this.tvConnect = tvConnect;
    this.tvDeviceName = tvDeviceName;
    this.tvMac = tvMac;
  }

  public abstract void setItem(@Nullable DeviceEntity item);

  @Nullable
  public DeviceEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleDeviceDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDeviceDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Deprecated form with an explicit component; the other overloads pass DataBindingUtil's
    // default.
    return ViewDataBinding.<ModuleDeviceDeviceItemBinding>inflateInternal(inflater, R.layout.module_device_device_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ModuleDeviceDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDeviceDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Creates the row without a parent and unattached, for callers that attach it themselves.
    return ViewDataBinding.<ModuleDeviceDeviceItemBinding>inflateInternal(inflater, R.layout.module_device_device_item, null, false, bindingComponent);
  }

  @NonNull
  public static ModuleDeviceDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDeviceDeviceItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts whatever binding the library creates for this layout id on the given view.
    return (ModuleDeviceDeviceItemBinding)bind(bindingComponent, view, R.layout.module_device_device_item);
  }
}
