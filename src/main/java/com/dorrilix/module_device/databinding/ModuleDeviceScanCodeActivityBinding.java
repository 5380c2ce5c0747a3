package com.dorrilix.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_device.R;

/**
 * Base binding for the scan-to-connect screen. The layout declares no variables; the fields are
 * its views with ids, which ScanCodeActivity drives itself.
 */
public abstract class ModuleDeviceScanCodeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * Asks again for the permission or service named by the tip panel.
   */
  @NonNull
  public final TextView btnOpen;

  /**
   * The tip panel over the preview, shown while a permission or service is missing.
   */
  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final ImageView ivPermission;

  /**
   * The camera preview the scanner (BaseCameraScan) shows its frames in.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvTips;

  protected ModuleDeviceScanCodeActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, TextView btnOpen, ConstraintLayout clTips,
      ImageView ivPermission, PreviewView previewView, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnOpen = btnOpen;
    this.clTips = clTips;
    this.ivPermission = ivPermission;
    this.previewView = previewView;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ModuleDeviceScanCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDeviceScanCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ModuleDeviceScanCodeActivityBinding>inflateInternal(inflater, R.layout.module_device_scan_code_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ModuleDeviceScanCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDeviceScanCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent, so layout params that depend on a parent are not resolved.
    return ViewDataBinding.<ModuleDeviceScanCodeActivityBinding>inflateInternal(inflater, R.layout.module_device_scan_code_activity, null, false, bindingComponent);
  }

  @NonNull
  public static ModuleDeviceScanCodeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDeviceScanCodeActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of module_device_scan_code_activity.
    return (ModuleDeviceScanCodeActivityBinding)bind(bindingComponent, view, R.layout.module_device_scan_code_activity);
  }
}
