package com.dorrilix.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.framework.view.CustomTitleBar;
import com.dorrilix.module_device.R;
import com.dorrilix.module_device.model.PrinterInfoVM;

/**
 * Base binding for the printer info screen. The viewModel variable supplies the connected
 * printer (printerDevice) and the firmware lookup result (deviceInfoLiveData) that the Impl
 * observes; the rows the activity makes clickable are exposed by id.
 */
public abstract class ModuleDevicePrinterInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDisconnect;

  /**
   * The firmware version row; a click checks for an update.
   */
  @NonNull
  public final ConstraintLayout clFVer;

  /**
   * The auto-shutdown row; a click opens the shutdown time picker.
   */
  @NonNull
  public final ConstraintLayout clShutdown;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivEditAlias;

  @NonNull
  public final TextView tvAliasName;

  @NonNull
  public final TextView tvFlVer;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvSN;

  @NonNull
  public final TextView tvShutdown;

  @NonNull
  public final TextView tvState;

  /**
   * The dot next to the firmware version, shown once a device info result has arrived.
   */
  @NonNull
  public final View viewRedFlVer;

  @Bindable
  protected PrinterInfoVM mViewModel;

  protected ModuleDevicePrinterInfoActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDisconnect, ConstraintLayout clFVer,
      ConstraintLayout clShutdown, CustomTitleBar ctbTitle, ImageView ivDevice,
      ImageView ivEditAlias, TextView tvAliasName, TextView tvFlVer, TextView tvMac,
      TextView tvModel, TextView tvPower, TextView tvSN, TextView tvShutdown, TextView tvState,
      View viewRedFlVer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDisconnect = btnDisconnect;
    this.clFVer = clFVer;
    this.clShutdown = clShutdown;
    this.ctbTitle = ctbTitle;
    this.ivDevice = ivDevice;
    this.ivEditAlias = ivEditAlias;
    this.tvAliasName = tvAliasName;
    this.tvFlVer = tvFlVer;
    this.tvMac = tvMac;
    this.tvModel = tvModel;
    this.tvPower = tvPower;
    this.tvSN = tvSN;
    this.tvShutdown = tvShutdown;
    this.tvState = tvState;
    this.viewRedFlVer = viewRedFlVer;
  }

  /**
   * Observing the view model's LiveData needs a lifecycle owner on the binding; without one the
   * views show the values present when the view model was set.
   */
  public abstract void setViewModel(@Nullable PrinterInfoVM viewModel);

  /**
   * Returns the last value given to setViewModel, or null before that. Not marked @Nullable:
   * PrinterInfoActivity calls viewModel members inside binding.apply { }, where Kotlin resolves
   * viewModel to this getter (set in initData, before any click that reads it).
   */
  public PrinterInfoVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModuleDevicePrinterInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDevicePrinterInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ModuleDevicePrinterInfoActivityBinding>inflateInternal(inflater, R.layout.module_device_printer_info_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ModuleDevicePrinterInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDevicePrinterInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent, so layout params that depend on a parent are not resolved.
    return ViewDataBinding.<ModuleDevicePrinterInfoActivityBinding>inflateInternal(inflater, R.layout.module_device_printer_info_activity, null, false, bindingComponent);
  }

  @NonNull
  public static ModuleDevicePrinterInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDevicePrinterInfoActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of module_device_printer_info_activity.
    return (ModuleDevicePrinterInfoActivityBinding)bind(bindingComponent, view, R.layout.module_device_printer_info_activity);
  }
}
