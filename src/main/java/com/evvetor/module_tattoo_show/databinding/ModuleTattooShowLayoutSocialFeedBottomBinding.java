/*
 * Declares the typed view handle for the feed's bottom bar: its like, favorite, comment and view
 * counters and the two animated icons. It keeps the four count strings as bindable fields whose
 * setters are left to the subclass, and it offers static inflate and bind helpers. The helpers
 * create or attach a binding for the module_tattoo_show_layout_social_feed_bottom layout and cast
 * the result to this type.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.R;

public abstract class ModuleTattooShowLayoutSocialFeedBottomBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView ivCollect;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView ivPraise;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat tvCollectCount;

  @NonNull
  public final android.widget.ImageView tvComment;

  @NonNull
  public final android.widget.TextView tvCommentNum;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat tvLikeCount;

  @NonNull
  public final android.widget.TextView tvPraiseNum;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat tvViewingCount;

  /**
   * The four count fields are only read by the getters here; the subclass setters write them.
   */
  @Bindable
  protected String mCommentCount;

  @Bindable
  protected String mReadCount;

  @Bindable
  protected String mLikeCount;

  @Bindable
  protected String mFavoriteCount;

  /**
   * Receives the views already found by mapBindings; _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected ModuleTattooShowLayoutSocialFeedBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.airbnb.lottie.LottieAnimationView ivCollect,
      com.airbnb.lottie.LottieAnimationView ivPraise,
      androidx.appcompat.widget.LinearLayoutCompat tvCollectCount,
      android.widget.ImageView tvComment, android.widget.TextView tvCommentNum,
      androidx.appcompat.widget.LinearLayoutCompat tvLikeCount, android.widget.TextView tvPraiseNum,
      androidx.appcompat.widget.LinearLayoutCompat tvViewingCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollect = ivCollect;
    this.ivPraise = ivPraise;
    this.tvCollectCount = tvCollectCount;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvLikeCount = tvLikeCount;
    this.tvPraiseNum = tvPraiseNum;
    this.tvViewingCount = tvViewingCount;
  }

  /**
   * The subclass stores the value, marks its own dirty bit and schedules a rebind; the getter then
   * returns the stored value, which may be null.
   */
  public abstract void setCommentCount(@Nullable String CommentCount);

  @Nullable
  public String getCommentCount() {
    return mCommentCount;
  }

  public abstract void setReadCount(@Nullable String ReadCount);

  @Nullable
  public String getReadCount() {
    return mReadCount;
  }

  public abstract void setLikeCount(@Nullable String LikeCount);

  @Nullable
  public String getLikeCount() {
    return mLikeCount;
  }

  public abstract void setFavoriteCount(@Nullable String FavoriteCount);

  @Nullable
  public String getFavoriteCount() {
    return mFavoriteCount;
  }

  @NonNull
  public static ModuleTattooShowLayoutSocialFeedBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; with attachToRoot false, root only supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutSocialFeedBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ModuleTattooShowLayoutSocialFeedBottomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutSocialFeedBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutSocialFeedBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ModuleTattooShowLayoutSocialFeedBottomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_bottom, null, false, component);
  }

  public static ModuleTattooShowLayoutSocialFeedBottomBinding bind(@NonNull View view) {
    // The view must be the root of this layout, since bind looks up the layout by its resource id
    // and casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleTattooShowLayoutSocialFeedBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleTattooShowLayoutSocialFeedBottomBinding)bind(component, view, R.layout.module_tattoo_show_layout_social_feed_bottom);
  }
}
