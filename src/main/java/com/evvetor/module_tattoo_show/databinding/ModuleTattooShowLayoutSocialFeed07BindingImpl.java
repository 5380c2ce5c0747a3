/*
 * Binds a tattoo-show post and its count and flag values onto a layout that has seven image views,
 * a title, a content block, a bottom bar and an audit-status block. The last four of these are
 * included child bindings. Each setter stores its value, ORs one bit into mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits under the object lock and pushes
 * only the values whose bit, or the invalidate-all bit 0x400, is set. The post supplies the
 * images, content, author name, avatar, time and audit fields; the four count strings go to the
 * bottom bar and the three Boolean flags go to the title.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.evvetor.module_tattoo_show.BR;
import com.evvetor.module_tattoo_show.R;
import com.ruffian.library.widget.RImageView;

/**
 * Implements the abstract setters of ModuleTattooShowLayoutSocialFeed07Binding; its dirty bits
 * follow the flag mapping at the end of the class.
 */
public class ModuleTattooShowLayoutSocialFeed07BindingImpl extends ModuleTattooShowLayoutSocialFeed07Binding {

    /**
     * Lists the four layouts included under the root at slot 0, and the slots 8 to 11 of the
     * bindings array that receive their child bindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the total number of slots in the bindings array, the same count passed to
        // mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
            new String[] {"module_tattoo_show_layout_social_feed_title", "module_tattoo_show_layout_social_feed_content", "module_tattoo_show_layout_social_feed_bottom", "module_tattoo_show_layout_is_tattoo_legal"},
            new int[] {8,9,10,11},
            new int[] {R.layout.module_tattoo_show_layout_social_feed_title,
                R.layout.module_tattoo_show_layout_social_feed_content,
                R.layout.module_tattoo_show_layout_social_feed_bottom,
                R.layout.module_tattoo_show_layout_is_tattoo_legal});
        // Maps view ids that carry no binding expression to fixed slots 12 to 17, so the
        // constructor can take them out of the bindings array by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verticalGuideline1, 12);
        sViewsWithIds.put(R.id.verticalGuideline2, 13);
        sViewsWithIds.put(R.id.horizontalGuideline1, 14);
        sViewsWithIds.put(R.id.horizontalGuideline2, 15);
        sViewsWithIds.put(R.id.image32, 16);
        sViewsWithIds.put(R.id.image33, 17);
    }

    /**
     * Root LinearLayoutCompat, taken from slot 0.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mRootLayout;
    /**
     * Bottom-bar child binding from slot 10; it receives the four count strings in
     * executeBindings.
     */
    @NonNull
    private final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedBottomBinding mboundView101;
    /**
     * Audit-status child binding from slot 11; it receives the audit result and the audit reason
     * of tattooBean.
     */
    @NonNull
    private final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutIsTattooLegalBinding mboundView111;

    // Holds the pending bind flags.
    private long mDirtyFlags = -1L;

    /**
     * Fills an 18-slot array with the root in slot 0, views with binding expressions in slots 1 to
     * 7, the included bindings in 8 to 11 and the id-only views in 12 to 17, then hands it to the
     * private constructor.
     */
    public ModuleTattooShowLayoutSocialFeed07BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ModuleTattooShowLayoutSocialFeed07BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: the title and content child bindings, which
        // onFieldChange handles as ids 0 and 1. Slots are passed in the order of the base
        // constructor's parameters, so slot 14 becomes horizontalGuideline1 and slot 12 becomes
        // verticalGuideline1.
        super(bindingComponent, root, 2
            , (Guideline) bindings[14]
            , (Guideline) bindings[15]
            , (RImageView) bindings[1]
            , (RImageView) bindings[2]
            , (RImageView) bindings[3]
            , (RImageView) bindings[4]
            , (RImageView) bindings[5]
            , (RImageView) bindings[6]
            , (RImageView) bindings[7]
            , (RImageView) bindings[16]
            , (RImageView) bindings[17]
            , (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding) bindings[9]
            , (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding) bindings[8]
            , (Guideline) bindings[12]
            , (Guideline) bindings[13]
            );
        // Clears the tags that were used to locate these image views, now that each is held in a
        // field.
        this.image11.setTag(null);
        this.image12.setTag(null);
        this.image13.setTag(null);
        this.image21.setTag(null);
        this.image22.setTag(null);
        this.image23.setTag(null);
        this.image31.setTag(null);
        this.mRootLayout = (LinearLayoutCompat) bindings[0];
        this.mRootLayout.setTag(null);
        this.mboundView101 = (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedBottomBinding) bindings[10];
        // Makes this binding the container of the child, so the child's rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView101);
        this.mboundView111 = (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutIsTattooLegalBinding) bindings[11];
        setContainedBinding(this.mboundView111);
        setContainedBinding(this.socialFeedContent);
        setContainedBinding(this.socialFeedTitle);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings pushes every value, including
        // nulls for variables never set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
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

