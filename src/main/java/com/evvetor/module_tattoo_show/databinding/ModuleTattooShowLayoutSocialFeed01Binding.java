/*
 * Declares the typed binding for the social_feed_01 layout. It holds two nested bindings, one for
 * the title section and one for the content section, plus nine bindable values: five strings, a
 * TattooShow record and three Boolean switches. The setters are abstract, so a subclass decides
 * how a stored value reaches the views. Callers get an instance from one of the static inflate or
 * bind factories, all of which use the same layout resource, and then push values in through the
 * setters.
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
import com.dorrilix.lib_common.bean.TattooShow;

public abstract class ModuleTattooShowLayoutSocialFeed01Binding extends ViewDataBinding {
  /**
   * Child binding for the content section, fixed once by the constructor; the implementation
   * forwards tattooContent into it.
   */
  @NonNull
  public final ModuleTattooShowLayoutSocialFeedContentBinding socialFeedContent;

  /**
   * Child binding for the title section, also fixed by the constructor; it receives the user
   * fields and the three Boolean switches.
   */
  @NonNull
  public final ModuleTattooShowLayoutSocialFeedTitleBinding socialFeedTitle;

  @Bindable
  protected String mTattooContent;

  @Bindable
  protected String mCommentCount;

  @Bindable
  protected String mReadCount;

  @Bindable
  protected String mLikeCount;

  @Bindable
  protected String mFavoriteCount;

  /**
   * The only non-string input; several title, audit and image values are read from it, so a null
   * bean leaves those outputs at null or false.
   */
  @Bindable
  protected TattooShow mTattooBean;

  /**
   * A boxed Boolean, so null is a third state distinct from false and is passed on unchanged.
   */
  @Bindable
  protected Boolean mIsShowFollow;

  @Bindable
  protected Boolean mIsShowDelete;

  @Bindable
  protected Boolean mIsHasFollow;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the implementation
   * passes 2, one for each child binding.
   */
  protected ModuleTattooShowLayoutSocialFeed01Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ModuleTattooShowLayoutSocialFeedContentBinding socialFeedContent,
      ModuleTattooShowLayoutSocialFeedTitleBinding socialFeedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.socialFeedContent = socialFeedContent;
    this.socialFeedTitle = socialFeedTitle;
  }

  /**
   * The implementation stores the value, sets a dirty bit, notifies property observers and
   * schedules a rebind, so views update later rather than inside this call.
   */
  public abstract void setTattooContent(@Nullable String tattooContent);

  @Nullable
  public String getTattooContent() {
    // Returns the last stored value without reading any view; it is null until a setter has run.
    return mTattooContent;
  }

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

  @NonNull
  public static ModuleTattooShowLayoutSocialFeed01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource under the given parent and returns the binding created for the
    // inflated tree, honouring attachToRoot.
    return ViewDataBinding.<ModuleTattooShowLayoutSocialFeed01Binding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_01, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutSocialFeed01Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not added to any container
    // and has no parent to size its layout parameters against.
    return ViewDataBinding.<ModuleTattooShowLayoutSocialFeed01Binding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_01, null, false, component);
  }

  public static ModuleTattooShowLayoutSocialFeed01Binding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleTattooShowLayoutSocialFeed01Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this same layout, because the result is cast to this binding type.
    return (ModuleTattooShowLayoutSocialFeed01Binding)bind(component, view, R.layout.module_tattoo_show_layout_social_feed_01);
  }
}
