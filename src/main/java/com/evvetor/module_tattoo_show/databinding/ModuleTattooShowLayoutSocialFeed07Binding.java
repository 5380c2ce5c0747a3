/*
 * Declares the abstract binding for feed layout 07, which has a nine-image grid (image11 to
 * image33), included title and content bindings, and four guidelines. It holds the @Bindable
 * variables and exposes them through getters, while a generated subclass supplies the setters that
 * store new values and schedule rebinds. The static inflate and bind methods build an instance for
 * R.layout.module_tattoo_show_layout_social_feed_07, using either the default DataBindingComponent
 * or one given by the caller.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.R;
import com.ruffian.library.widget.RImageView;
import com.dorrilix.lib_common.bean.TattooShow;

public abstract class ModuleTattooShowLayoutSocialFeed07Binding extends ViewDataBinding {


    @Bindable
    protected String mCommentCount;

    @Bindable
    protected String mReadCount;

    @Bindable
    protected String mLikeCount;

    @Bindable
    protected String mFavoriteCount;

    @Bindable
    protected TattooShow mTattooBean;

    @Bindable
    protected Boolean mIsShowFollow;

    @Bindable
    protected Boolean mIsShowDelete;

    @Bindable
    protected Boolean mIsHasFollow;
    /**
     * View references are final, set once in the constructor, and public so callers can reach the
     * views directly. The guidelines only anchor the grid layout.
     */
    public final Guideline horizontalGuideline1;
    public final Guideline horizontalGuideline2;
    public final RImageView image11;
    public final RImageView image12;
    public final RImageView image13;
    public final RImageView image21;
    public final RImageView image22;
    public final RImageView image23;
    public final RImageView image31;
    public final RImageView image32;
    public final RImageView image33;
    /**
     * These are the child bindings for the included layouts; callers can set the child variables
     * on them directly.
     */
    public final ModuleTattooShowLayoutSocialFeedContentBinding socialFeedContent;
    public final ModuleTattooShowLayoutSocialFeedTitleBinding socialFeedTitle;
    public final Guideline verticalGuideline1;
    public final Guideline verticalGuideline2;

    /**
     * _localFieldCount sizes the base class's table of observed fields. The other arguments are
     * positional and must arrive in exactly this order.
     */
    protected ModuleTattooShowLayoutSocialFeed07Binding(Object _bindingComponent, View _root, int _localFieldCount, Guideline horizontalGuideline1, Guideline horizontalGuideline2, RImageView image11, RImageView image12, RImageView image13, RImageView image21, RImageView image22, RImageView image23, RImageView image31, RImageView image32, RImageView image33, ModuleTattooShowLayoutSocialFeedContentBinding socialFeedContent, ModuleTattooShowLayoutSocialFeedTitleBinding socialFeedTitle, Guideline verticalGuideline1, Guideline verticalGuideline2) {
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
     * Only abstract setters are declared here; the getters below return the stored field as it is,
     * so each value stays null until a setter has stored one.
     */
    public abstract void setCommentCount(String CommentCount);

    public abstract void setFavoriteCount(String FavoriteCount);

    public abstract void setIsHasFollow(Boolean IsHasFollow);

    public abstract void setIsShowDelete(Boolean IsShowDelete);

    public abstract void setIsShowFollow(Boolean IsShowFollow);

    public abstract void setLikeCount(String LikeCount);

    public abstract void setReadCount(String ReadCount);

    public abstract void setTattooBean(TattooShow TattooBean);

    /**
     * Returns the last stored value with no copy or default, and null if the value has never been
     * set.
     */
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

    /**
     * Uses the application's default DataBindingComponent, set through DataBindingUtil.
     */
    public static ModuleTattooShowLayoutSocialFeed07Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.module_tattoo_show_layout_social_feed_07, root, attachToRoot, component)
     */
    @Deprecated
    public static ModuleTattooShowLayoutSocialFeed07Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates this layout and returns its binding; root and attachToRoot have the same
        // meaning as in LayoutInflater.inflate.
        return ViewDataBinding.<ModuleTattooShowLayoutSocialFeed07Binding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_07, root, attachToRoot, component);
    }

    public static ModuleTattooShowLayoutSocialFeed07Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.module_tattoo_show_layout_social_feed_07, null, false, component)
     */
    @Deprecated
    public static ModuleTattooShowLayoutSocialFeed07Binding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and does not attach, so the root's layout parameters are not
        // resolved against any container.
        return ViewDataBinding.<ModuleTattooShowLayoutSocialFeed07Binding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_07, null, false, component);
    }

    /**
     * Binds a view tree that is already inflated, using the default component.
     */
    public static ModuleTattooShowLayoutSocialFeed07Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ModuleTattooShowLayoutSocialFeed07Binding bind(View view, Object component) {
        // The layout id is passed so that the binding created matches this layout, and the result
        // is then cast to this type.
        return (ModuleTattooShowLayoutSocialFeed07Binding)bind(component, view, R.layout.module_tattoo_show_layout_social_feed_07);
    }
}
