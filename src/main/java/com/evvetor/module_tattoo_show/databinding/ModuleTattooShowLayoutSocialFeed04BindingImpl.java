/*
 * Binds a social-feed layout that shows up to four media images together with four included child
 * bindings: title, content, bottom counters and audit status. Each setter stores its value, sets
 * one bit in mDirtyFlags, notifies observers and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and pushes only the values whose bits are set into the
 * image views and child bindings. After that it runs the children's own pending bindings in the
 * same pass. Invalidation, pending checks and the lifecycle owner are forwarded to all four
 * children, so they stay in step with this binding.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvetor.module_tattoo_show.BR;
import com.evvetor.module_tattoo_show.TattooShowDataBindingUtils;

public class ModuleTattooShowLayoutSocialFeed04BindingImpl extends ModuleTattooShowLayoutSocialFeed04Binding  {

    /**
     * Describes the four included layouts under root slot 0; they land in binding slots 5–8, and
     * the 12 matches the slot count later passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"module_tattoo_show_layout_social_feed_title", "module_tattoo_show_layout_social_feed_content", "module_tattoo_show_layout_social_feed_bottom", "module_tattoo_show_layout_is_tattoo_legal"},
            new int[] {5, 6, 7, 8},
            new int[] {com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_title, com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_content, com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_bottom, com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_is_tattoo_legal});
        // Maps the three guideline ids to slots 9–11 so mapBindings can find views that have an id
        // but no binding expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.verticalGuideline, 9);
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.horizontalGuideline1, 10);
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.horizontalGuideline2, 11);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * The included bottom layout from slot 7; it receives the like, favorite, read and comment
     * counts.
     */
    @NonNull
    private final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedBottomBinding mboundView01;
    /**
     * The included audit-status layout from slot 8; it receives the bean's audit flag and reason.
     */
    @NonNull
    private final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutIsTattooLegalBinding mboundView02;
    /**
     * mboundView2, mboundView3 and mboundView4 come from slots 2–4 and show media items 1, 2 and
     * 3; item 0 goes to leftImage.
     */
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView2;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView3;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView4;

    /**
     * mapBindings walks the root view tree and fills a 12-slot array, which the private
     * constructor unpacks by index.
     */
    public ModuleTattooShowLayoutSocialFeed04BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ModuleTattooShowLayoutSocialFeed04BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: title is field 0 and content is field 1,
        // matching the cases in onFieldChange. The casts from the slot array must follow the base
        // constructor's parameter order.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.ruffian.library.widget.RImageView) bindings[1]
            , (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding) bindings[6]
            , (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        // Clears the tag each bound view carried so mapBindings could locate it.
        this.leftImage.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedBottomBinding) bindings[7];
        // Registers the child as contained by this binding so its rebinds are driven through this
        // one.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutIsTattooLegalBinding) bindings[8];
        setContainedBinding(this.mboundView02);
        this.mboundView2 = (com.ruffian.library.widget.RImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ruffian.library.widget.RImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ruffian.library.widget.RImageView) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.socialFeedContent);
        setContainedBinding(this.socialFeedTitle);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because every block in executeBindings also tests 0x400.
                // Any other bits that were set add nothing once 0x400 is on.
                mDirtyFlags = 0x400L;
        }
        // Children keep their own dirty flags, so they must be invalidated separately.
        socialFeedTitle.invalidateAll();
        socialFeedContent.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding's flags are nonzero or if any of the four children still has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Dispatches on the BR id and casts without a check, so a value of the wrong type throws
     * ClassCastException. It returns false for ids this layout does not declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.favoriteCount == variableId) {
            setFavoriteCount((String) variable);
        }
        else if (BR.tattooBean == variableId) {
            setTattooBean((com.dorrilix.lib_common.bean.TattooShow) variable);
        }
        else if (BR.isShowFollow == variableId) {
            setIsShowFollow((java.lang.Boolean) variable);
        }
        else if (BR.readCount == variableId) {
            setReadCount((String) variable);
        }
        else if (BR.isShowDelete == variableId) {
            setIsShowDelete((java.lang.Boolean) variable);
        }
        else if (BR.commentCount == variableId) {
            setCommentCount((String) variable);
        }
        else if (BR.isHasFollow == variableId) {
            setIsHasFollow((java.lang.Boolean) variable);
        }
        else if (BR.likeCount == variableId) {
            setLikeCount((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit, notify listeners, then
     * request a rebind. For example, setFavoriteCount sets 0x4, so only the 0x404 block updates
     * the bottom binding on the next pass.
     */
    public void setFavoriteCount(@Nullable String FavoriteCount) {
        this.mFavoriteCount = FavoriteCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.favoriteCount);
        super.requestRebind();
    }
    /**
     * The bean's bit 0x8 drives the images, the audit status, the content and the title's user
     * name, picture and time, all at once.
     */
    public void setTattooBean(@Nullable com.dorrilix.lib_common.bean.TattooShow TattooBean) {
        this.mTattooBean = TattooBean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tattooBean);
        super.requestRebind();
    }
    public void setIsShowFollow(@Nullable Boolean IsShowFollow) {
        this.mIsShowFollow = IsShowFollow;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isShowFollow);
        super.requestRebind();
    }
    public void setReadCount(@Nullable String ReadCount) {
        this.mReadCount = ReadCount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.readCount);
        super.requestRebind();
    }
    public void setIsShowDelete(@Nullable Boolean IsShowDelete) {
        this.mIsShowDelete = IsShowDelete;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isShowDelete);
        super.requestRebind();
    }
    public void setCommentCount(@Nullable String CommentCount) {
        this.mCommentCount = CommentCount;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.commentCount);
        super.requestRebind();
    }
    public void setIsHasFollow(@Nullable Boolean IsHasFollow) {
        this.mIsHasFollow = IsHasFollow;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isHasFollow);
        super.requestRebind();
    }
    public void setLikeCount(@Nullable String LikeCount) {
        this.mLikeCount = LikeCount;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.likeCount);
        super.requestRebind();
    }

    /**
     * Passes the same owner to all four children so they share this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        socialFeedTitle.setLifecycleOwner(lifecycleOwner);
        socialFeedContent.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the title child and 1 is the content child; any other id returns false,
     * meaning no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSocialFeedTitle((com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding) object, fieldId);
            case 1 :
                return onChangeSocialFeedContent((com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSocialFeedTitle(com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding SocialFeedTitle, int fieldId) {
        // Only a BR._all notification counts. It sets bit 0x1, and returning true tells the base
        // class that this binding needs a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSocialFeedContent(com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding SocialFeedContent, int fieldId) {
        // Same rule as for the title, using bit 0x2.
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
        // Copies and zeroes the flags under the lock. A setter that runs after this point sets its
        // bit for the next pass instead of having it erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String favoriteCount = mFavoriteCount;
        com.dorrilix.lib_common.bean.TattooShow tattooBean = mTattooBean;
        java.lang.Boolean isShowFollow = mIsShowFollow;
        java.lang.String readCount = mReadCount;
        java.lang.Boolean isShowDelete = mIsShowDelete;
        java.lang.String commentCount = mCommentCount;
        java.lang.Boolean isHasFollow = mIsHasFollow;
        java.lang.String likeCount = mLikeCount;
        // These defaults remain when the bean is null, so a null bean pushes null text, no media
        // and a false audit flag to the children.
        java.lang.String createtime = null;
        java.lang.String avatar = null;
        boolean auditPassed = false;
        java.lang.String content = null;
        java.lang.String auditReason = null;
        java.util.List<com.dorrilix.lib_common.bean.Media> media = null;
        java.lang.String nickname = null;

        // 0x408 is the bean's bit 0x8 combined with the invalidate-all bit 0x400.
        if ((dirtyFlags & 0x408L) != 0) {

                if (tattooBean != null) {
                    // read tattooShow.TattooBean.media
                    media = tattooBean.getMedia();
                    // read tattooShow.TattooBean.createtime
                    createtime = tattooBean.getCreatetime();
                    // read tattooShow.TattooBean.avatar
                    avatar = tattooBean.getAvatar();
                    // read tattooShow.TattooBean.auditPassed
                    auditPassed = tattooBean.isAuditPassed();
                    // read tattooShow.TattooBean.content
                    content = tattooBean.getContent();
                    // read tattooShow.TattooBean.auditReason
                    auditReason = tattooBean.getAuditReason();
                    // read tattooShow.TattooBean.nickname
                    nickname = tattooBean.getNickname();
                }
        }

        if ((dirtyFlags & 0x408L) != 0) {

            // Each image view gets the whole media list plus its own position, 0 to 3; the list
            // may be null when the bean is null or has no media.
            TattooShowDataBindingUtils.setTattooShowImage(this.leftImage, media, 0);
            this.mboundView02.setAuditStatus(auditPassed);
            this.mboundView02.setAuditReason(auditReason);
            TattooShowDataBindingUtils.setTattooShowImage(this.mboundView2, media, 1);
            TattooShowDataBindingUtils.setTattooShowImage(this.mboundView3, media, 2);
            TattooShowDataBindingUtils.setTattooShowImage(this.mboundView4, media, 3);
            this.socialFeedContent.setContent(content);
            this.socialFeedTitle.setUserName(nickname);
            this.socialFeedTitle.setUserPic(avatar);
            this.socialFeedTitle.setTime(createtime);
        }
        // Each mask is one property bit OR 0x400; for example, 0x600 is likeCount's 0x200 plus
        // 0x400, so the count updates on its own change or on a full invalidate.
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
        // Runs each child's pending bindings now, so the values just pushed reach the child views
        // in this same pass.
        executeBindingsOn(socialFeedTitle);
        executeBindingsOn(socialFeedContent);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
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
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
