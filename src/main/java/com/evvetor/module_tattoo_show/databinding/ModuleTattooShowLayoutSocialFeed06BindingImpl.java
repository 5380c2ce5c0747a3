/*
 * Binds one social feed item that has six image slots to its views and its four included layouts.
 * The constructor maps the inflated view tree into a 14-slot array, hands the views to the base
 * class, and registers the included bindings as children. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings takes the bits and clears them under a
 * lock, then pushes only the changed values into the images and the child bindings, and then runs
 * the children's bindings. Bit 0x400 means "rebind everything"; invalidateAll sets it, so the
 * first pass after construction writes every value.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvetor.module_tattoo_show.BR;
import com.evvetor.module_tattoo_show.R;
import com.evvetor.module_tattoo_show.TattooShowDataBindingUtils;

public class ModuleTattooShowLayoutSocialFeed06BindingImpl extends ModuleTattooShowLayoutSocialFeed06Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the four included layouts sit inside it at slots 7 to 10, in the
        // same order as the layout names and layout ids that follow.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[]{"module_tattoo_show_layout_social_feed_title", "module_tattoo_show_layout_social_feed_content", "module_tattoo_show_layout_social_feed_bottom", "module_tattoo_show_layout_is_tattoo_legal"},
                new int[]{7, 8, 9, 10},

                new int[]{R.layout.module_tattoo_show_layout_social_feed_title,
                        R.layout.module_tattoo_show_layout_social_feed_content,
                        R.layout.module_tattoo_show_layout_social_feed_bottom,
                        R.layout.module_tattoo_show_layout_is_tattoo_legal});

        // The three guidelines get slots 11 to 13 only so they can be found by id; no data is
        // bound to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verticalGuideline1, 11);
        sViewsWithIds.put(R.id.verticalGuideline2, 12);
        sViewsWithIds.put(R.id.horizontalGuideline, 13);
    }

    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    private final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedBottomBinding mboundView01;
    private final com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutIsTattooLegalBinding mboundView02;
    /**
     * Bit layout: 0x1 title child changed, 0x2 content child changed, 0x4 favoriteCount, 0x8
     * tattooBean, 0x10 isShowFollow, 0x20 readCount, 0x40 isShowDelete, 0x80 commentCount, 0x100
     * isHasFollow, 0x200 likeCount, 0x400 full rebind. The constructor's invalidateAll replaces
     * the -1 start value with 0x400.
     */
    private long mDirtyFlags = -1L;

    public ModuleTattooShowLayoutSocialFeed06BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 14 entries, using the includes and id
        // tables built in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ModuleTattooShowLayoutSocialFeed06BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, matching the two cases in onFieldChange.
        // The array entries are passed by position, so their order must follow the superclass
        // constructor's parameter order exactly.
        super(bindingComponent, root, 2,
                (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (com.ruffian.library.widget.RImageView) bindings[1]
                , (com.ruffian.library.widget.RImageView) bindings[2]
                , (com.ruffian.library.widget.RImageView) bindings[3]
                , (com.ruffian.library.widget.RImageView) bindings[4]
                , (com.ruffian.library.widget.RImageView) bindings[5]
                , (com.ruffian.library.widget.RImageView) bindings[6]
                , (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding) bindings[8]
                , (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
        );
        // Clears the view tags that mapBindings used to locate these views.
        this.image11.setTag(null);
        this.image12.setTag(null);
        this.image13.setTag(null);
        this.image21.setTag(null);
        this.image22.setTag(null);
        this.image23.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedBottomBinding) bindings[9];
        // Registers the included binding as a child of this one, so it takes part in this
        // binding's lifecycle handling.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutIsTattooLegalBinding) bindings[10];
        setContainedBinding(this.mboundView02);
        setContainedBinding(this.socialFeedContent);
        setContainedBinding(this.socialFeedTitle);
        // Stores this binding on the root view, so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any per-variable bits already set are dropped, because
            // 0x400 already covers all of them.
            mDirtyFlags = 0x400L;
        }
        socialFeedTitle.invalidateAll();
        socialFeedContent.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        // The children are invalidated first so that the single rebind requested here refreshes
        // them as well.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then each child in turn, and returns true at the
        // first pending one.
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the BR id and returns false for an id this layout does not declare. A
        // value of the wrong type fails at its cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.favoriteCount == variableId) {
            setFavoriteCount((java.lang.String) variable);
        } else if (BR.tattooBean == variableId) {
            setTattooBean((com.dorrilix.lib_common.bean.TattooShow) variable);
        } else if (BR.isShowFollow == variableId) {
            setIsShowFollow((java.lang.Boolean) variable);
        } else if (BR.readCount == variableId) {
            setReadCount((java.lang.String) variable);
        } else if (BR.isShowDelete == variableId) {
            setIsShowDelete((java.lang.Boolean) variable);
        } else if (BR.commentCount == variableId) {
            setCommentCount((java.lang.String) variable);
        } else if (BR.isHasFollow == variableId) {
            setIsHasFollow((java.lang.Boolean) variable);
        } else if (BR.likeCount == variableId) {
            setLikeCount((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFavoriteCount(@Nullable java.lang.String FavoriteCount) {
        // Example: after setFavoriteCount the flags hold 0x4, so the 0x404 test in executeBindings
        // matches and only mboundView01.setFavoriteCount runs; the other setters follow the same
        // pattern with their own bits.
        this.mFavoriteCount = FavoriteCount;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.favoriteCount);
        super.requestRebind();
    }

    @Override
    public void setTattooBean(@Nullable com.dorrilix.lib_common.bean.TattooShow TattooBean) {
        // Bit 0x8 gates the whole bean block in executeBindings, so one new bean updates six
        // images and six child properties.
        this.mTattooBean = TattooBean;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tattooBean);
        super.requestRebind();
    }

    @Override
    public void setIsShowFollow(@Nullable java.lang.Boolean IsShowFollow) {
        this.mIsShowFollow = IsShowFollow;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isShowFollow);
        super.requestRebind();
    }

    @Override
    public void setReadCount(@Nullable java.lang.String ReadCount) {
        this.mReadCount = ReadCount;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.readCount);
        super.requestRebind();
    }

    @Override
    public void setIsShowDelete(@Nullable java.lang.Boolean IsShowDelete) {
        this.mIsShowDelete = IsShowDelete;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isShowDelete);
        super.requestRebind();
    }

    @Override
    public void setCommentCount(@Nullable java.lang.String CommentCount) {
        this.mCommentCount = CommentCount;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.commentCount);
        super.requestRebind();
    }

    @Override
    public void setIsHasFollow(@Nullable java.lang.Boolean IsHasFollow) {
        this.mIsHasFollow = IsHasFollow;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isHasFollow);
        super.requestRebind();
    }

    @Override
    public void setLikeCount(@Nullable java.lang.String LikeCount) {
        this.mLikeCount = LikeCount;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.likeCount);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down to all four children, so each of them observes the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        socialFeedTitle.setLifecycleOwner(lifecycleOwner);
        socialFeedContent.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 map to the title and content children. Any other id returns
        // false, which means no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSocialFeedTitle((com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding) object, fieldId);
            case 1:
                return onChangeSocialFeedContent((com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSocialFeedTitle(com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBinding SocialFeedTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Changes to a single property of the
        // child are ignored, and the method returns false for them.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSocialFeedContent(com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBinding SocialFeedContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared while the lock is held, so a setter that runs on
        // another thread during this pass sets bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals so the whole pass works on one consistent set of
        // values.
        java.lang.String favoriteCount = mFavoriteCount;
        com.dorrilix.lib_common.bean.TattooShow tattooBean = mTattooBean;
        java.lang.Boolean isShowFollow = mIsShowFollow;
        java.lang.String readCount = mReadCount;
        java.lang.Boolean isShowDelete = mIsShowDelete;
        java.lang.String commentCount = mCommentCount;
        java.lang.Boolean isHasFollow = mIsHasFollow;
        java.lang.String likeCount = mLikeCount;

        // These defaults are what gets pushed when tattooBean is null: null strings and media, and
        // auditPassed false.
        java.lang.String createtime = null;
        java.lang.String avatar = null;
        java.lang.String content = null;
        boolean auditPassed = false;
        java.lang.String auditReason = null;
        java.util.List<com.dorrilix.lib_common.bean.Media> media = null;
        java.lang.String nickname = null;


        // 0x408 is the full-rebind bit 0x400 plus the tattooBean bit 0x8.
        if ((dirtyFlags & 0x408L) != 0) {


            if (tattooBean != null) {
                // read tattooBean.createtime
                createtime = tattooBean.getCreatetime();
                // read tattooBean.avatar
                avatar = tattooBean.getAvatar();
                // read tattooBean.content
                content = tattooBean.getContent();
                // read tattooBean.auditPassed
                auditPassed = tattooBean.isAuditPassed();
                // read tattooBean.auditReason
                auditReason = tattooBean.getAuditReason();
                // read tattooBean.media
                media = tattooBean.getMedia();
                // read tattooBean.nickname
                nickname = tattooBean.getNickname();
            }
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // The third argument picks the media item for each slot in row-major order: image11
            // gets index 0, and image23 gets index 5.
            TattooShowDataBindingUtils.setTattooShowImage(this.image11, media, 0);
            TattooShowDataBindingUtils.setTattooShowImage(this.image12, media, 1);
            TattooShowDataBindingUtils.setTattooShowImage(this.image13, media, 2);
            TattooShowDataBindingUtils.setTattooShowImage(this.image21, media, 3);
            TattooShowDataBindingUtils.setTattooShowImage(this.image22, media, 4);
            TattooShowDataBindingUtils.setTattooShowImage(this.image23, media, 5);
            this.mboundView02.setAuditStatus(auditPassed);
            this.mboundView02.setAuditReason(auditReason);
            this.socialFeedContent.setContent(content);
            this.socialFeedTitle.setUserName(nickname);
            this.socialFeedTitle.setUserPic(avatar);
            this.socialFeedTitle.setTime(createtime);
        }
        // 0x600 is 0x400 plus likeCount's 0x200. Each test below pairs the full-rebind bit with
        // one variable's bit in the same way.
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
        // Runs the children's pending bindings now, so the whole item is up to date when this pass
        // ends rather than on a later frame.
        executeBindingsOn(socialFeedTitle);
        executeBindingsOn(socialFeedContent);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
}
