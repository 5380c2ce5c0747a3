/*
 * Declares the typed view fields, bindable values and static factory methods for the feed 06 card
 * layout. The layout holds six RImageViews, three guidelines, and included title and content
 * bindings. Callers get an instance from inflate or bind, then supply a tattoo post and counter
 * strings through the abstract setters, which a concrete subclass implements. The getters only
 * return what those setters stored, and every factory resolves to the same layout resource.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.R;
import com.ruffian.library.widget.RImageView;
import com.dorrilix.lib_common.bean.TattooShow;

/**
 * The view references are final and assigned once in the constructor. Setting values and pushing
 * them into views is left to the subclass.
 */
@SuppressLint("RestrictedApi")
public abstract class ModuleTattooShowLayoutSocialFeed06Binding extends ViewDataBinding {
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

  @NonNull
  public final RImageView image23;

  /**
   * Title and content are nested bindings rather than views, so their own setters and state are
   * reached through these two fields.
   */
  @NonNull
  public final ModuleTattooShowLayoutSocialFeedContentBinding socialFeedContent;

  @NonNull
  public final ModuleTattooShowLayoutSocialFeedTitleBinding socialFeedTitle;

  @NonNull
  public final Guideline verticalGuideline1;

  @NonNull
  public final Guideline verticalGuideline2;

  /**
   * The subclass setters store these values and the getters below read them back. Each may be
   * null, and the Boolean fields use the boxed type so null stays distinct from false.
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
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * remaining arguments are stored as given, in final fields marked non-null.
   */
  protected ModuleTattooShowLayoutSocialFeed06Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline horizontalGuideline, RImageView image11, RImageView image12,
      RImageView image13, RImageView image21, RImageView image22, RImageView image23,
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
   * Each abstract setter pairs with a getter that returns the stored field directly, without
   * triggering any binding.
   */
  public abstract void setCommentCount(@Nullable String commentCount);

  @Nullable
  public String getCommentCount() {
    return mCommentCount;
  }

  public abstract void setFavoriteCount(@Nullable String favoriteCount);

  @Nullable
  public String getFavoriteCount() {
    return mFavoriteCount;
  }

  public abstract void setIsHasFollow(@Nullable Boolean isHasFollow);

  @Nullable
  public Boolean getIsHasFollow() {
    return mIsHasFollow;
  }

  public abstract void setIsShowDelete(@Nullable Boolean isShowDelete);

  @Nullable
  public Boolean getIsShowDelete() {
    return mIsShowDelete;
  }

  public abstract void setIsShowFollow(@Nullable Boolean isShowFollow);

  @Nullable
  public Boolean getIsShowFollow() {
    return mIsShowFollow;
  }

  public abstract void setLikeCount(@Nullable String likeCount);

  @Nullable
  public String getLikeCount() {
    return mLikeCount;
  }

  public abstract void setReadCount(@Nullable String readCount);

  @Nullable
  public String getReadCount() {
    return mReadCount;
  }

  public abstract void setTattooBean(@Nullable TattooShow tattooBean);

  @Nullable
  public TattooShow getTattooBean() {
    return mTattooBean;
  }

  @NonNull
  public static ModuleTattooShowLayoutSocialFeed06Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and inflates without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed06Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, and no
    // parent supplies its layout parameters.
    return ViewDataBinding.<ModuleTattooShowLayoutSocialFeed06Binding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_06, null, false, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutSocialFeed06Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the parented overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed06Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowLayoutSocialFeed06Binding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_06, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ModuleTattooShowLayoutSocialFeed06Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed06Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout resource, and the result is cast to this
    // type.
    return (ModuleTattooShowLayoutSocialFeed06Binding)bind(component, view, R.layout.module_tattoo_show_layout_social_feed_06);
  }
}
