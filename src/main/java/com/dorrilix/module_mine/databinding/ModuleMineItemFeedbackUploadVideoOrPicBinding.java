/*
 * Declares the typed handle for the feedback upload item layout: five image views, a tip row and
 * an upload text view, all fixed at construction, plus a bindable item of type
 * FeedbackUploadEntity. The concrete class implements setItem, which stores the item and schedules
 * a binding pass. getItem returns the stored value, which is null before the first set. The
 * inflate overloads create the views from module_mine_item_feedback_upload_video_or_pic, and the
 * bind overloads wrap views already inflated from it. Every overload without a component parameter
 * supplies DataBindingUtil's default component.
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
 * Holds the views of module_mine_item_feedback_upload_video_or_pic that carry an id, and its variables item.
 */
public abstract class ModuleMineItemFeedbackUploadVideoOrPicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAdd;

  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final android.widget.ImageView ivPicture;

  @NonNull
  public final android.widget.ImageView ivVideoPreview;

  @NonNull
  public final android.widget.ImageView ivVideoPreviewIcon;

  @NonNull
  public final android.widget.LinearLayout llTip;

  @NonNull
  public final android.widget.TextView tvUploadPic;

  /**
   * Listeners are notified under BR.item when this is set; this binding writes none of the views
   * from it.
   */
  @Bindable
  protected com.dorrilix.module_mine.entity.FeedbackUploadEntity mItem;

  /**
   * The parameters follow field name order, so the concrete class reads its slots out of sequence;
   * for example, ivDelete comes from slot 7.
   */
  protected ModuleMineItemFeedbackUploadVideoOrPicBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivAdd, android.widget.ImageView ivDelete, android.widget.ImageView ivPicture, android.widget.ImageView ivVideoPreview, android.widget.ImageView ivVideoPreviewIcon, android.widget.LinearLayout llTip, android.widget.TextView tvUploadPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivPicture = ivPicture;
    this.ivVideoPreview = ivVideoPreview;
    this.ivVideoPreviewIcon = ivVideoPreviewIcon;
    this.llTip = llTip;
    this.tvUploadPic = tvUploadPic;
  }

  public abstract void setItem(@Nullable com.dorrilix.module_mine.entity.FeedbackUploadEntity item);

  @Nullable
  public com.dorrilix.module_mine.entity.FeedbackUploadEntity getItem() {
    return mItem;
  }

  /**
   * attachToRoot true adds the inflated root to root; false with a non-null root uses root only
   * for layout parameters.
   */
  @NonNull
  public static ModuleMineItemFeedbackUploadVideoOrPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemFeedbackUploadVideoOrPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineItemFeedbackUploadVideoOrPicBinding>inflateInternal(inflater, R.layout.module_mine_item_feedback_upload_video_or_pic, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root element's layout parameters are not resolved against one.
   */
  @NonNull
  public static ModuleMineItemFeedbackUploadVideoOrPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemFeedbackUploadVideoOrPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineItemFeedbackUploadVideoOrPicBinding>inflateInternal(inflater, R.layout.module_mine_item_feedback_upload_video_or_pic, null, false, component);
  }

  /**
   * The view must be from this layout, and the result is cast to this type.
   */
  public static ModuleMineItemFeedbackUploadVideoOrPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemFeedbackUploadVideoOrPicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleMineItemFeedbackUploadVideoOrPicBinding)bind(component, view, R.layout.module_mine_item_feedback_upload_video_or_pic);
  }
}
