/*
 * Declares the binding for the social_feed_010 layout. It holds eight bindable variables for a
 * feed item (four count strings, a TattooShow and three Boolean flags) and final references to
 * guidelines, two images and the title and content child bindings. Subclasses implement the
 * setters, which write these protected fields and schedule a rebind; the getters here only return
 * the last stored value. The static inflate and bind methods build an instance either by inflating
 * the layout resource or by wrapping a view that is already inflated.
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

public abstract class ModuleTattooShowLayoutSocialFeed010Binding extends ViewDataBinding {

  /**
   * Counts are held as text, so any number formatting must happen before the setter is called.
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
   * Single source of the item's images, text and audit state; a subclass reads it during a binding
   * pass, not when it is set.
   */
  @Bindable
  protected TattooShow mTattooBean;

  /**
   * Boxed Booleans may be null, which is distinct from false; they are stored as given.
   */
  @Bindable
  protected Boolean mIsShowFollow;

  @Bindable
  protected Boolean mIsShowDelete;

  @Bindable
  protected Boolean mIsHasFollow;

  /**
   * Guidelines only position other views and are exposed so callers can reach them.
   */
  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline2;

  @NonNull
  public final RImageView leftImage;

  @NonNull
  public final RImageView rvRightBottom;

  /**
   * Bindings of included layouts, exposed so callers can reach their views; their variables are
   * fed from this binding's values.
   */
  @NonNull
  public final ModuleTattooShowLayoutSocialFeedContentBinding socialFeedContent;

  @NonNull
  public final ModuleTattooShowLayoutSocialFeedTitleBinding socialFeedTitle;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers, so its
   * change listeners are sized to match.
   */
  protected ModuleTattooShowLayoutSocialFeed010Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline horizontalGuideline1, Guideline horizontalGuideline2,
      RImageView leftImage, RImageView rvRightBottom,
      ModuleTattooShowLayoutSocialFeedContentBinding socialFeedContent,
      ModuleTattooShowLayoutSocialFeedTitleBinding socialFeedTitle, Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalGuideline1 = horizontalGuideline1;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.leftImage = leftImage;
    this.rvRightBottom = rvRightBottom;
    this.socialFeedContent = socialFeedContent;
    this.socialFeedTitle = socialFeedTitle;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * The setter is abstract so the implementation can record a dirty bit along with the value.
   */
  public abstract void setCommentCount(@Nullable String commentCount);

  @Nullable
  public String getCommentCount() {
    return mCommentCount;
  }

  public abstract void setReadCount(@Nullable String readCount);

  @Nullable
  public String getReadCount() {
    return mReadCount;
  }

  public abstract void setLikeCount(@Nullable String likeCount);

  @Nullable
  public String getLikeCount() {
    return mLikeCount;
  }

  public abstract void setFavoriteCount(@Nullable String favoriteCount);

  @Nullable
  public String getFavoriteCount() {
    return mFavoriteCount;
  }

  public abstract void setTattooBean(@Nullable TattooShow tattooBean);

  @Nullable
  public TattooShow getTattooBean() {
    return mTattooBean;
  }

  public abstract void setIsShowFollow(@Nullable Boolean isShowFollow);

  @Nullable
  public Boolean getIsShowFollow() {
    return mIsShowFollow;
  }

  public abstract void setIsShowDelete(@Nullable Boolean isShowDelete);

  @Nullable
  public Boolean getIsShowDelete() {
    return mIsShowDelete;
  }

  public abstract void setIsHasFollow(@Nullable Boolean isHasFollow);

  @Nullable
  public Boolean getIsHasFollow() {
    return mIsHasFollow;
  }

  /**
   * Falls back to the component set on DataBindingUtil as the default, which may be null.
   */
  @NonNull
  public static ModuleTattooShowLayoutSocialFeed010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and wraps its root in the binding class
    // registered for that layout id.
    return ViewDataBinding.<ModuleTattooShowLayoutSocialFeed010Binding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_010, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutSocialFeed010Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false creates the root unattached, so no parent layout
    // params are applied.
    return ViewDataBinding.<ModuleTattooShowLayoutSocialFeed010Binding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_010, null, false, component);
  }

  public static ModuleTattooShowLayoutSocialFeed010Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed010Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the binding found for the layout id is cast to
    // this type.
    return (ModuleTattooShowLayoutSocialFeed010Binding)bind(component, view, R.layout.module_tattoo_show_layout_social_feed_010);
  }
}
