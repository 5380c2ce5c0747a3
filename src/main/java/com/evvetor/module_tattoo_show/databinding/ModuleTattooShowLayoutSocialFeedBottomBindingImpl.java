/*
 * Fills the bottom bar's four counter text views from four nullable strings. Each setter records a
 * bit in mDirtyFlags and schedules a rebind; executeBindings reads and clears the bits and writes
 * only the changed strings. The bar observes no fields of its own, so only these setters or
 * invalidateAll can cause a rebind.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvetor.module_tattoo_show.BR;

public class ModuleTattooShowLayoutSocialFeedBottomBindingImpl extends ModuleTattooShowLayoutSocialFeedBottomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids for views that have no binding expression take slots 5 to 10. Slots 1 to 4 are the
        // text views bound below and slot 0 is the root, which gives 11 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.tv_comment, 5);
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.tv_viewing_count, 6);
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.tv_collect_count, 7);
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.iv_collect, 8);
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.tv_like_count, 9);
        sViewsWithIds.put(com.evvetor.module_tattoo_show.R.id.iv_praise, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ModuleTattooShowLayoutSocialFeedBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ModuleTattooShowLayoutSocialFeedBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Clears the tag each bound view carried so mapBindings could locate it.
        this.tvCommentNum.setTag(null);
        this.tvPraiseNum.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x10 and schedules the first pass,
        // which fills all four text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is ORed into every test in executeBindings, so setting only this bit
                // rewrites all four texts on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A matched id is cast to String and stored; any other id returns false with nothing
        // changed.
        boolean variableSet = true;
        if (BR.readCount == variableId) {
            setReadCount((java.lang.String) variable);
        }
        else if (BR.favoriteCount == variableId) {
            setFavoriteCount((java.lang.String) variable);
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

    public void setReadCount(@Nullable java.lang.String ReadCount) {
        this.mReadCount = ReadCount;
        synchronized(this) {
            // Example: when the parent card passes a new read count, this sets 0x1. The next pass
            // then matches only 0x11 and rewrites the read-count text alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.readCount);
        super.requestRebind();
    }
    public void setFavoriteCount(@Nullable java.lang.String FavoriteCount) {
        this.mFavoriteCount = FavoriteCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.favoriteCount);
        super.requestRebind();
    }
    public void setCommentCount(@Nullable java.lang.String CommentCount) {
        this.mCommentCount = CommentCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commentCount);
        super.requestRebind();
    }
    public void setLikeCount(@Nullable java.lang.String LikeCount) {
        this.mLikeCount = LikeCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.likeCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the same lock the setters use, so a value set during this
            // pass is flagged for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String readCount = mReadCount;
        java.lang.String favoriteCount = mFavoriteCount;
        java.lang.String commentCount = mCommentCount;
        java.lang.String likeCount = mLikeCount;

        // The like count goes to tvPraiseNum, the favorite count to the slot-3 text view, the
        // comment count to tvCommentNum and the read count to the slot-2 text view. Each is gated
        // by its own bit OR 0x10, and a null string is passed through to setText.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPraiseNum, likeCount);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, favoriteCount);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentNum, commentCount);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, readCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): readCount
        flag 1 (0x2L): favoriteCount
        flag 2 (0x4L): commentCount
        flag 3 (0x8L): likeCount
        flag 4 (0x10L): null
    flag mapping end*/
}
