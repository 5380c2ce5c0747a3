/*
 * Binds one social-feed card that shows a post header, text, a grid of up to nine images, an audit
 * notice and a bottom bar of counters. Each setter stores its value, sets one bit in mDirtyFlags
 * and schedules a rebind; executeBindings then takes and clears those bits and pushes only the
 * changed values into the four included bindings and the image views. The tattooBean bean supplies
 * the header, text, media and audit values, while the four count strings go straight to the bottom
 * bar. After its own pass it rebinds each included binding at once, so nested views are up to date
 * by the time it returns.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvetor.module_tattoo_show.BR;

public class ModuleTattooShowLayoutSocialFeed09BindingImpl extends ModuleTattooShowLayoutSocialFeed09Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four included layouts plus root, nine images and four guidelines give the 18 slots that
        // mapBindings fills; the includes take slots 10 to 13, in the order of the layout names.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"module_tattoo_show_layout_social_feed_title", "module_tattoo_show_layout_social_feed_content", "module_tattoo_show_layout_social_feed_bottom", "module_tattoo_show_layout_is_tattoo_legal"},
            new int[] {10, 11, 12, 13},
            new int[] {com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_title,
                com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_content,
                com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_bottom,
                com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_is_tattoo_legal});
        // Views that have an id but no binding expression; the guidelines land in slots 14 to 17
        // so the constructor can pick them out of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.verticalGuideline1, 14);
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.verticalGuideline2, 15);
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.horizontalGuideline1, 16);
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.horizontalGuideline2, 17);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedBottomBinding mboundView01;
    @NonNull
    private final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutIsTattooLegalBinding mboundView02;

    public ModuleTattooShowLayoutSocialFeed09BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns an 18-slot array indexed as
        // set up in the static block; that array feeds the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ModuleTattooShowLayoutSocialFeed09BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is socialFeedTitle and slot 1 is
        // socialFeedContent, matching the cases in onFieldChange. Slots 16 and 17 are the
        // horizontal guidelines and 14 and 15 the vertical ones, per the id map above.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.ruffian.library.widget.RImageView) bindings[1]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (com.ruffian.library.widget.RImageView) bindings[3]
            , (com.ruffian.library.widget.RImageView) bindings[4]
            , (com.ruffian.library.widget.RImageView) bindings[5]
            , (com.ruffian.library.widget.RImageView) bindings[6]
            , (com.ruffian.library.widget.RImageView) bindings[7]
            , (com.ruffian.library.widget.RImageView) bindings[8]
            , (com.ruffian.library.widget.RImageView) bindings[9]
            , (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding) bindings[11]
            , (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            );
        // Clears the tag each image view carried so mapBindings could find it; the same applies to
        // the root below.
        this.image11.setTag(null);
        this.image12.setTag(null);
        this.image13.setTag(null);
        this.image21.setTag(null);
        this.image22.setTag(null);
        this.image23.setTag(null);
        this.image31.setTag(null);
        this.image32.setTag(null);
        this.image33.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedBottomBinding) bindings[12];
        // Registers each included binding as a child of this one, so changes to its lifecycle
        // owner and rebinds can reach it.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutIsTattooLegalBinding) bindings[13];
        setContainedBinding(this.mboundView02);
        setContainedBinding(this.socialFeedContent);
        setContainedBinding(this.socialFeedTitle);
        // Ties this binding to the root view, so later lookups of the binding from the view find
        // this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind; without this the views would show
        // nothing until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: any pending bits are dropped and only 0x400 is kept.
                // Since every test in executeBindings includes 0x400, that one bit makes all
                // values be pushed on the next pass.
                mDirtyFlags = 0x400L;
        }
        socialFeedTitle.invalidateAll();
        socialFeedContent.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        // The children are invalidated first, so the scheduled pass re-applies both this binding's
        // values and theirs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the same lock the setters use, then each child in turn; the
        // first one that has work pending ends the search with true.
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
        // Matches the id against each known BR field and casts the value to that field's type; an
        // unknown id leaves variableSet false so the caller can tell that nothing was stored.
        boolean variableSet = true;
        if (BR.tattooBean == variableId) {
            setTattooBean((com.dorrilix.lib_common.bean.TattooShow) variable);
        }
        else if (BR.readCount == variableId) {
            setReadCount((java.lang.String) variable);
        }
        else if (BR.isShowDelete == variableId) {
            setIsShowDelete((java.lang.Boolean) variable);
        }
        else if (BR.isHasFollow == variableId) {
            setIsHasFollow((java.lang.Boolean) variable);
        }
        else if (BR.favoriteCount == variableId) {
            setFavoriteCount((java.lang.String) variable);
        }
        else if (BR.isShowFollow == variableId) {
            setIsShowFollow((java.lang.Boolean) variable);
        }
        else if (BR.commentCount == variableId) {
            setCommentCount((java.lang.String) variable);
        }
        else if (BR.likeCount == variableId) {
            setLikeCount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTattooBean(@Nullable com.dorrilix.lib_common.bean.TattooShow TattooBean) {
        this.mTattooBean = TattooBean;
        synchronized(this) {
            // Bit 0x4 is tested by both tattooBean branches in executeBindings, so one call
            // refreshes the images, audit notice, text and header together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tattooBean);
        super.requestRebind();
    }
    public void setReadCount(@Nullable java.lang.String ReadCount) {
        this.mReadCount = ReadCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.readCount);
        super.requestRebind();
    }
    public void setIsShowDelete(@Nullable java.lang.Boolean IsShowDelete) {
        this.mIsShowDelete = IsShowDelete;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isShowDelete);
        super.requestRebind();
    }
    public void setIsHasFollow(@Nullable java.lang.Boolean IsHasFollow) {
        this.mIsHasFollow = IsHasFollow;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isHasFollow);
        super.requestRebind();
    }
    public void setFavoriteCount(@Nullable java.lang.String FavoriteCount) {
        this.mFavoriteCount = FavoriteCount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.favoriteCount);
        super.requestRebind();
    }
    public void setIsShowFollow(@Nullable java.lang.Boolean IsShowFollow) {
        this.mIsShowFollow = IsShowFollow;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isShowFollow);
        super.requestRebind();
    }
    public void setCommentCount(@Nullable java.lang.String CommentCount) {
        this.mCommentCount = CommentCount;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.commentCount);
        super.requestRebind();
    }
    public void setLikeCount(@Nullable java.lang.String LikeCount) {
        // Example: setLikeCount("12") sets 0x200. In the next pass only the 0x600 test matches, so
        // only the bottom bar's like count is updated and the other counters stay as they were.
        this.mLikeCount = LikeCount;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.likeCount);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to all four children, so each one observes with the same lifecycle as
        // this card.
        super.setLifecycleOwner(lifecycleOwner);
        socialFeedTitle.setLifecycleOwner(lifecycleOwner);
        socialFeedContent.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the title include and slot 1 the content include, as counted in the
            // constructor; any other slot returns false and triggers no rebind.
            case 0 :
                return onChangeSocialFeedTitle((com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding) object, fieldId);
            case 1 :
                return onChangeSocialFeedContent((com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSocialFeedTitle(com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding SocialFeedTitle, int fieldId) {
        // Only a change to the whole included binding (BR._all) marks it dirty; a change to a
        // single field of the child returns false.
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
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs during this pass sets a new
            // bit, and that bit is then handled on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so that every view in this pass gets values from one
        // consistent moment.
        com.dorrilix.lib_common.bean.TattooShow tattooBean = mTattooBean;
        java.lang.String readCount = mReadCount;
        java.lang.Boolean isShowDelete = mIsShowDelete;
        java.lang.Boolean isHasFollow = mIsHasFollow;
        java.lang.String favoriteCount = mFavoriteCount;
        java.lang.Boolean isShowFollow = mIsShowFollow;
        java.lang.String commentCount = mCommentCount;
        java.lang.String likeCount = mLikeCount;

        java.lang.String tattooBeanContent = null;
        java.lang.String tattooBeanCreatetime = null;
        boolean tattooBeanAuditPassed = false;
        java.lang.String tattooBeanAvatar = null;
        java.lang.String tattooBeanAuditReason = null;
        java.lang.String tattooBeanNickname = null;
        java.util.List<com.dorrilix.lib_common.bean.Media> tattooBeanMedia = null;

        // 0x404 means tattooBean changed or a full rebind was asked for; with a null bean every
        // derived value stays null, or false for auditPassed.
        if ((dirtyFlags & 0x404L) != 0) {

                if (tattooBean != null) {
                    // read tattooBean.content
                    tattooBeanContent = tattooBean.getContent();
                    // read tattooBean.createtime
                    tattooBeanCreatetime = tattooBean.getCreatetime();
                    // read tattooBean.auditPassed
                    tattooBeanAuditPassed = tattooBean.isAuditPassed();
                    // read tattooBean.avatar
                    tattooBeanAvatar = tattooBean.getAvatar();
                    // read tattooBean.auditReason
                    tattooBeanAuditReason = tattooBean.getAuditReason();
                    // read tattooBean.nickname
                    tattooBeanNickname = tattooBean.getNickname();
                    // read tattooBean.media
                    tattooBeanMedia = tattooBean.getMedia();
                }
        }

        // This branch still runs when tattooBean is null, so the images, audit notice, text and
        // header are all pushed empty values rather than kept stale.
        if ((dirtyFlags & 0x404L) != 0) {
            // image11 through image33 receive media entries 0 through 8 in order; what happens
            // when the list is shorter or null is left to setTattooShowImage.
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.setTattooShowImage(this.image11, tattooBeanMedia, 0);
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.setTattooShowImage(this.image12, tattooBeanMedia, 1);
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.setTattooShowImage(this.image13, tattooBeanMedia, 2);
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.setTattooShowImage(this.image21, tattooBeanMedia, 3);
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.setTattooShowImage(this.image22, tattooBeanMedia, 4);
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.setTattooShowImage(this.image23, tattooBeanMedia, 5);
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.setTattooShowImage(this.image31, tattooBeanMedia, 6);
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.setTattooShowImage(this.image32, tattooBeanMedia, 7);
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.setTattooShowImage(this.image33, tattooBeanMedia, 8);
            this.mboundView02.setAuditStatus(tattooBeanAuditPassed);
            this.mboundView02.setAuditReason(tattooBeanAuditReason);
            this.socialFeedContent.setContent(tattooBeanContent);
            this.socialFeedTitle.setUserName(tattooBeanNickname);
            this.socialFeedTitle.setUserPic(tattooBeanAvatar);
            this.socialFeedTitle.setTime(tattooBeanCreatetime);
        }
        // Each counter has its own bit OR 0x400, so only the counters that changed are sent to the
        // bottom bar, where its own setters mark them dirty.
        if ((dirtyFlags & 0x600L) != 0) {
            this.mboundView01.setLikeCount(likeCount);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.mboundView01.setFavoriteCount(favoriteCount);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.mboundView01.setReadCount(readCount);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.mboundView01.setCommentCount(commentCount);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.socialFeedTitle.setIsShowFollow(isShowFollow);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.socialFeedTitle.setIsShowDelete(isShowDelete);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.socialFeedTitle.setIsHasFollow(isHasFollow);
        }
        // Forces each child to run its own pending bindings now, so values set on it above appear
        // in this same frame.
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
        flag 2 (0x4L): tattooBean
        flag 3 (0x8L): readCount
        flag 4 (0x10L): isShowDelete
        flag 5 (0x20L): isHasFollow
        flag 6 (0x40L): favoriteCount
        flag 7 (0x80L): isShowFollow
        flag 8 (0x100L): commentCount
        flag 9 (0x200L): likeCount
        flag 10 (0x400L): null
    flag mapping end*/
}
