/*
 * Gives typed access to the views of the photo preview layout, one public final field per view.
 * The static inflate and bind methods are how callers get an instance. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to a deprecated overload. That overload
 * calls ViewDataBinding.inflateInternal or bind with R.layout.module_mine_activity_photo_preview.
 * A subclass fills every field once, through the protected constructor.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.framework.view.CustomTitleBar;
import com.dorrilix.module_mine.R;

public abstract class ModuleMineActivityPhotoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llDownloadTemplate;

  @NonNull
  public final LinearLayout llEditTemplate;

  @NonNull
  public final LinearLayout llOperate;

  /**
   * Typed as a plain View rather than a LinearLayout, so only View methods are reachable on it
   * without a cast.
   */
  @NonNull
  public final View llOperateB;

  @NonNull
  public final LinearLayout llPrintTemplate;

  /**
   * Parameters come in field order, not the order the layout registers its ids. A subclass must
   * pass each view to its matching parameter, because swapping two LinearLayout arguments would
   * still compile and would bind the wrong views.
   */
  protected ModuleMineActivityPhotoPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTitleBar ctbTitle, FrameLayout flContainer,
      LinearLayout llDownloadTemplate, LinearLayout llEditTemplate, LinearLayout llOperate,
      View llOperateB, LinearLayout llPrintTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbTitle = ctbTitle;
    this.flContainer = flContainer;
    this.llDownloadTemplate = llDownloadTemplate;
    this.llEditTemplate = llEditTemplate;
    this.llOperate = llOperate;
    this.llOperateB = llOperateB;
    this.llPrintTemplate = llPrintTemplate;
  }

  @NonNull
  public static ModuleMineActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. When attachToRoot is false, root only supplies
    // layout parameters and the new view is not added to it.
    return ViewDataBinding.<ModuleMineActivityPhotoPreviewBinding>inflateInternal(inflater, R.layout.module_mine_activity_photo_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and the caller must
    // attach it, for example through setContentView(binding.getRoot()).
    return ViewDataBinding.<ModuleMineActivityPhotoPreviewBinding>inflateInternal(inflater, R.layout.module_mine_activity_photo_preview, null, false, component);
  }

  public static ModuleMineActivityPhotoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineActivityPhotoPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that has already been inflated; the cast holds only if that view came from this
    // layout.
    return (ModuleMineActivityPhotoPreviewBinding)bind(component, view, R.layout.module_mine_activity_photo_preview);
  }
}
