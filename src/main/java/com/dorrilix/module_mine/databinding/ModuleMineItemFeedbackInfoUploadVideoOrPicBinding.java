/*
 * Declares the typed handle for the feedback info media item layout: a picture view and a video
 * preview icon view, fixed at construction, plus a bindable item of type Media. The concrete class
 * implements setItem, and getItem returns the last item set, or null. The inflate overloads create
 * the views from module_mine_item_feedback_info_upload_video_or_pic, and the bind overloads wrap
 * views already inflated from it. Each overload without a component passes DataBindingUtil's
 * default component to its counterpart.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.R;

/**
 * Holds the views of module_mine_item_feedback_info_upload_video_or_pic that carry an id, and its variables item.
 */
public abstract class ModuleMineItemFeedbackInfoUploadVideoOrPicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPicture;

  @NonNull
  public final android.widget.ImageView ivVideoPreviewIcon;

  /**
   * Set by the concrete setItem, which also notifies listeners of BR.item; this binding writes no
   * view from it.
   */
  @Bindable
  protected com.dorrilix.module_mine.net.resp.Media mItem;

  protected ModuleMineItemFeedbackInfoUploadVideoOrPicBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivPicture, android.widget.ImageView ivVideoPreviewIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
    this.ivVideoPreviewIcon = ivVideoPreviewIcon;
  }

  public abstract void setItem(@Nullable com.dorrilix.module_mine.net.resp.Media item);

  @Nullable
  public com.dorrilix.module_mine.net.resp.Media getItem() {
    return mItem;
  }

  /**
   * attachToRoot true adds the inflated root to root; false with a non-null root only lends layout
   * parameters.
   */
  @NonNull
  public static ModuleMineItemFeedbackInfoUploadVideoOrPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemFeedbackInfoUploadVideoOrPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineItemFeedbackInfoUploadVideoOrPicBinding>inflateInternal(inflater, R.layout.module_mine_item_feedback_info_upload_video_or_pic, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent, so the root element's layout parameters go unresolved until the
   * view is added somewhere.
   */
  @NonNull
  public static ModuleMineItemFeedbackInfoUploadVideoOrPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemFeedbackInfoUploadVideoOrPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineItemFeedbackInfoUploadVideoOrPicBinding>inflateInternal(inflater, R.layout.module_mine_item_feedback_info_upload_video_or_pic, null, false, component);
  }

  /**
   * The view must come from this layout, and the result is cast to this type.
   */
  public static ModuleMineItemFeedbackInfoUploadVideoOrPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemFeedbackInfoUploadVideoOrPicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleMineItemFeedbackInfoUploadVideoOrPicBinding)bind(component, view, R.layout.module_mine_item_feedback_info_upload_video_or_pic);
  }
}
