/*
 * Binds one social-feed card. The card is a root linear layout holding two images and four
 * included sub-layouts (title, content, bottom counters and audit notice), and the code pushes a
 * tattoo record and seven loose values into them. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and forwards only the values whose bits are set. invalidateAll sets a separate 0x400
 * bit that every mask in executeBindings includes, so a full pass refreshes everything. Lifecycle
 * owners, invalidation, pending checks and binding execution are all passed down to the four
 * included bindings so they stay in step with this one.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvetor.module_tattoo_show.BR;

public class ModuleTattooShowLayoutSocialFeed02BindingImpl extends ModuleTattooShowLayoutSocialFeed02Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // All four includes hang off the root (slot 0) and fill binding-array slots 3 to 6 in the
        // order title, content, bottom, audit; with slots 1 and 2 taken by the images the array
        // needs 7 entries, matching the count passed to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"module_tattoo_show_layout_social_feed_title", "module_tattoo_show_layout_social_feed_content", "module_tattoo_show_layout_social_feed_bottom", "module_tattoo_show_layout_is_tattoo_legal"},
            new int[] {3, 4, 5, 6},
            new int[] {com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_title, com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_content, com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_bottom, com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_is_tattoo_legal});
        // No view is located by id alone; every mapped view comes from the include table or a
        // tagged view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedBottomBinding mboundView01;
    @NonNull
    private final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutIsTattooLegalBinding mboundView02;

    public ModuleTattooShowLayoutSocialFeed02BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 7-entry array; the private constructor
        // then casts entries by fixed index, so the include table above and these casts must
        // agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ModuleTattooShowLayoutSocialFeed02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields: slot 0 is the title binding and slot 1
        // the content binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.ruffian.library.widget.RImageView) bindings[1]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding) bindings[4]
            , (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding) bindings[3]
            );
        // Tags are reset to null once the views are mapped, so these views carry no leftover tag.
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedBottomBinding) bindings[5];
        // Each included binding is registered as a child of this one so the library treats it as
        // part of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutIsTattooLegalBinding) bindings[6];
        setContainedBinding(this.mboundView02);
        setContainedBinding(this.socialFeedContent);
        setContainedBinding(this.socialFeedTitle);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x400 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any earlier bits are covered anyway because 0x400 is
                // part of every mask in executeBindings.
                mDirtyFlags = 0x400L;
        }
        // Children are invalidated too, so their next pass also redraws all of their own views.
        socialFeedTitle.invalidateAll();
        socialFeedContent.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as this binding or any included one still has unapplied
            // changes, checking in this order and stopping at the first hit.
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
            setTattooBean((com.dorrilix.lib_common.bean.TattooShow) variable);
        }
        else if (BR.commentCount == variableId) {
            setCommentCount((String) variable);
        }
        else if (BR.isHasFollow == variableId) {
            setIsHasFollow((Boolean) variable);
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

    /**
     * Every setter follows this pattern with its own bit: readCount 0x4, favoriteCount 0x8,
     * isShowDelete 0x10, tattooBean 0x20, commentCount 0x40, isHasFollow 0x80, likeCount 0x100,
     * isShowFollow 0x200; only the flag update is synchronized, not the field write.
     */
    @Override
    public void setReadCount(@Nullable String ReadCount) {
        this.mReadCount = ReadCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setters
        // called together collapse into one pass.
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
    public void setTattooBean(@Nullable com.dorrilix.lib_common.bean.TattooShow TattooBean) {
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
    public void setLikeCount(@Nullable String LikeCount) {
        this.mLikeCount = LikeCount;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.likeCount);
        super.requestRebind();
    }
    @Override
    public void setIsShowFollow(@Nullable Boolean IsShowFollow) {
        this.mIsShowFollow = IsShowFollow;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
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
        // Only the two observed includes have local ids; any other id returns false, meaning no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSocialFeedTitle((com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding) object, fieldId);
            case 1 :
                return onChangeSocialFeedContent((com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSocialFeedTitle(com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding SocialFeedTitle, int fieldId) {
        // Only a whole-binding change (BR._all) counts; bit 0x1 is not tested by any mask in
        // executeBindings, so it just makes the flags non-zero, letting the pass run and refresh
        // the children through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSocialFeedContent(com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding SocialFeedContent, int fieldId) {
        // Same as the title handler, with bit 0x2.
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
        // Flags are copied and cleared under the lock so a setter running at the same time sets
        // bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once so every part of this pass uses the same values.
        java.lang.String readCount = mReadCount;
        java.lang.String favoriteCount = mFavoriteCount;
        java.lang.Boolean isShowDelete = mIsShowDelete;
        com.dorrilix.lib_common.bean.TattooShow tattooBean = mTattooBean;
        java.lang.String commentCount = mCommentCount;
        java.lang.Boolean isHasFollow = mIsHasFollow;
        java.lang.String likeCount = mLikeCount;
        java.lang.Boolean isShowFollow = mIsShowFollow;
        java.lang.String tattooBeanCreatetime = null;
        java.lang.String tattooBeanAuditReason = null;
        java.lang.String tattooBeanAvatar = null;
        java.lang.String tattooBeanNickname = null;
        boolean tattooBeanAuditPassed = false;
        java.lang.String tattooBeanContent = null;
        java.util.List<com.dorrilix.lib_common.bean.Media> tattooBeanMedia = null;

        // 0x420 is the tattooBean bit 0x20 plus the full-invalidation bit 0x400; when tattooBean
        // is null the locals keep null and false, so the images get a null media list and the
        // audit status becomes false.
        if ((dirtyFlags & 0x420L) != 0) {
            if (tattooBean != null) {
                // read tattooBean.createtime
                tattooBeanCreatetime = tattooBean.getCreatetime();
                // read tattooBean.avatar
                tattooBeanAvatar = tattooBean.getAvatar();
                // read tattooBean.media
                tattooBeanMedia = tattooBean.getMedia();
                // read tattooBean.nickname
                tattooBeanNickname = tattooBean.getNickname();
                // read tattooBean.isAuditPassed()
                tattooBeanAuditPassed = tattooBean.isAuditPassed();
                // read tattooBean.content
                tattooBeanContent = tattooBean.getContent();
                // read tattooBean.auditReason
                tattooBeanAuditReason = tattooBean.getAuditReason();
            }
        }

        // Example: after only setLikeCount the flags are 0x100; 0x100 & 0x420 is 0, so images,
        // title and content are left alone, while 0x100 & 0x500 is non-zero, so only the bottom
        // bar's like count is updated.
        if ((dirtyFlags & 0x420L) != 0) {
            // The third argument picks which media entry feeds each image: index 0 for the first,
            // index 1 for the second.
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.setTattooShowImage(this.imageView1, tattooBeanMedia, 0);
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.setTattooShowImage(this.imageView2, tattooBeanMedia, 1);
            this.mboundView02.setAuditStatus(tattooBeanAuditPassed);
            this.mboundView02.setAuditReason(tattooBeanAuditReason);
            this.socialFeedContent.setContent(tattooBeanContent);
            this.socialFeedTitle.setUserName(tattooBeanNickname);
            this.socialFeedTitle.setUserPic(tattooBeanAvatar);
            this.socialFeedTitle.setTime(tattooBeanCreatetime);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            this.mboundView01.setLikeCount(likeCount);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            this.mboundView01.setFavoriteCount(favoriteCount);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            this.mboundView01.setReadCount(readCount);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            this.mboundView01.setCommentCount(commentCount);
        }
        // Each remaining block tests its own variable's bit together with 0x400.
        if ((dirtyFlags & 0x600L) != 0) {

            this.socialFeedTitle.setIsShowFollow(isShowFollow);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            this.socialFeedTitle.setIsShowDelete(isShowDelete);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.socialFeedTitle.setIsHasFollow(isHasFollow);
        }
        // Pending changes in the includes are applied now, in the same pass, so the included views
        // update together with this one.
        executeBindingsOn(socialFeedTitle);
        executeBindingsOn(socialFeedContent);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
