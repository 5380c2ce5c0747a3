/*
 * Declares the views and bindable variables of the parent comment row layout, along with the
 * static ways to obtain a binding for it. The constructor stores the thirteen views its subclass
 * finds in the inflated tree in public final fields. The six variables are protected fields read
 * through getters and written only through abstract setters, so the subclass can flag each change
 * and schedule a rebind. The inflate methods create the layout and its binding together, while
 * bind wraps a view already inflated from that layout.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.content.Context;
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
import androidx.emoji2.widget.EmojiTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evvetor.module_tattoo_show.R;

public abstract class ModuleTattooShowLayoutCommentParentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTool;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LottieAnimationView ivPraise;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final View lineParent;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvControlNum;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as a LinearLayout, not a TextView; the count text itself sits in tvPraiseNum.
   */
  @NonNull
  public final LinearLayout tvLikeCount;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final EmojiTextView tvUsername;

  /**
   * Bindable values are stored here by subclass setters; each getter returns the last stored
   * value, or null before any set.
   */
  @Bindable
  protected String mCommentContent;

  @Bindable
  protected String mCommentNickname;

  @Bindable
  protected String mCommentAvatar;

  @Bindable
  protected String mCommentCreateTime;

  @Bindable
  protected String mLikeCount;

  /**
   * Held for callers through getContext; the setter is abstract like the others.
   */
  @Bindable
  protected Context mContext;

  protected ModuleTattooShowLayoutCommentParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTool, ImageView ivComment, ImageView ivDelete,
      LottieAnimationView ivPraise, ImageView ivUser, View lineParent, LinearLayout llControl,
      TextView tvContent, TextView tvControlNum, TextView tvDate, LinearLayout tvLikeCount,
      TextView tvPraiseNum, EmojiTextView tvUsername) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTool = clTool;
    this.ivComment = ivComment;
    this.ivDelete = ivDelete;
    this.ivPraise = ivPraise;
    this.ivUser = ivUser;
    this.lineParent = lineParent;
    this.llControl = llControl;
    this.tvContent = tvContent;
    this.tvControlNum = tvControlNum;
    this.tvDate = tvDate;
    this.tvLikeCount = tvLikeCount;
    this.tvPraiseNum = tvPraiseNum;
    this.tvUsername = tvUsername;
  }

  /**
   * The setters are abstract so the implementation can set its own dirty bit and request a rebind;
   * writing the protected field directly would skip both steps.
   */
  public abstract void setCommentContent(@Nullable String commentContent);

  @Nullable
  public String getCommentContent() {
    return mCommentContent;
  }

  public abstract void setCommentNickname(@Nullable String commentNickname);

  @Nullable
  public String getCommentNickname() {
    return mCommentNickname;
  }

  public abstract void setCommentAvatar(@Nullable String commentAvatar);

  @Nullable
  public String getCommentAvatar() {
    return mCommentAvatar;
  }

  public abstract void setCommentCreateTime(@Nullable String commentCreateTime);

  @Nullable
  public String getCommentCreateTime() {
    return mCommentCreateTime;
  }

  public abstract void setLikeCount(@Nullable String likeCount);

  @Nullable
  public String getLikeCount() {
    return mLikeCount;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  @NonNull
  public static ModuleTattooShowLayoutCommentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutCommentParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding. With attachToRoot set to true,
    // the new view is added to root.
    return ViewDataBinding.<ModuleTattooShowLayoutCommentParentBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_comment_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutCommentParentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutCommentParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, layout params declared on the layout's root element are not applied from
    // any parent.
    return ViewDataBinding.<ModuleTattooShowLayoutCommentParentBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_comment_parent, null, false, component);
  }

  public static ModuleTattooShowLayoutCommentParentBinding bind(@NonNull View view) {
    // view should be the root of a view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleTattooShowLayoutCommentParentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the generic binding returned for this layout id.
    return (ModuleTattooShowLayoutCommentParentBinding)bind(component, view, R.layout.module_tattoo_show_layout_comment_parent);
  }
}
