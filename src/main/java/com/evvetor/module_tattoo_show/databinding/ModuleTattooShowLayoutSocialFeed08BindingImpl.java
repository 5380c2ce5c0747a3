/*
 * Binds a TattooShow post and a set of counts and flags onto a feed-item layout whose root holds
 * title, content, bottom-bar and audit sub-layouts plus a grid of image views. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and pushes only the changed values into the included bindings or the images.
 * Bit 0x400 means a full refresh and is tested alongside every value bit, so invalidateAll forces
 * every push.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.BR;
import com.evvetor.module_tattoo_show.TattooShowDataBindingUtils;
import com.dorrilix.lib_common.bean.Media;
import com.dorrilix.lib_common.bean.TattooShow;

public class ModuleTattooShowLayoutSocialFeed08BindingImpl extends ModuleTattooShowLayoutSocialFeed08Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Table for all 18 view slots. The root at index 0 includes four sub-layouts, which land
        // in slots 9 to 12 in the order title, content, bottom, legal.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"module_tattoo_show_layout_social_feed_title", "module_tattoo_show_layout_social_feed_content", "module_tattoo_show_layout_social_feed_bottom", "module_tattoo_show_layout_is_tattoo_legal"},
            new int[] {9, 10, 11, 12},
            new int[] {com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_title, com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_content, com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_bottom, com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_is_tattoo_legal});
        // Views located by id rather than by tag are mapped to slots 13 to 17: the four guidelines
        // and one image view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.verticalGuideline1, 13);
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.verticalGuideline2, 14);
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.horizontalGuideline1, 15);
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.horizontalGuideline2, 16);
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.image33, 17);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * The bottom-bar binding, which receives the favorite, read, comment and like counts during
     * executeBindings.
     */
    @NonNull
    private final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedBottomBinding mboundView01;
    /**
     * The audit sub-layout binding, which receives the bean's audit flag and reason.
     */
    @NonNull
    private final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutIsTattooLegalBinding mboundView02;

    /**
     * mapBindings walks the root view and fills an 18-slot array with views and included bindings,
     * using sIncludes and sViewsWithIds, then passes it to the private constructor.
     */
    public ModuleTattooShowLayoutSocialFeed08BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ModuleTattooShowLayoutSocialFeed08BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 in onFieldChange. The
        // casts must match the layout: slots 1 to 8 are the bound images, and 9 and 10 are the
        // title and content bindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.ruffian.library.widget.RImageView) bindings[1]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (com.ruffian.library.widget.RImageView) bindings[3]
            , (com.ruffian.library.widget.RImageView) bindings[4]
            , (com.ruffian.library.widget.RImageView) bindings[5]
            , (com.ruffian.library.widget.RImageView) bindings[6]
            , (com.ruffian.library.widget.RImageView) bindings[7]
            , (com.ruffian.library.widget.RImageView) bindings[8]
            , (com.ruffian.library.widget.RImageView) bindings[17]
            , (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding) bindings[10]
            , (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            );
        // Clears the lookup tags placed on these views in the layout, now that mapBindings has
        // found them.
        this.image11.setTag(null);
        this.image12.setTag(null);
        this.image13.setTag(null);
        this.image21.setTag(null);
        this.image22.setTag(null);
        this.image23.setTag(null);
        this.image31.setTag(null);
        this.image32.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedBottomBinding) bindings[11];
        // Registers each included binding as a child of this one. Bottom and legal are held only
        // in private fields here, while title and content are also public fields of the parent
        // type.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutIsTattooLegalBinding) bindings[12];
        setContainedBinding(this.mboundView02);
        setContainedBinding(this.socialFeedContent);
        setContainedBinding(this.socialFeedTitle);
        // Associates this binding with the root view, so a later lookup from that view finds this
        // binding.
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings pushes every value, including
        // nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the single 0x400 bit already selects every block in
                // executeBindings, so any pending value bits would add nothing.
                mDirtyFlags = 0x400L;
        }
        // The children keep their own dirty state, so each one is invalidated separately.
        socialFeedTitle.invalidateAll();
        socialFeedContent.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work on this binding, or on any of the four included bindings, counts as
            // pending.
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
        // Dispatches a variable id to its typed setter and returns false for any id this layout
        // does not declare. A value of the wrong type throws ClassCastException at the cast, while
        // null passes through to the setter.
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
     * Every setter follows the same steps: store the value, set its own bit under the lock, notify
     * property observers and schedule a rebind. For example, setFavoriteCount sets 0x4, so in
     * executeBindings only the 0x404 test passes and only the bottom bar is updated.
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
     * Bit 0x8 drives the largest block in executeBindings. When it is set, eight images, the audit
     * status and reason, the content and three title fields are all refreshed.
     */
    public void setTattooBean(@Nullable TattooShow TattooBean) {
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
        // Local ids 0 and 1 are the title and content child bindings. Only a change reported as
        // BR._all marks this binding dirty, and returning true tells the base class that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSocialFeedTitle((com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding) object, fieldId);
            case 1 :
                return onChangeSocialFeedContent((com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSocialFeedTitle(com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding SocialFeedTitle, int fieldId) {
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
        // Snapshots and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable field is read once into a local, so the whole pass works from one
        // consistent set of values.
        java.lang.String favoriteCount = mFavoriteCount;
        com.dorrilix.lib_common.bean.TattooShow tattooBean = mTattooBean;
        java.lang.Boolean isShowFollow = mIsShowFollow;
        java.lang.String readCount = mReadCount;
        java.lang.Boolean isShowDelete = mIsShowDelete;
        java.lang.String commentCount = mCommentCount;
        java.lang.Boolean isHasFollow = mIsHasFollow;
        java.lang.String likeCount = mLikeCount;
        java.lang.String createtime = null;
        java.lang.String avatar = null;
        java.lang.String content = null;
        java.lang.String auditReason = null;
        boolean auditPassed = false;
        java.lang.String userName = null;
        java.util.List<Media> media = null;

        // 0x408 means the bean bit or a full refresh. If the bean is null, the locals stay null
        // and false, and those values are still passed on below.
        if ((dirtyFlags & 0x408L) != 0) {



                if (tattooBean != null) {
                    // read tattooBean.createtime
                    createtime = tattooBean.getCreatetime();
                    // read tattooBean.avatar
                    avatar = tattooBean.getAvatar();
                    // read tattooBean.content
                    content = tattooBean.getContent();
                    // read tattooBean.auditReason
                    auditReason = tattooBean.getAuditReason();
                    // read tattooBean.media
                    media = tattooBean.getMedia();
                    // read tattooBean.nickname
                    userName = tattooBean.getNickname();
                    // read tattooBean.auditPassed
                    auditPassed = tattooBean.isAuditPassed();
                }
        }
        // Each remaining test pairs one value bit with 0x400. For example, after setLikeCount
        // alone the flags are 0x200, so only the 0x600 test passes and only the like count reaches
        // the bottom bar.
        if ((dirtyFlags & 0x404L) != 0) {
            this.mboundView01.setFavoriteCount(favoriteCount);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.socialFeedTitle.setIsShowFollow(isShowFollow);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.mboundView01.setReadCount(readCount);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.socialFeedTitle.setIsShowDelete(isShowDelete);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.mboundView01.setCommentCount(commentCount);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.socialFeedTitle.setIsHasFollow(isHasFollow);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.mboundView01.setLikeCount(likeCount);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // Media indices 0 to 7 map row by row onto images 11 through 32. The list may be null
            // or hold fewer than eight items, and setTattooShowImage receives it as is.
            TattooShowDataBindingUtils.setTattooShowImage(this.image11, media, 0);
            TattooShowDataBindingUtils.setTattooShowImage(this.image12, media, 1);
            TattooShowDataBindingUtils.setTattooShowImage(this.image13, media, 2);
            TattooShowDataBindingUtils.setTattooShowImage(this.image21, media, 3);
            TattooShowDataBindingUtils.setTattooShowImage(this.image22, media, 4);
            TattooShowDataBindingUtils.setTattooShowImage(this.image23, media, 5);
            TattooShowDataBindingUtils.setTattooShowImage(this.image31, media, 6);
            TattooShowDataBindingUtils.setTattooShowImage(this.image32, media, 7);
            this.mboundView02.setAuditStatus(auditPassed);
            this.mboundView02.setAuditReason(auditReason);
            this.socialFeedContent.setContent(content);
            this.socialFeedTitle.setUserName(userName);
            this.socialFeedTitle.setUserPic(avatar);
            this.socialFeedTitle.setTime(createtime);
        }
        // Runs after the child inputs are set, so the values pushed above take effect in this same
        // pass. It runs whatever the flags were.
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
