/*
 * Declares the view fields, bindable variables and factory methods for a layout that holds a title
 * child binding, a content child binding, nine image views, four guidelines and eight variables.
 * The view fields are final and set once by the constructor from views that a subclass maps. The
 * setters are abstract, so storing a value and refreshing the views is left to that subclass,
 * while the getters return the stored field. The inflate overloads inflate
 * R.layout.module_tattoo_show_layout_social_feed_08, and the bind overloads attach to a view
 * already inflated from that layout.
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

/**
 * Abstract type that callers obtain through inflate or bind; the view lookup and the rebind logic
 * belong to a subclass.
 */
public abstract class ModuleTattooShowLayoutSocialFeed08Binding extends ViewDataBinding {
  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline2;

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

  @NonNull
  public final RImageView image31;

  @NonNull
  public final RImageView image32;

  @NonNull
  public final RImageView image33;

  @NonNull
  public final ModuleTattooShowLayoutSocialFeedContentBinding socialFeedContent;

  @NonNull
  public final ModuleTattooShowLayoutSocialFeedTitleBinding socialFeedTitle;

  @NonNull
  public final Guideline verticalGuideline1;

  @NonNull
  public final Guideline verticalGuideline2;

  /**
   * Bindable values are read back by the getters and are protected so that subclass setters can
   * assign them; all are null until set.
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
   * Post object for this item; nullable, as the setter's annotation allows.
   */
  @Bindable
  protected TattooShow mTattooBean;

  @Bindable
  protected Boolean mIsShowFollow;

  @Bindable
  protected Boolean mIsShowDelete;

  @Bindable
  protected Boolean mIsHasFollow;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks.
   * Each view argument is stored once in the matching final field.
   */
  protected ModuleTattooShowLayoutSocialFeed08Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline horizontalGuideline1, Guideline horizontalGuideline2,
      RImageView image11, RImageView image12, RImageView image13, RImageView image21,
      RImageView image22, RImageView image23, RImageView image31, RImageView image32,
      RImageView image33, ModuleTattooShowLayoutSocialFeedContentBinding socialFeedContent,
      ModuleTattooShowLayoutSocialFeedTitleBinding socialFeedTitle, Guideline verticalGuideline1,
      Guideline verticalGuideline2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalGuideline1 = horizontalGuideline1;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.image11 = image11;
    this.image12 = image12;
    this.image13 = image13;
    this.image21 = image21;
    this.image22 = image22;
    this.image23 = image23;
    this.image31 = image31;
    this.image32 = image32;
    this.image33 = image33;
    this.socialFeedContent = socialFeedContent;
    this.socialFeedTitle = socialFeedTitle;
    this.verticalGuideline1 = verticalGuideline1;
    this.verticalGuideline2 = verticalGuideline2;
  }

  /**
   * Each setter is abstract, and its getter returns the last value the subclass stored, or null
   * before any set.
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

  public abstract void setTattooBean(@Nullable TattooShow TattooBean);

  @Nullable
  public TattooShow getTattooBean() {
    return mTattooBean;
  }

  public abstract void setIsShowFollow(@Nullable Boolean IsShowFollow);

  @Nullable
  public Boolean getIsShowFollow() {
    return mIsShowFollow;
  }

  public abstract void setIsShowDelete(@Nullable Boolean IsShowDelete);

  @Nullable
  public Boolean getIsShowDelete() {
    return mIsShowDelete;
  }

  public abstract void setIsHasFollow(@Nullable Boolean IsHasFollow);

  @Nullable
  public Boolean getIsHasFollow() {
    return mIsHasFollow;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the inflated view is added
   * to root.
   */
  @NonNull
  public static ModuleTattooShowLayoutSocialFeed08Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Form that takes an explicit component; inflateInternal inflates the social feed 08 layout and
   * returns its binding.
   */
  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed08Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowLayoutSocialFeed08Binding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_08, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the view.
   */
  @NonNull
  public static ModuleTattooShowLayoutSocialFeed08Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-taking form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed08Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowLayoutSocialFeed08Binding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_08, null, false, component);
  }

  /**
   * Binds an existing view of this layout using the default component.
   */
  public static ModuleTattooShowLayoutSocialFeed08Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base which binding to build for the view, and the result is cast to
   * this type.
   */
  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed08Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleTattooShowLayoutSocialFeed08Binding)bind(component, view, R.layout.module_tattoo_show_layout_social_feed_08);
  }
}
