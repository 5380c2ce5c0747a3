/*
 * Declares the typed handle for the feed entry header layout. It holds nine view references taken
 * from the inflated tree, plus six bindable values: user name, picture, time, and the follow and
 * delete states. Subclasses implement each setter so that it stores the value and schedules a
 * redraw, while each getter only returns what was last stored. Callers reach the views directly
 * through the public final fields, and the bindable values drive what those views show. The static
 * inflate and bind methods create or attach an instance for this one layout.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;

import com.evvetor.module_tattoo_show.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;

public abstract class ModuleTattooShowLayoutSocialFeedTitleBinding extends ViewDataBinding {
  /**
   * Each public view field is assigned once in the constructor from the mapped views and stays
   * fixed for the life of the binding.
   */
  @NonNull
  public final RConstraintLayout btnFollow;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final RImageView rvDelete;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final EmojiTextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RConstraintLayout userInfo;

  /**
   * The flags are boxed Booleans, so null is a legal state. The implementation unboxes null as
   * false when drawing.
   */
  @Bindable
  protected Boolean mIsShowDelete;

  @Bindable
  protected String mUserName;

  @Bindable
  protected String mUserPic;

  @Bindable
  protected Boolean mIsHasFollow;

  /**
   * The time is kept as a raw String and handed unchanged to the time adapter when the header is
   * drawn.
   */
  @Bindable
  protected String mTime;

  @Bindable
  protected Boolean mIsShowFollow;

  /**
   * Views arrive in the order the implementation reads them from its mapped array. Several
   * arguments share a type, so swapping two of them would still compile but point the fields at
   * the wrong views.
   */
  protected ModuleTattooShowLayoutSocialFeedTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RConstraintLayout btnFollow, ConstraintLayout clUser, ImageView ivFollow,
      ImageView ivUser, RImageView rvDelete, TextView tvFollow, EmojiTextView tvName, TextView tvTime,
      RConstraintLayout userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.clUser = clUser;
    this.ivFollow = ivFollow;
    this.ivUser = ivUser;
    this.rvDelete = rvDelete;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.userInfo = userInfo;
  }

  /**
   * Implementations must store the value and mark it dirty. The getter returns the new value even
   * before any redraw has applied it to the views.
   */
  public abstract void setIsShowDelete(@Nullable Boolean IsShowDelete);

  @Nullable
  public Boolean getIsShowDelete() {
    return mIsShowDelete;
  }

  public abstract void setUserName(@Nullable String UserName);

  @Nullable
  public String getUserName() {
    return mUserName;
  }

  public abstract void setUserPic(@Nullable String UserPic);

  @Nullable
  public String getUserPic() {
    return mUserPic;
  }

  public abstract void setIsHasFollow(@Nullable Boolean IsHasFollow);

  @Nullable
  public Boolean getIsHasFollow() {
    return mIsHasFollow;
  }

  public abstract void setTime(@Nullable String Time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  public abstract void setIsShowFollow(@Nullable Boolean IsShowFollow);

  @Nullable
  public Boolean getIsShowFollow() {
    return mIsShowFollow;
  }

  @NonNull
  public static ModuleTattooShowLayoutSocialFeedTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleTattooShowLayoutSocialFeedTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowLayoutSocialFeedTitleBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_title, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutSocialFeedTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleTattooShowLayoutSocialFeedTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the caller attaches the returned root and supplies its layout
    // params.
    return ViewDataBinding.<ModuleTattooShowLayoutSocialFeedTitleBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_title, null, false, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutSocialFeedTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleTattooShowLayoutSocialFeedTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library resolving this layout id to the header binding.
    return (ModuleTattooShowLayoutSocialFeedTitleBinding)bind(component, view, R.layout.module_tattoo_show_layout_social_feed_title);
  }
}
