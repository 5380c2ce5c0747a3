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
 * Binding of one crop window shape: its picture and name, highlighted while chosen.
 */
public abstract class ModuleCropImageSizeItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSize;

  @NonNull
  public final android.widget.TextView tvSize;

  @Bindable
  protected com.theartofdev.edmodo.cropper.CropSizeItem mItem;

  protected ModuleCropImageSizeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivSize, android.widget.TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSize = ivSize;
    this.tvSize = tvSize;
  }

  public abstract void setItem(@Nullable com.theartofdev.edmodo.cropper.CropSizeItem item);

  @Nullable
  public com.theartofdev.edmodo.cropper.CropSizeItem getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleCropImageSizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleCropImageSizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleCropImageSizeItemBinding>inflateInternal(inflater, R.layout.module_crop_image_size_item, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleCropImageSizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleCropImageSizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleCropImageSizeItemBinding>inflateInternal(inflater, R.layout.module_crop_image_size_item, null, false, component);
  }

  public static ModuleCropImageSizeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCropImageSizeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleCropImageSizeItemBinding) bind(component, view, R.layout.module_crop_image_size_item);
  }
}
