/*
 * Binds a social feed card layout to a tattoo post and its counters. Each setter stores a value,
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those
 * bits, then pushes only the changed values into five image views and four included child
 * bindings. The child bindings for the title, content, bottom bar and legality notice share this
 * binding's lifecycle owner, invalidation and pending-binding checks, and they run after the
 * parent's own views. Bit 0x400 is a catch-all that every mask in executeBindings contains, so
 * invalidateAll forces a full pass.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.BR;
import com.evvetor.module_tattoo_show.TattooShowDataBindingUtils;

@SuppressLint("RestrictedApi")
public class ModuleTattooShowLayoutSocialFeed05BindingImpl extends ModuleTattooShowLayoutSocialFeed05Binding {

    /**
     * Slot 0, the root, holds four included layouts in slots 6 to 9, in the same order as the
     * names and resource ids. So slot 6 is the title, 7 the content, 8 the bottom bar and 9 the
     * legality notice.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views with no binding expression to slots 10 to 13. The constructor casts these
     * slots to the three guidelines and the plain ImageView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 14 must match the count passed to mapBindings, so that slots 0 through 13
        // all exist.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"module_tattoo_show_layout_social_feed_title", "module_tattoo_show_layout_social_feed_content", "module_tattoo_show_layout_social_feed_bottom", "module_tattoo_show_layout_is_tattoo_legal"},
            new int[] {6, 7, 8, 9},
            new int[] {com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_title,
                com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_content,
                com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_bottom,
                com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_is_tattoo_legal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.verticalGuideline1, 10);
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.verticalGuideline2, 11);
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.horizontalGuideline, 12);
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.image23, 13);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedBottomBinding mboundView01;
    @NonNull
    private final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutIsTattooLegalBinding mboundView02;

    public ModuleTattooShowLayoutSocialFeed05BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a 14-entry array indexed by slot. Every cast
        // in the private constructor relies on that indexing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ModuleTattooShowLayoutSocialFeed05BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 for socialFeedTitle and 1 for socialFeedContent,
        // matching the cases in onFieldChange. Slots 1 to 5 are the RImageViews that receive
        // media, and slot 13 is passed as a plain ImageView.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.ruffian.library.widget.RImageView) bindings[1]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (com.ruffian.library.widget.RImageView) bindings[3]
            , (com.ruffian.library.widget.RImageView) bindings[4]
            , (com.ruffian.library.widget.RImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding) bindings[7]
            , (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.image11.setTag(null);
        this.image12.setTag(null);
        this.image13.setTag(null);
        this.image21.setTag(null);
        this.image22.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedBottomBinding) bindings[8];
        // Registering each included binding as contained routes a rebind requested by the child
        // through this parent. The bottom bar and legality bindings are private fields, so they
        // are reached only through this class.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutIsTattooLegalBinding) bindings[9];
        setContainedBinding(this.mboundView02);
        setContainedBinding(this.socialFeedContent);
        setContainedBinding(this.socialFeedTitle);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // Sets the catch-all flag, so the first executeBindings pushes every value, including
        // nulls, into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them, which discards the all-ones start value.
        // 0x400 alone is enough because every mask in executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The children keep their own dirty flags, so they must be invalidated too or they would
        // keep stale values.
        socialFeedTitle.invalidateAll();
        socialFeedContent.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then each child in turn. Any one pending child
        // makes the whole card report pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (socialFeedTitle.hasPendingBindings()) {
            return true;
        }
        if (socialFeedContent.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the typed setter. An id this layout does not declare returns
        // false so the caller can tell it was ignored, and a value of the wrong type fails at the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BR.favoriteCount == variableId) {
            setFavoriteCount((java.lang.String) variable);
        }
        else if (BR.tattooBean == variableId) {
            setTattooBean((com.dorrilix.lib_common.bean.TattooShow) variable);
        }
        else if (BR.isShowFollow == variableId) {
            setIsShowFollow((java.lang.Boolean) variable);
        }
        else if (BR.readCount == variableId) {
            setReadCount((java.lang.String) variable);
        }
        else if (BR.isShowDelete == variableId) {
            setIsShowDelete((java.lang.Boolean) variable);
        }
        else if (BR.commentCount == variableId) {
            setCommentCount((java.lang.String) variable);
        }
        else if (BR.isHasFollow == variableId) {
            setIsHasFollow((java.lang.Boolean) variable);
        }
        else if (BR.likeCount == variableId) {
            setLikeCount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavoriteCount(@Nullable java.lang.String FavoriteCount) {
        // Every setter follows the same steps: store the value, set its own bit under the lock,
        // notify observers of the property, then schedule a rebind. For example, setLikeCount sets
        // 0x200, which the 0x600 mask in executeBindings matches, so only the like count is pushed
        // to the bottom bar.
        this.mFavoriteCount = FavoriteCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.favoriteCount);
        super.requestRebind();
    }
    @Override
    public void setTattooBean(@Nullable com.dorrilix.lib_common.bean.TattooShow TattooBean) {
        // Besides 0x400, 0x8 is the only bit that the post mask 0x408 tests. So changing the post
        // refreshes all five images, the audit state, the content and the title fields together.
        this.mTattooBean = TattooBean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tattooBean);
        super.requestRebind();
    }
    @Override
    public void setIsShowFollow(@Nullable java.lang.Boolean IsShowFollow) {
        this.mIsShowFollow = IsShowFollow;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isShowFollow);
        super.requestRebind();
    }
    @Override
    public void setReadCount(@Nullable java.lang.String ReadCount) {
        this.mReadCount = ReadCount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.readCount);
        super.requestRebind();
    }
    @Override
    public void setIsShowDelete(@Nullable java.lang.Boolean IsShowDelete) {
        this.mIsShowDelete = IsShowDelete;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isShowDelete);
        super.requestRebind();
    }
    @Override
    public void setCommentCount(@Nullable java.lang.String CommentCount) {
        this.mCommentCount = CommentCount;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.commentCount);
        super.requestRebind();
    }
    @Override
    public void setIsHasFollow(@Nullable java.lang.Boolean IsHasFollow) {
        this.mIsHasFollow = IsHasFollow;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isHasFollow);
        super.requestRebind();
    }
    @Override
    public void setLikeCount(@Nullable java.lang.String LikeCount) {
        this.mLikeCount = LikeCount;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.likeCount);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all four included bindings, so they observe with the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.socialFeedTitle.setLifecycleOwner(lifecycleOwner);
        this.socialFeedContent.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        this.mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field ids 0 and 1 are handled; any other id returns false, meaning nothing
        // was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeSocialFeedTitle((com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding) object, fieldId);
            case 1 :
                return onChangeSocialFeedContent((com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSocialFeedTitle(com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding SocialFeedTitle, int fieldId) {
        // Only a whole-object change (BR._all) of the child sets bit 0x1. A change to a single
        // property of the child returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSocialFeedContent(com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding SocialFeedContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter called while this pass runs
        // then sets a fresh bit and triggers another pass, instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so the whole pass works from one snapshot of the
        // values.
        java.lang.String favoriteCount = mFavoriteCount;
        com.dorrilix.lib_common.bean.TattooShow tattooBean = mTattooBean;
        java.lang.Boolean isShowFollow = mIsShowFollow;
        java.lang.String readCount = mReadCount;
        java.lang.Boolean isShowDelete = mIsShowDelete;
        java.lang.String commentCount = mCommentCount;
        java.lang.Boolean isHasFollow = mIsHasFollow;
        java.lang.String likeCount = mLikeCount;

        java.lang.String tattooBeanCreatetime = null;
        java.lang.String tattooBeanAvatar = null;
        java.lang.String tattooBeanContent = null;
        java.lang.String tattooBeanAuditReason = null;
        java.util.List<com.dorrilix.lib_common.bean.Media> tattooBeanMedia = null;
        java.lang.String tattooBeanNickname = null;
        boolean tattooBeanIsAuditPassed = false;

        // 0x408 matches a new tattooBean (0x8) or a full invalidation (0x400). If the bean is
        // null, the locals keep their defaults, so images and texts are bound with null and the
        // audit status with false.
        if ((dirtyFlags & 0x408L) != 0) {
                if (tattooBean != null) {
                    // read tattooBean.createtime
                    tattooBeanCreatetime = tattooBean.getCreatetime();
                    // read tattooBean.avatar
                    tattooBeanAvatar = tattooBean.getAvatar();
                    // read tattooBean.content
                    tattooBeanContent = tattooBean.getContent();
                    // read tattooBean.auditReason
                    tattooBeanAuditReason = tattooBean.getAuditReason();
                    // read tattooBean.media
                    tattooBeanMedia = tattooBean.getMedia();
                    // read tattooBean.nickname
                    tattooBeanNickname = tattooBean.getNickname();
                    // read tattooBean.isAuditPassed()
                    tattooBeanIsAuditPassed = tattooBean.isAuditPassed();
                }
        }
        // Media indices 0 to 4 go to image11, image12, image13, image21 and image22, in that
        // order. What happens when an index is beyond the list size is left to setTattooShowImage.
        if ((dirtyFlags & 0x408L) != 0) {
            TattooShowDataBindingUtils.setTattooShowImage(this.image11, tattooBeanMedia, 0);
            TattooShowDataBindingUtils.setTattooShowImage(this.image12, tattooBeanMedia, 1);
            TattooShowDataBindingUtils.setTattooShowImage(this.image13, tattooBeanMedia, 2);
            TattooShowDataBindingUtils.setTattooShowImage(this.image21, tattooBeanMedia, 3);
            TattooShowDataBindingUtils.setTattooShowImage(this.image22, tattooBeanMedia, 4);
            this.mboundView02.setAuditStatus(tattooBeanIsAuditPassed);
            this.mboundView02.setAuditReason(tattooBeanAuditReason);
            this.socialFeedContent.setContent(tattooBeanContent);
            this.socialFeedTitle.setUserName(tattooBeanNickname);
            this.socialFeedTitle.setUserPic(tattooBeanAvatar);
            this.socialFeedTitle.setTime(tattooBeanCreatetime);
        }
        // Each counter has its own mask made of its bit plus 0x400; for example 0x600 = 0x200 |
        // 0x400. So setting one counter rebinds only that value in the bottom bar child.
        if ((dirtyFlags & 0x600L) != 0) {
            this.mboundView01.setLikeCount(likeCount);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.mboundView01.setFavoriteCount(favoriteCount);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.mboundView01.setReadCount(readCount);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.mboundView01.setCommentCount(commentCount);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.socialFeedTitle.setIsShowFollow(isShowFollow);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.socialFeedTitle.setIsShowDelete(isShowDelete);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.socialFeedTitle.setIsHasFollow(isHasFollow);
        }
        // The children run after the parent's assignments, so they bind the values just set on
        // them within this same pass.
        executeBindingsOn(socialFeedTitle);
        executeBindingsOn(socialFeedContent);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): socialFeedTitle
        flag 1 (0x2L): socialFeedContent
        flag 2 (0x4L): favoriteCount
        flag 3 (0x8L): tattooBean
        flag 4 (0x10L): isShowFollow
        flag 5 (0x20L): readCount
        flag 6 (0x40L): isShowDelete
        flag 7 (0x80L): commentCount
        flag 8 (0x100L): isHasFollow
        flag 9 (0x200L): likeCount
        flag 10 (0x400L): null
    flag mapping end*/
}
