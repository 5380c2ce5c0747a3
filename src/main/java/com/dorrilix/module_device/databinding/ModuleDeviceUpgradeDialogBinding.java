/*
 * Declares the four view references and the static entry points of the upgrade dialog binding,
 * while a subclass carries out the binding itself. The constructor receives views already resolved
 * from the inflated layout. Every inflate and bind overload ends in a ViewDataBinding helper
 * called with layout module_device_upgrade_dialog, and that helper returns the concrete
 * implementation. Callers first obtain a binding this way and then push progress through
 * setUpdateProgress. That call marks the binding dirty, and the views are updated when the rebind
 * runs.
 */
package com.dorrilix.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_device.R;

/**
 * Base binding for the firmware update progress dialog. updateProgress (0..100) drives the bar
 * and the percentage text; the title and content are set on their views directly.
 */
public abstract class ModuleDeviceUpgradeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected int mUpdateProgress;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The implementation
   * passes 0 because it observes nothing.
   */
  protected ModuleDeviceUpgradeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar pb, TextView tvContent, TextView tvProgress,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the value, sets its dirty bit and requests a rebind instead of
   * writing to the views at once. This means several calls before a frame produce one update that
   * uses the last value.
   */
  public abstract void setUpdateProgress(int updateProgress);

  public int getUpdateProgress() {
    return mUpdateProgress;
  }

  @NonNull
  public static ModuleDeviceUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDeviceUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is also added to root. With false, root only
    // supplies layout params.
    return ViewDataBinding.<ModuleDeviceUpgradeDialogBinding>inflateInternal(inflater, R.layout.module_device_upgrade_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ModuleDeviceUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDeviceUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent, so layout params that depend on a parent are not resolved.
    return ViewDataBinding.<ModuleDeviceUpgradeDialogBinding>inflateInternal(inflater, R.layout.module_device_upgrade_dialog, null, false, bindingComponent);
  }

  @NonNull
  public static ModuleDeviceUpgradeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDeviceUpgradeDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of module_device_upgrade_dialog.
    return (ModuleDeviceUpgradeDialogBinding)bind(bindingComponent, view, R.layout.module_device_upgrade_dialog);
  }
}
