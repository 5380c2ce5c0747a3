/*
 * Declares the reply row's binding surface: fourteen views reached by id, held as final fields,
 * and eight bindable variables. Each variable has a protected backing field, a public getter and
 * an abstract setter that the concrete subclass implements. Callers get an instance from the
 * static inflate or bind factories, which resolve module_tattoo_show_layout_comment_child through
 * ViewDataBinding. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. The getters read only
 * the backing fields, so each returns null until a value has been stored in it.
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

/**
 * Base type for the reply row under a comment: the id-bearing views as final fields and the
 * bindable variables, the replied-to user (replayNickname, replayAvatar) included.
 */
public abstract class ModuleTattooShowLayoutCommentChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTool;

  @NonNull
  public final LinearLayout clToolAllExpand;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivDelete;

  /**
   * This is a Lottie animation view rather than a plain ImageView, so it also accepts Lottie's
   * animation calls.
   */
  @NonNull
  public final LottieAnimationView ivPraise;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final View lineChild;

  @NonNull
  public final LinearLayout llReplyUser;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as a LinearLayout, not a TextView, so no text call can be made on it directly.
   */
  @NonNull
  public final LinearLayout tvLikeCount;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final EmojiTextView tvUsername;

  @NonNull
  public final EmojiTextView tvUsername2;

  @Bindable
  protected String mCommentContent;

  @Bindable
  protected String mCommentNickname;

  @Bindable
  protected String mCommentAvatar;

  @Bindable
  protected String mCommentCreateTime;

  /**
   * The count is held as a String, so any number formatting must happen before it is set.
   */
  @Bindable
  protected String mLikeCount;

  /**
   * The Context is stored as a layout variable like the other values, and the binding keeps a
   * strong reference to it while it is set.
   */
  @Bindable
  protected Context mContext;

  @Bindable
  protected String mReplayNickname;

  @Bindable
  protected String mReplayAvatar;

  /**
   * The arguments are positional and follow the field names in alphabetical order. Swapping two of
   * the same type, such as tvUsername and tvUsername2, would still compile but point the fields at
   * the wrong views.
   */
  protected ModuleTattooShowLayoutCommentChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTool, LinearLayout clToolAllExpand, ImageView ivComment, ImageView ivDelete, LottieAnimationView ivPraise, ImageView ivUser, View lineChild, LinearLayout llReplyUser, TextView tvContent, TextView tvDate, LinearLayout tvLikeCount, TextView tvPraiseNum, EmojiTextView tvUsername, EmojiTextView tvUsername2) {
    // The caller's _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTool = clTool;
    this.clToolAllExpand = clToolAllExpand;
    this.ivComment = ivComment;
    this.ivDelete = ivDelete;
    this.ivPraise = ivPraise;
    this.ivUser = ivUser;
    this.lineChild = lineChild;
    this.llReplyUser = llReplyUser;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvLikeCount = tvLikeCount;
    this.tvPraiseNum = tvPraiseNum;
    this.tvUsername = tvUsername;
    this.tvUsername2 = tvUsername2;
  }

  /**
   * Abstract, so the concrete binding decides how the value reaches the views; the getter below
   * only reads the protected field.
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

  /**
   * The setter and the getter of this variable use the name context, the same as the layout
   * variable, so they must be called with that name.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setReplayNickname(@Nullable String replayNickname);

  @Nullable
  public String getReplayNickname() {
    return mReplayNickname;
  }

  public abstract void setReplayAvatar(@Nullable String replayAvatar);

  @Nullable
  public String getReplayAvatar() {
    return mReplayAvatar;
  }

  /**
   * Inflates module_tattoo_show_layout_comment_child with the default binding component;
   * attachToRoot has its usual LayoutInflater meaning.
   */
  @NonNull
  public static ModuleTattooShowLayoutCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutCommentChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path with a parent ends here; the non-deprecated overload above only supplies
    // the default component.
    return ViewDataBinding.<ModuleTattooShowLayoutCommentChildBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_comment_child, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutCommentChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutCommentChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the row comes back detached and without
    // parent layout params, as when a caller adds it later.
    return ViewDataBinding.<ModuleTattooShowLayoutCommentChildBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_comment_child, null, false, component);
  }

  /**
   * Uses the default binding component; the two-argument overload exists to pass another one.
   */
  public static ModuleTattooShowLayoutCommentChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleTattooShowLayoutCommentChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a ViewDataBinding for a view of this layout, so the result is cast to
    // the row's binding type.
    return (ModuleTattooShowLayoutCommentChildBinding)bind(component, view, R.layout.module_tattoo_show_layout_comment_child);
  }
}
