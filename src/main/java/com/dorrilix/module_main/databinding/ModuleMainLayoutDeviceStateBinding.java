/*
 * Declares the device-state layout's binding contract: five view references, two bindable
 * variables for a printer and its connection flag, and static factories that inflate
 * R.layout.module_main_layout_device_state or attach to an existing view tree. Subclasses supply
 * the setters, while the getters here only return the stored field. Every inflate and bind
 * overload without a component argument uses DataBindingUtil's default component.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetor.lib_device.bean.PrinterDevice;
import com.dorrilix.module_main.R;

public abstract class ModuleMainLayoutDeviceStateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clConnect;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayout llConnectState;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvName;

  /**
   * Printer whose alias name and state feed the name and status text; null until setPrinter is
   * called.
   */
  @Bindable
  protected PrinterDevice mPrinter;

  /**
   * Boxed so it can be null; subclasses unbox it before use.
   */
  @Bindable
  protected Boolean mConnectState;

  /**
   * Views arrive already located by the subclass, in this parameter order; _localFieldCount is how
   * many observable fields that subclass tracks.
   */
  protected ModuleMainLayoutDeviceStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clConnect, ImageView ivDevice,
      LinearLayout llConnectState, TextView tvConnectState, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clConnect = clConnect;
    this.ivDevice = ivDevice;
    this.llConnectState = llConnectState;
    this.tvConnectState = tvConnectState;
    this.tvName = tvName;
  }

  public abstract void setPrinter(@Nullable PrinterDevice printer);

  @Nullable
  public PrinterDevice getPrinter() {
    return mPrinter;
  }

  public abstract void setConnectState(@Nullable Boolean connectState);

  @Nullable
  public Boolean getConnectState() {
    return mConnectState;
  }

  @NonNull
  public static ModuleMainLayoutDeviceStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and reaches inflateInternal with this layout id; attachToRoot
    // decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutDeviceStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMainLayoutDeviceStateBinding>inflateInternal(inflater, R.layout.module_main_layout_device_state, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainLayoutDeviceStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutDeviceStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller adds the root view itself.
    return ViewDataBinding.<ModuleMainLayoutDeviceStateBinding>inflateInternal(inflater, R.layout.module_main_layout_device_state, null, false, component);
  }

  public static ModuleMainLayoutDeviceStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainLayoutDeviceStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id through the base class and casts it to this type.
    return (ModuleMainLayoutDeviceStateBinding)bind(component, view, R.layout.module_main_layout_device_state);
  }
}