    /**
     * Every setter keeps the same order: store the value, set its own dirty bit under the lock,
     * notify property observers, then request a rebind. favoriteCount uses bit 0x4.
     */
    @Override
    public void setFavoriteCount(@Nullable java.lang.String FavoriteCount) {
        this.mFavoriteCount = FavoriteCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.favoriteCount);
        super.requestRebind();
    }
    /**
     * Bit 0x8 makes executeBindings re-read every field of the post and refresh the images and the
     * title, content and audit children.
     */
    @Override
    public void setTattooBean(@Nullable com.dorrilix.lib_common.bean.TattooShow TattooBean) {
        this.mTattooBean = TattooBean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tattooBean);
        super.requestRebind();
    }
    /**
     * Bit 0x10 refreshes only the title's follow visibility.
     */
    @Override
    public void setIsShowFollow(@Nullable java.lang.Boolean IsShowFollow) {
        this.mIsShowFollow = IsShowFollow;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isShowFollow);
        super.requestRebind();
    }
    /**
     * Bit 0x20 refreshes only the bottom bar's read count.
     */
    @Override
    public void setReadCount(@Nullable java.lang.String ReadCount) {
        this.mReadCount = ReadCount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.readCount);
        super.requestRebind();
    }
    /**
     * Bit 0x40 refreshes only the title's delete visibility.
     */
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
    /**
     * Bit 0x100 refreshes only the title's followed state.
     */
    @Override
    public void setIsHasFollow(@Nullable java.lang.Boolean IsHasFollow) {
        this.mIsHasFollow = IsHasFollow;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isHasFollow);
        super.requestRebind();
    }
    /**
     * Bit 0x200 refreshes only the bottom bar's like count.
     */
    @Override
    public void setLikeCount(@Nullable java.lang.String LikeCount) {
        this.mLikeCount = LikeCount;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.likeCount);
        super.requestRebind();
    }

    /**
     * Passes the same owner to all four child bindings, so their lifecycle-aware observation
     * follows this binding's owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        socialFeedTitle.setLifecycleOwner(lifecycleOwner);
        socialFeedContent.setLifecycleOwner(lifecycleOwner);
        mboundView101.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Replaces all pending bits with 0x400, which every mask in executeBindings includes. It then
     * invalidates each child before requesting one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        socialFeedTitle.invalidateAll();
        socialFeedContent.invalidateAll();
        mboundView101.invalidateAll();
        mboundView111.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or any child has pending work; the checks stop at the
     * first true.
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
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Local id 0 is the title binding and id 1 is the content binding; changes from any other id
     * are ignored.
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
    /**
     * Only a whole-object change (BR._all) is accepted. It sets bit 0x1, which no mask in
     * executeBindings tests, so it causes a rebind but selects no setter here.
     */
    private boolean onChangeSocialFeedTitle(com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding SocialFeedTitle, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Same rule as the title handler, using bit 0x2.
     */
    private boolean onChangeSocialFeedContent(com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding SocialFeedContent, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a setter called during this pass marks a
     * new pass instead of being lost. It then reads each variable once into a local.
     */
    @Override
    protected void executeBindings() {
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
        java.lang.String tattooBeanCreatetime = null;
        // 0x408 is tattooBean's bit 0x8 plus invalidate-all 0x400. After setTattooBean alone the
        // flags are 0x8 and this is nonzero; after setLikeCount alone, 0x200 & 0x408 is 0.
        long tattooBeanDirtyFlags = dirtyFlags & 0x408L;
        java.lang.String tattooBeanAvatar = null;
        java.lang.String tattooBeanContent = null;
        java.lang.String tattooBeanAuditReason = null;
        java.util.List<com.dorrilix.lib_common.bean.Media> tattooBeanMedia = null;
        boolean tattooBeanAuditPassed = false;
        java.lang.String tattooBeanNickname = null;
        boolean tattooBeanisAuditPassed = false;

        if (tattooBeanDirtyFlags != 0) {
            // With a null post every derived value keeps its default (null strings, a null media
            // list and a false audit status), and these defaults are still pushed to the views
            // below.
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
                // read tattooBean.isAuditPassed
                tattooBeanAuditPassed = tattooBean.isAuditPassed();
            }


            // read tattooBean.isAuditPassed
            tattooBeanisAuditPassed = tattooBeanAuditPassed;
        }
        // Media indexes 0 to 6 feed image11 through image31 in that order. The post's audit,
        // content, name, avatar and time fields go to the child bindings.
        if ((dirtyFlags & 0x408L) != 0) {

            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.setTattooShowImage(this.image11, tattooBeanMedia, 0);
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.setTattooShowImage(this.image12, tattooBeanMedia, 1);
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.setTattooShowImage(this.image13, tattooBeanMedia, 2);
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.setTattooShowImage(this.image21, tattooBeanMedia, 3);
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.setTattooShowImage(this.image22, tattooBeanMedia, 4);
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.setTattooShowImage(this.image23, tattooBeanMedia, 5);
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.setTattooShowImage(this.image31, tattooBeanMedia, 6);
            mboundView111.setAuditStatus(tattooBeanisAuditPassed);
            mboundView111.setAuditReason(tattooBeanAuditReason);
            socialFeedContent.setContent(tattooBeanContent);
            socialFeedTitle.setUserName(tattooBeanNickname);
            socialFeedTitle.setUserPic(tattooBeanAvatar);
            socialFeedTitle.setTime(tattooBeanCreatetime);
        }
        // Each remaining block pairs one variable's bit with 0x400, so a value is pushed when it
        // was set or on a full invalidate. For example, 0x600 is likeCount's 0x200 plus 0x400.
        if ((dirtyFlags & 0x600L) != 0) {

            mboundView101.setLikeCount(likeCount);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            mboundView101.setFavoriteCount(favoriteCount);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            mboundView101.setReadCount(readCount);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            mboundView101.setCommentCount(commentCount);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            socialFeedTitle.setIsShowFollow(isShowFollow);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            socialFeedTitle.setIsShowDelete(isShowDelete);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            socialFeedTitle.setIsHasFollow(isHasFollow);
        }
        // Runs the children's pending bindings after their inputs were set above, so they show the
        // new values in this same pass.
        executeBindingsOn(socialFeedTitle);
        executeBindingsOn(socialFeedContent);
        executeBindingsOn(mboundView101);
        executeBindingsOn(mboundView111);
    }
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
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
