/*
 * Declares the view fields, bound variables and factory methods for the social_feed_09 feed
 * layout. The constructor receives each view or included binding that has already been located and
 * stores it in a public final field. The eight bound variables live in protected fields: getters
 * read them, and the abstract setters leave writing them to a subclass. Static inflate and bind
 * methods resolve this layout's resource and return the matching binding, using the default
 * DataBindingComponent when none is given.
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

public abstract class ModuleTattooShowLayoutSocialFeed09Binding extends ViewDataBinding {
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

  /**
   * Included sub-layouts appear as their own binding objects rather than as views, so callers
   * reach their inner views through these fields.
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
   * These are observable properties. Each getter returns whatever was last stored, which is null
   * until a setter runs.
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
   * _localFieldCount tells the base class how many observed child fields to track. Every other
   * argument is stored exactly as given, with no checks.
   */
  protected ModuleTattooShowLayoutSocialFeed09Binding(Object _bindingComponent, View _root,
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
   * Each setter is left to a subclass, which decides how a new value reaches the views; the
   * matching getter only reads the stored field.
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

  /**
   * Inflates with the default component. If root is given it supplies layout params, and
   * attachToRoot decides whether the new view is also added to it.
   */
  @NonNull
  public static ModuleTattooShowLayoutSocialFeed09Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ModuleTattooShowLayoutSocialFeed09Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the layout resource fixed here, which determines the binding class that
    // is returned.
    return (ModuleTattooShowLayoutSocialFeed09Binding)ViewDataBinding.inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_09, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutSocialFeed09Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ModuleTattooShowLayoutSocialFeed09Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ModuleTattooShowLayoutSocialFeed09Binding)ViewDataBinding.inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_09, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from this layout, using the default component.
   */
  @NonNull
  public static ModuleTattooShowLayoutSocialFeed09Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ModuleTattooShowLayoutSocialFeed09Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (ModuleTattooShowLayoutSocialFeed09Binding)bind(component, view, R.layout.module_tattoo_show_layout_social_feed_09);
  }
}
