package com.theartofdev.edmodo.cropper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.theartofdev.edmodo.cropper.R;

/**
 * Binding of the crop screen: back, the picture under its crop window, the window shapes and
 * confirm, which call the bound click handler.
 */
public abstract class ModuleCropCustomCropImageBinding extends ViewDataBinding {
  @NonNull
  public final com.theartofdev.edmodo.cropper.CropImageView cropImageView;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCropSize;

  @Bindable
  protected com.theartofdev.edmodo.cropper.CustomCropImageActivity.ClickHandler mClickHandler;

  protected ModuleCropCustomCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.theartofdev.edmodo.cropper.CropImageView cropImageView, android.widget.ImageView ivBack, android.widget.TextView tvConfirm, androidx.recyclerview.widget.RecyclerView rvCropSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImageView = cropImageView;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
    this.rvCropSize = rvCropSize;
  }

  public abstract void setClickHandler(@Nullable com.theartofdev.edmodo.cropper.CustomCropImageActivity.ClickHandler clickHandler);

  @Nullable
  public com.theartofdev.edmodo.cropper.CustomCropImageActivity.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ModuleCropCustomCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleCropCustomCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleCropCustomCropImageBinding>inflateInternal(inflater, R.layout.module_crop_custom_crop_image, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleCropCustomCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleCropCustomCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleCropCustomCropImageBinding>inflateInternal(inflater, R.layout.module_crop_custom_crop_image, null, false, component);
  }

  public static ModuleCropCustomCropImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCropCustomCropImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleCropCustomCropImageBinding) bind(component, view, R.layout.module_crop_custom_crop_image);
  }
}
