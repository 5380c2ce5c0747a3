/*
 * Implements the social_feed_010 binding. It maps thirteen slots, four of them included layouts,
 * and pushes the feed item's data into its own views and into the child bindings. Each setter
 * stores its value, sets its own dirty bit under the instance lock and schedules a rebind.
 * executeBindings snapshots and clears the bits, reads the TattooShow only when its bit or the
 * full-refresh bit is set, and sends each value only to the targets its bit covers. The four
 * children are invalidated, checked for pending work, given the lifecycle owner and executed
 * through this binding, so the card refreshes as one unit.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvetor.module_tattoo_show.BR;
import com.evvetor.module_tattoo_show.R;
import com.evvetor.module_tattoo_show.TattooShowDataBindingUtils;

public class ModuleTattooShowLayoutSocialFeed010BindingImpl extends ModuleTattooShowLayoutSocialFeed010Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots: 0 is the root, 1 to 5 are tagged views, 6 to 9 are included layouts and 10 to
        // 12 are id-only guidelines.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Index 0 puts these includes directly under the root. Names, slots and layout resources
        // pair by position; for example, the third, social_feed_bottom, lands in slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"module_tattoo_show_layout_social_feed_title", "module_tattoo_show_layout_social_feed_content", "module_tattoo_show_layout_social_feed_bottom", "module_tattoo_show_layout_is_tattoo_legal"},
            new int[] {6, 7, 8, 9},
            new int[] {R.layout.module_tattoo_show_layout_social_feed_title, R.layout.module_tattoo_show_layout_social_feed_content, R.layout.module_tattoo_show_layout_social_feed_bottom, R.layout.module_tattoo_show_layout_is_tattoo_legal});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verticalGuideline, 10);
        sViewsWithIds.put(R.id.horizontalGuideline1, 11);
        sViewsWithIds.put(R.id.horizontalGuideline2, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedBottomBinding mboundView01;
    @NonNull
    private final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutIsTattooLegalBinding mboundView02;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView2;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView3;
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView5;

    public ModuleTattooShowLayoutSocialFeed010BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ModuleTattooShowLayoutSocialFeed010BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 watches the title binding and slot 1 the content binding (see
        // onFieldChange). The bottom and legal children are contained but not watched.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.ruffian.library.widget.RImageView) bindings[1]
            , (com.ruffian.library.widget.RImageView) bindings[4]
            , (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding) bindings[7]
            , (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            );
        // Bound views carried tags only so mapBindings could find their slots; clearing them frees
        // the tag once mapping is done.
        this.leftImage.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedBottomBinding) bindings[8];
        // A contained child routes its rebind requests through this parent, so both run in the
        // same pass.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutIsTattooLegalBinding) bindings[9];
        setContainedBinding(this.mboundView02);
        this.mboundView2 = (com.ruffian.library.widget.RImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ruffian.library.widget.RImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.ruffian.library.widget.RTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rvRightBottom.setTag(null);
        setContainedBinding(this.socialFeedContent);
        setContainedBinding(this.socialFeedTitle);
        setRootTag(root);
        // Forces a first full pass, so every view and child gets a value, null or false, before
        // any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-refresh bit. Every mask in executeBindings includes it, so a
                // refresh re-pushes all values.
                mDirtyFlags = 0x400L;
        }
        // Each child keeps its own dirty bits, so it has to be invalidated separately.
        socialFeedTitle.invalidateAll();
        socialFeedContent.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as well, because the child's bits are not mirrored
        // here.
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
        boolean variableSet = true;
        // Ids are tested one by one; an id that does not belong to this layout returns false and
        // nothing is set.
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
        this.mFavoriteCount = FavoriteCount;
        synchronized(this) {
            // Bit 0x4 only reaches the favorite count on the bottom bar (mask 0x404).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.favoriteCount);
        super.requestRebind();
    }
    @Override
    public void setTattooBean(@Nullable com.dorrilix.lib_common.bean.TattooShow TattooBean) {
        this.mTattooBean = TattooBean;
        synchronized(this) {
            // Bit 0x8 is the broadest: mask 0x408 re-reads every TattooShow field and reloads all
            // the media images and the audit state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tattooBean);
        super.requestRebind();
    }
    @Override
    public void setIsShowFollow(@Nullable java.lang.Boolean IsShowFollow) {
        this.mIsShowFollow = IsShowFollow;
        synchronized(this) {
            // Bit 0x10 only forwards the follow-button flag to the title binding (mask 0x410).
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
            // Bit 0x200 only updates the like count on the bottom bar (mask 0x600).
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.likeCount);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base call sets the owner only on this binding, so each child is given the same owner
        // here.
        super.setLifecycleOwner(lifecycleOwner);
        socialFeedTitle.setLifecycleOwner(lifecycleOwner);
        socialFeedContent.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 and 1 are registered. Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeSocialFeedTitle((com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding) object, fieldId);
            case 1 :
                return onChangeSocialFeedContent((com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSocialFeedTitle(com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding SocialFeedTitle, int fieldId) {
        // Only a whole-object change (BR._all) counts; a change to a single property of the child
        // is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No block in executeBindings tests 0x1 or 0x2. Returning true lets the
                    // framework schedule a pass, and that pass reaches the children through
                    // executeBindingsOn.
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
            // Copying and clearing under the lock means a setter racing this pass sets a fresh bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tattooBeanGetCreatetime = null;
        java.lang.String favoriteCount = mFavoriteCount;
        com.dorrilix.lib_common.bean.TattooShow tattooBean = mTattooBean;
        java.lang.String readCount = mReadCount;
        java.lang.Boolean isShowFollow = mIsShowFollow;
        java.lang.String commentCount = mCommentCount;
        java.lang.Boolean isHasFollow = mIsHasFollow;
        java.lang.String tattooBeanGetNickname = null;
        java.lang.String tattooBeanGetContent = null;
        java.lang.String tattooBeanGetAvatar = null;
        java.util.List<com.dorrilix.lib_common.bean.Media> tattooBeanGetMedia = null;
        java.lang.String likeCount = mLikeCount;
        java.lang.Boolean isShowDelete = mIsShowDelete;
        // These defaults apply when tattooBean is null: every string and the media list stay null,
        // and audit passed is pushed as false.
        boolean tattooBeanIsAuditPassed = false;
        java.lang.String tattooBeanAuditReason = null;

        // Example: setLikeCount alone leaves 0x200. Then 0x200 & 0x408 = 0, so the images are not
        // reloaded, while 0x200 & 0x600 is non-zero and only the like count updates.
        if ((dirtyFlags & 0x408L) != 0) {



                if (tattooBean != null) {
                    // read tattooBean.createtime
                    tattooBeanGetCreatetime = tattooBean.getCreatetime();
                    // read tattooBean.avatar
                    tattooBeanGetAvatar = tattooBean.getAvatar();
                    // read tattooBean.content
                    tattooBeanGetContent = tattooBean.getContent();
                    // read tattooBean.auditReason
                    tattooBeanAuditReason = tattooBean.getAuditReason();
                    // read tattooBean.media
                    tattooBeanGetMedia = tattooBean.getMedia();
                    // read tattooBean.nickname
                    tattooBeanGetNickname = tattooBean.getNickname();
                    // read tattooBean.auditPassed
                    tattooBeanIsAuditPassed = tattooBean.isAuditPassed();
                }
        }
        if ((dirtyFlags & 0x408L) != 0) {

            // Media indices 0 to 3 go to leftImage, the two middle images and rvRightBottom, and
            // the "more" text gets the whole list; how a short or null list is handled rests with
            // the helper.
            TattooShowDataBindingUtils.setTattooShowImage(this.leftImage, tattooBeanGetMedia, 0);
            // Audit status and reason go to the legal child together, so both come from the same
            // TattooShow.
            this.mboundView02.setAuditStatus(tattooBeanIsAuditPassed);
            this.mboundView02.setAuditReason(tattooBeanAuditReason);
            TattooShowDataBindingUtils.setTattooShowImage(this.mboundView2, tattooBeanGetMedia, 1);
            TattooShowDataBindingUtils.setTattooShowImage(this.mboundView3, tattooBeanGetMedia, 2);
            TattooShowDataBindingUtils.setTattooShowImageMore(this.mboundView5, tattooBeanGetMedia);
            TattooShowDataBindingUtils.setTattooShowImage(this.rvRightBottom, tattooBeanGetMedia, 3);
            // Text, avatar and time are set on the children here; they are applied when the
            // children execute at the end of this pass.
            this.socialFeedContent.setContent(tattooBeanGetContent);
            this.socialFeedTitle.setUserName(tattooBeanGetNickname);
            this.socialFeedTitle.setUserPic(tattooBeanGetAvatar);
            this.socialFeedTitle.setTime(tattooBeanGetCreatetime);
        }
        // Each remaining count and flag has its own mask, so changing one setter touches only its
        // own target.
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
        // Children run after their values are set above, so they show this pass's data; their own
        // dirty bits decide what they redraw.
        executeBindingsOn(socialFeedTitle);
        executeBindingsOn(socialFeedContent);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SocialFeedTitle
        flag 1 (0x2L): SocialFeedContent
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
