/*
 * Implements the feed_01 binding. Views are found by walking the inflated tree, and a long
 * bitmask, mDirtyFlags, records which inputs changed. Each setter stores its value, sets one bit
 * under the object lock and requests a rebind. executeBindings takes a snapshot of the mask and
 * clears it, reads the TattooShow fields when needed, and forwards only the changed values to four
 * child bindings and one image view. It then flushes each child in the same pass. mDirtyFlags
 * starts with every bit set, and every check includes bit 0x800, so the first pass writes
 * everything.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.BR;
import com.dorrilix.lib_common.bean.TattooShow;

public class ModuleTattooShowLayoutSocialFeed01BindingImpl extends ModuleTattooShowLayoutSocialFeed01Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. Slot 0 is the root and slot 1 is the image view; the included layouts
        // at the root fill slots 2 to 5 in the order listed: title, content, bottom and legality.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"module_tattoo_show_layout_social_feed_title", "module_tattoo_show_layout_social_feed_content", "module_tattoo_show_layout_social_feed_bottom", "module_tattoo_show_layout_is_tattoo_legal"},
            new int[] {2, 3, 4, 5},
            new int[] {com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_title, com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_content, com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_bottom, com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_is_tattoo_legal});
        // No other views are looked up by id, so only the tagged views and the includes are
        // mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * The bottom section binding in slot 4; the four count strings are sent to it.
     */
    @NonNull
    private final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedBottomBinding mboundView01;
    /**
     * The legality section binding in slot 5; it gets the audit status and reason taken from the
     * bean.
     */
    @NonNull
    private final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutIsTattooLegalBinding mboundView02;
    /**
     * The image view in slot 1; its image comes from the bean's media list.
     */
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView1;

    public ModuleTattooShowLayoutSocialFeed01BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-element array indexed by slot, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ModuleTattooShowLayoutSocialFeed01BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two ids handled in onFieldChange. Content (slot 3) comes
        // before title (slot 2) to match the parameter order of the base constructor.
        super(bindingComponent, root, 2
            , (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding) bindings[3]
            , (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapping used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedBottomBinding) bindings[4];
        // Registers the child as contained by this binding so the two are linked.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutIsTattooLegalBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (com.ruffian.library.widget.RImageView) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.socialFeedContent);
        setContainedBinding(this.socialFeedTitle);
        // Stores this binding on the root view so that bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty, so the first pass pushes every current value, nulls included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask. The single bit 0x800 is part of every test in
                // executeBindings, so it alone makes every branch run.
                mDirtyFlags = 0x800L;
        }
        // Children are invalidated too, so each one rewrites all of its own views when it is
        // flushed.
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
        // Dispatches on the variable id and returns false for an id this layout does not declare.
        // A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.readCount == variableId) {
            setReadCount((String) variable);
        }
        else if (BR.favoriteCount == variableId) {
            setFavoriteCount((String) variable);
        }
        else if (BR.isShowDelete == variableId) {
            setIsShowDelete((Boolean) variable);
        }
        else if (BR.tattooBean == variableId) {
            setTattooBean((TattooShow) variable);
        }
        else if (BR.commentCount == variableId) {
            setCommentCount((String) variable);
        }
        else if (BR.isHasFollow == variableId) {
            setIsHasFollow((Boolean) variable);
        }
        else if (BR.tattooContent == variableId) {
            setTattooContent((String) variable);
        }
        else if (BR.likeCount == variableId) {
            setLikeCount((String) variable);
        }
        else if (BR.isShowFollow == variableId) {
            setIsShowFollow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReadCount(@Nullable String ReadCount) {
        // The field is written before the bit is set. Bits accumulate until the next pass: calling
        // setReadCount then setLikeCount leaves 0x4 | 0x200 = 0x204, and one executeBindings call
        // updates both.
        this.mReadCount = ReadCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.readCount);
        super.requestRebind();
    }
    @Override
    public void setFavoriteCount(@Nullable String FavoriteCount) {
        this.mFavoriteCount = FavoriteCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.favoriteCount);
        super.requestRebind();
    }
    @Override
    public void setIsShowDelete(@Nullable Boolean IsShowDelete) {
        this.mIsShowDelete = IsShowDelete;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isShowDelete);
        super.requestRebind();
    }
    @Override
    public void setTattooBean(@Nullable TattooShow TattooBean) {
        this.mTattooBean = TattooBean;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.tattooBean);
        super.requestRebind();
    }
    @Override
    public void setCommentCount(@Nullable String CommentCount) {
        this.mCommentCount = CommentCount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.commentCount);
        super.requestRebind();
    }
    @Override
    public void setIsHasFollow(@Nullable Boolean IsHasFollow) {
        this.mIsHasFollow = IsHasFollow;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isHasFollow);
        super.requestRebind();
    }
    @Override
    public void setTattooContent(@Nullable String TattooContent) {
        this.mTattooContent = TattooContent;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.tattooContent);
        super.requestRebind();
    }
    @Override
    public void setLikeCount(@Nullable String LikeCount) {
        this.mLikeCount = LikeCount;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.likeCount);
        super.requestRebind();
    }
    @Override
    public void setIsShowFollow(@Nullable Boolean IsShowFollow) {
        this.mIsShowFollow = IsShowFollow;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.isShowFollow);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        socialFeedTitle.setLifecycleOwner(lifecycleOwner);
        socialFeedContent.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title child and slot 1 is the content child; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeSocialFeedTitle((com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding) object, fieldId);
            case 1 :
                return onChangeSocialFeedContent((com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSocialFeedTitle(com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding SocialFeedTitle, int fieldId) {
        // Only a change to the whole object sets the flag and returns true; a change to a single
        // property returns false.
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
        // The mask is copied and zeroed under the lock, so a setter that runs during this pass
        // sets a fresh bit for the next pass instead of having it cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String readCount = mReadCount;
        java.lang.String favoriteCount = mFavoriteCount;
        java.lang.Boolean isShowDelete = mIsShowDelete;
        java.lang.String tattooContent = mTattooContent;
        java.lang.Boolean isHasFollow = mIsHasFollow;
        java.lang.String commentCount = mCommentCount;
        // The values derived from the bean start at null or false, so if the bean is null the
        // title fields are cleared and auditStatus becomes false.
        java.lang.String auditReason = null;
        java.util.List<com.dorrilix.lib_common.bean.Media> listMediaGetTattooBeanMedia = null;
        java.lang.String nickname = null;
        java.lang.Boolean isShowFollow = mIsShowFollow;
        java.lang.String likeCount = mLikeCount;
        com.dorrilix.lib_common.bean.TattooShow tattooBean = mTattooBean;
        java.lang.String createtime = null;
        boolean auditStatus = false;
        java.lang.String avatar = null;

        // 0x820 combines bean bit 0x20 with full-refresh bit 0x800.
        if ((dirtyFlags & 0x820L) != 0) {
            // read mTattooBean

                if (tattooBean != null) {
                    // read mTattooBean.createtime
                    createtime = tattooBean.getCreatetime();
                    // read mTattooBean.avatar
                    avatar = tattooBean.getAvatar();
                    // read mTattooBean.media
                    listMediaGetTattooBeanMedia = tattooBean.getMedia();
                    // read mTattooBean.nickname
                    nickname = tattooBean.getNickname();
                    // read mTattooBean.auditPassed
                    auditStatus = tattooBean.isAuditPassed();
                    // read mTattooBean.auditReason
                    auditReason = tattooBean.getAuditReason();
                }
        }
        // Each mask is the input's own bit OR 0x800. For example, 0x840 is comment bit 0x40 plus
        // 0x800, and 0xa00 is like bit 0x200 plus 0x800.
        if ((dirtyFlags & 0x840L) != 0) {
            this.mboundView01.setCommentCount(commentCount);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.mboundView01.setFavoriteCount(favoriteCount);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.mboundView01.setReadCount(readCount);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            this.mboundView01.setLikeCount(likeCount);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.mboundView02.setAuditStatus(auditStatus);
            this.mboundView02.setAuditReason(auditReason);
            // Passes the bean's media list, which may be null, together with index 0 to the shared
            // helper for the image view.
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.setTattooShowImage(this.mboundView1, listMediaGetTattooBeanMedia, 0);
            this.socialFeedTitle.setUserName(nickname);
            this.socialFeedTitle.setUserPic(avatar);
            this.socialFeedTitle.setTime(createtime);
        }
        // 0x900 is tattooContent bit 0x100 plus 0x800; the next masks cover isShowFollow (0x400),
        // isShowDelete (0x10) and isHasFollow (0x80).
        if ((dirtyFlags & 0x900L) != 0) {
            this.socialFeedContent.setContent(tattooContent);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.socialFeedTitle.setIsShowFollow(isShowFollow);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.socialFeedTitle.setIsShowDelete(isShowDelete);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.socialFeedTitle.setIsHasFollow(isHasFollow);
        }
        // Children are flushed after they receive their new values, so their views change in this
        // same pass rather than on a later frame.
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
        flag 2 (0x4L): readCount
        flag 3 (0x8L): favoriteCount
        flag 4 (0x10L): isShowDelete
        flag 5 (0x20L): tattooBean
        flag 6 (0x40L): commentCount
        flag 7 (0x80L): isHasFollow
        flag 8 (0x100L): tattooContent
        flag 9 (0x200L): likeCount
        flag 10 (0x400L): isShowFollow
        flag 11 (0x800L): null
    flag mapping end*/
}
