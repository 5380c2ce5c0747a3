/*
 * Declares the binding type for a three-image social-feed layout. It holds three images, two
 * guidelines, the included title and content bindings, and eight bindable values: four counter
 * strings, a tattoo record and three Boolean switches. The getters only read back the protected
 * fields, while the setters are abstract, so storing a value and scheduling a rebind falls to a
 * concrete subclass. Static inflate and bind overloads fill in the default component when none is
 * given and hand this layout's resource id to the data binding library, which returns the concrete
 * instance.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ModuleTattooShowLayoutSocialFeed03Binding extends ViewDataBinding {
    @NonNull
    public final Guideline horizontalGuideline;
    @NonNull
    public final com.ruffian.library.widget.RImageView leftImage;
    @NonNull
    public final com.ruffian.library.widget.RImageView rightBottomImage;
    @NonNull
    public final com.ruffian.library.widget.RImageView rightTopImage;
    @NonNull
    public final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding socialFeedContent;
    @NonNull
    public final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding socialFeedTitle;
    @NonNull
    public final Guideline verticalGuideline;
    /**
     * These fields hold the last value given to each setter and stay null until one is called.
     */
    @Bindable
    protected String mCommentCount;
    @Bindable
    protected String mReadCount;
    @Bindable
    protected String mLikeCount;
    @Bindable
    protected String mFavoriteCount;
    @Bindable
    protected com.dorrilix.lib_common.bean.TattooShow mTattooBean;
    @Bindable
    protected Boolean mIsShowFollow;
    @Bindable
    protected Boolean mIsShowDelete;
    @Bindable
    protected Boolean mIsHasFollow;
    /**
     * The constructor only stores the view and include references; _localFieldCount goes to
     * ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected ModuleTattooShowLayoutSocialFeed03Binding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline horizontalGuideline, com.ruffian.library.widget.RImageView leftImage, com.ruffian.library.widget.RImageView rightBottomImage, com.ruffian.library.widget.RImageView rightTopImage
        , com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding socialFeedContent
        , com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding socialFeedTitle, Guideline verticalGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontalGuideline = horizontalGuideline;
        this.leftImage = leftImage;
        this.rightBottomImage = rightBottomImage;
        this.rightTopImage = rightTopImage;
        this.socialFeedContent = socialFeedContent;
        this.socialFeedTitle = socialFeedTitle;
        this.verticalGuideline = verticalGuideline;
    }
    /**
     * Each getter returns its field exactly as stored, which is null before any set since every
     * setter accepts null.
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
    public abstract void setTattooBean(@Nullable com.dorrilix.lib_common.bean.TattooShow TattooBean);
    @Nullable
    public com.dorrilix.lib_common.bean.TattooShow getTattooBean() {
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
     * Uses the default component; with attachToRoot true the inflated layout is added to root,
     * following the usual LayoutInflater rules.
     */
    @NonNull
    public static ModuleTattooShowLayoutSocialFeed03Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This overload takes an explicit component; the layout id is always social_feed_03 whichever
     * overload is used.
     */
    @NonNull
    @Deprecated
    public static ModuleTattooShowLayoutSocialFeed03Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ModuleTattooShowLayoutSocialFeed03Binding>inflateInternal(inflater, com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_03, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the result is never attached to anything.
     */
    @NonNull
    public static ModuleTattooShowLayoutSocialFeed03Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleTattooShowLayoutSocialFeed03Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ModuleTattooShowLayoutSocialFeed03Binding>inflateInternal(inflater, com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_03, null, false, component);
    }
    /**
     * Wraps an existing view instead of inflating; the view should be the root of a layout
     * inflated from social_feed_03, and the default component is used.
     */
    @NonNull
    public static ModuleTattooShowLayoutSocialFeed03Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleTattooShowLayoutSocialFeed03Binding bind(@NonNull View view, @Nullable Object component) {
        return (ModuleTattooShowLayoutSocialFeed03Binding)bind(component, view, com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_03);
    }
}
