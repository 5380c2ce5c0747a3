/*
 * Abstract base binding for the social_feed_04 layout. It holds the guidelines, the left image and
 * the title and content include bindings found in that layout, plus bindable fields for the
 * TattooShow bean, counts and follow or delete flags. A separate implementation overrides the
 * abstract setters to store each value and schedule a rebind. Static inflate and bind methods
 * create the binding, either by inflating the layout or from an existing root view.
 */
package com.evvetor.module_tattoo_show.databinding;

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

public abstract class ModuleTattooShowLayoutSocialFeed04Binding extends ViewDataBinding {
  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline2;

  @NonNull
  public final RImageView leftImage;

  @NonNull
  public final ModuleTattooShowLayoutSocialFeedContentBinding socialFeedContent;

  @NonNull
  public final ModuleTattooShowLayoutSocialFeedTitleBinding socialFeedTitle;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Protected so that the implementation's setters can write them. The getters below only read
   * them back and never touch dirty state.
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
   * _localFieldCount is the number of observable fields the implementation tracks. The views and
   * includes are resolved by the implementation and passed in here.
   */
  protected ModuleTattooShowLayoutSocialFeed04Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline horizontalGuideline1, Guideline horizontalGuideline2,
      RImageView leftImage, ModuleTattooShowLayoutSocialFeedContentBinding socialFeedContent,
      ModuleTattooShowLayoutSocialFeedTitleBinding socialFeedTitle, Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalGuideline1 = horizontalGuideline1;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.leftImage = leftImage;
    this.socialFeedContent = socialFeedContent;
    this.socialFeedTitle = socialFeedTitle;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * Each setter is implemented by the generated subclass, which updates the matching bindable
   * field and requests a rebind of the views.
   */
  public abstract void setCommentCount(String commentCount);

  public abstract void setFavoriteCount(String favoriteCount);

  public abstract void setIsHasFollow(Boolean isHasFollow);

  public abstract void setIsShowDelete(Boolean isShowDelete);

  public abstract void setIsShowFollow(Boolean isShowFollow);

  public abstract void setLikeCount(String likeCount);

  public abstract void setReadCount(String readCount);

  public abstract void setTattooBean(TattooShow tattooBean);

  public String getCommentCount() {
    return mCommentCount;
  }

  public String getReadCount() {
    return mReadCount;
  }

  public String getLikeCount() {
    return mLikeCount;
  }

  public String getFavoriteCount() {
    return mFavoriteCount;
  }

  public TattooShow getTattooBean() {
    return mTattooBean;
  }

  public Boolean getIsShowFollow() {
    return mIsShowFollow;
  }

  public Boolean getIsShowDelete() {
    return mIsShowDelete;
  }

  public Boolean getIsHasFollow() {
    return mIsHasFollow;
  }

  @NonNull
  public static ModuleTattooShowLayoutSocialFeed04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates social_feed_04 under root, optionally attaches it there, and builds
    // the binding for the inflated view.
    return ViewDataBinding.<ModuleTattooShowLayoutSocialFeed04Binding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_04, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutSocialFeed04Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowLayoutSocialFeed04Binding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_04, null, false, component);
  }

  public static ModuleTattooShowLayoutSocialFeed04Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed04Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of an inflated social_feed_04 layout. The result is cast to this type.
    return (ModuleTattooShowLayoutSocialFeed04Binding)bind(component, view, R.layout.module_tattoo_show_layout_social_feed_04);
  }
}
