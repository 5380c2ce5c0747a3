/*
 * Declares the typed binding for the social-feed 05 layout: public references to six image views,
 * three guidelines and the included title and content bindings, plus eight bindable variables.
 * Setters are abstract while getters return the stored fields. The static inflate and bind methods
 * create an instance from the layout resource, either from a new inflation or from an existing
 * view.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.R;
import com.ruffian.library.widget.RImageView;
import com.dorrilix.lib_common.bean.TattooShow;

public abstract class ModuleTattooShowLayoutSocialFeed05Binding extends ViewDataBinding {
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final RImageView image11;

  @NonNull
  public final RImageView image12;

  @NonNull
  public final RImageView image13;

  @NonNull
  public final RImageView image21;

  @NonNull
  public final RImageView image22;

  /**
   * Unlike the other five images, image23 is a plain ImageView.
   */
  @NonNull
  public final ImageView image23;

  @NonNull
  public final ModuleTattooShowLayoutSocialFeedContentBinding socialFeedContent;

  @NonNull
  public final ModuleTattooShowLayoutSocialFeedTitleBinding socialFeedTitle;

  @NonNull
  public final Guideline verticalGuideline1;

  @NonNull
  public final Guideline verticalGuideline2;

  /**
   * The variables are protected so the implementation's setters can write them; each getter
   * returns the last value set, which is null until then.
   */
  @Bindable
  protected String mCommentCount;

  @Bindable
  protected String mFavoriteCount;

  @Bindable
  protected Boolean mIsHasFollow;

  @Bindable
  protected Boolean mIsShowDelete;

  @Bindable
  protected Boolean mIsShowFollow;

  @Bindable
  protected String mLikeCount;

  @Bindable
  protected String mReadCount;

  @Bindable
  protected TattooShow mTattooBean;

  /**
   * _localFieldCount tells the base class how many observed fields the implementation tracks.
   */
  protected ModuleTattooShowLayoutSocialFeed05Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline horizontalGuideline, RImageView image11, RImageView image12,
      RImageView image13, RImageView image21, RImageView image22, ImageView image23,
      ModuleTattooShowLayoutSocialFeedContentBinding socialFeedContent,
      ModuleTattooShowLayoutSocialFeedTitleBinding socialFeedTitle, Guideline verticalGuideline1,
      Guideline verticalGuideline2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalGuideline = horizontalGuideline;
    this.image11 = image11;
    this.image12 = image12;
    this.image13 = image13;
    this.image21 = image21;
    this.image22 = image22;
    this.image23 = image23;
    this.socialFeedContent = socialFeedContent;
    this.socialFeedTitle = socialFeedTitle;
    this.verticalGuideline1 = verticalGuideline1;
    this.verticalGuideline2 = verticalGuideline2;
  }

  /**
   * The implementation decides how a change to a variable schedules a rebind.
   */
  public abstract void setCommentCount(@Nullable String CommentCount);

  @Nullable
  public String getCommentCount() {
    return mCommentCount;
  }

  public abstract void setFavoriteCount(@Nullable String FavoriteCount);

  @Nullable
  public String getFavoriteCount() {
    return mFavoriteCount;
  }

  public abstract void setIsHasFollow(@Nullable Boolean IsHasFollow);

  @Nullable
  public Boolean getIsHasFollow() {
    return mIsHasFollow;
  }

  public abstract void setIsShowDelete(@Nullable Boolean IsShowDelete);

  @Nullable
  public Boolean getIsShowDelete() {
    return mIsShowDelete;
  }

  public abstract void setIsShowFollow(@Nullable Boolean IsShowFollow);

  @Nullable
  public Boolean getIsShowFollow() {
    return mIsShowFollow;
  }

  public abstract void setLikeCount(@Nullable String LikeCount);

  @Nullable
  public String getLikeCount() {
    return mLikeCount;
  }

  public abstract void setReadCount(@Nullable String ReadCount);

  @Nullable
  public String getReadCount() {
    return mReadCount;
  }

  public abstract void setTattooBean(@Nullable TattooShow TattooBean);

  @Nullable
  public TattooShow getTattooBean() {
    return mTattooBean;
  }

  /**
   * Uses the default component and may attach the inflated tree to root, depending on
   * attachToRoot.
   */
  @NonNull
  public static ModuleTattooShowLayoutSocialFeed05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the social-feed 05 layout resource and returns its binding, using the
   * component that was passed in.
   */
  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowLayoutSocialFeed05Binding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_05, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the root view itself.
   */
  @NonNull
  public static ModuleTattooShowLayoutSocialFeed05Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowLayoutSocialFeed05Binding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_05, null, false, component);
  }

  /**
   * Binds a view that already exists, using the default component.
   */
  public static ModuleTattooShowLayoutSocialFeed05Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed05Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for this view against the social-feed 05 layout id and casts the result
    // to this type.
    return (ModuleTattooShowLayoutSocialFeed05Binding)bind(component, view, R.layout.module_tattoo_show_layout_social_feed_05);
  }
}
