/*
 * Declares the typed binding for the social_feed_02 layout. Besides the nested title and content
 * bindings it exposes two image views as public fields. It has eight bindable values: four count
 * strings, a TattooShow record and three Boolean switches. Unlike feed_01 it has no content-text
 * variable. The setters are abstract, and callers get an instance from the static inflate or bind
 * factories, which all point at the feed_02 layout resource.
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
import com.ruffian.library.widget.RImageView;
import com.dorrilix.lib_common.bean.TattooShow;

public abstract class ModuleTattooShowLayoutSocialFeed02Binding extends ViewDataBinding {
  /**
   * First image view of the layout, fixed by the constructor and reachable directly by callers.
   */
  @NonNull
  public final RImageView imageView1;

  /**
   * Second image view, likewise fixed once and exposed without any binding variable behind it.
   */
  @NonNull
  public final RImageView imageView2;

  /**
   * Child binding for the content section; this layout declares no variable of its own for the
   * content text.
   */
  @NonNull
  public final ModuleTattooShowLayoutSocialFeedContentBinding socialFeedContent;

  /**
   * Child binding for the title section, set once in the constructor.
   */
  @NonNull
  public final ModuleTattooShowLayoutSocialFeedTitleBinding socialFeedTitle;

  @Bindable
  protected String mCommentCount;

  @Bindable
  protected String mReadCount;

  @Bindable
  protected String mLikeCount;

  @Bindable
  protected String mFavoriteCount;

  /**
   * The only non-string input; the values derived from it depend on the implementing subclass.
   */
  @Bindable
  protected TattooShow mTattooBean;

  /**
   * A boxed Boolean, so null stays distinct from false.
   */
  @Bindable
  protected Boolean mIsShowFollow;

  @Bindable
  protected Boolean mIsShowDelete;

  @Bindable
  protected Boolean mIsHasFollow;

  /**
   * Takes the views and child bindings that were located when the layout was mapped;
   * _localFieldCount goes to the base class unchanged.
   */
  protected ModuleTattooShowLayoutSocialFeed02Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RImageView imageView1, RImageView imageView2,
      ModuleTattooShowLayoutSocialFeedContentBinding socialFeedContent,
      ModuleTattooShowLayoutSocialFeedTitleBinding socialFeedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.socialFeedContent = socialFeedContent;
    this.socialFeedTitle = socialFeedTitle;
  }

  /**
   * Abstract, so how the value reaches a view is decided by the subclass.
   */
  public abstract void setCommentCount(@Nullable String commentCount);

  @Nullable
  public String getCommentCount() {
    // Returns the stored value only; it is null until the setter has run.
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

  @NonNull
  public static ModuleTattooShowLayoutSocialFeed02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the feed_02 layout under the given parent and returns its binding, honouring
    // attachToRoot.
    return ViewDataBinding.<ModuleTattooShowLayoutSocialFeed02Binding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_02, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutSocialFeed02Binding inflate(@NonNull LayoutInflater inflater) {
    // The form with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached, so the caller must add it to a
    // container.
    return ViewDataBinding.<ModuleTattooShowLayoutSocialFeed02Binding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_02, null, false, component);
  }

  public static ModuleTattooShowLayoutSocialFeed02Binding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed02Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the feed_02 layout, since the result is cast to this binding type.
    return (ModuleTattooShowLayoutSocialFeed02Binding)bind(component, view, R.layout.module_tattoo_show_layout_social_feed_02);
  }
}
