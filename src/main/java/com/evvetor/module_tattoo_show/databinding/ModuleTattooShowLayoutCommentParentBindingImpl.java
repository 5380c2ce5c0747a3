/*
 * Fills the parent comment row from five string variables. Each setter stores its value, sets its
 * bit in mDirtyFlags while holding this instance's lock, and requests a rebind. A later
 * executeBindings call takes and clears the bits and updates only the views whose bit is set. The
 * constructor maps the inflated tree into a fourteen-slot array, hands the slots to the superclass
 * fields in its parameter order, clears the binding tags, and calls invalidateAll so that the
 * first pass binds every view. Context is stored without setting any flag or updating any view.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.BR;
import com.evvetor.module_tattoo_show.R;

public class ModuleTattooShowLayoutCommentParentBindingImpl extends ModuleTattooShowLayoutCommentParentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and placed in slots 6 to 13. Slots 0
        // to 5 are the tagged bound views, so 14 is the smallest array size that holds slot 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_parent, 6);
        sViewsWithIds.put(R.id.iv_delete, 7);
        sViewsWithIds.put(R.id.cl_tool, 8);
        sViewsWithIds.put(R.id.iv_comment, 9);
        sViewsWithIds.put(R.id.tv_like_count, 10);
        sViewsWithIds.put(R.id.iv_praise, 11);
        sViewsWithIds.put(R.id.ll_control, 12);
        sViewsWithIds.put(R.id.tv_control_num, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleTattooShowLayoutCommentParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-element array from the root view using tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ModuleTattooShowLayoutCommentParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order exactly, or the wrong view is cast
        // and bound.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.emoji2.widget.EmojiTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.ivUser.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvPraiseNum.setTag(null);
        this.tvUsername.setTag(null);
        // Stores this binding on the root view so the same binding can be found from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, which every test in executeBindings includes, so this bit alone
                // refreshes all five views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before invalidateAll runs, because the field starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.commentCreateTime == variableId) {
            setCommentCreateTime((String) variable);
        }
        else if (BR.commentAvatar == variableId) {
            setCommentAvatar((String) variable);
        }
        else if (BR.commentContent == variableId) {
            setCommentContent((String) variable);
        }
        else if (BR.commentNickname == variableId) {
            setCommentNickname((String) variable);
        }
        else if (BR.likeCount == variableId) {
            setLikeCount((String) variable);
        }
        else if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentCreateTime(@Nullable String CommentCreateTime) {
        // Stores the value, sets its bit under the lock, notifies observers, and requests a
        // rebind, even when the value has not changed.
        this.mCommentCreateTime = CommentCreateTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentCreateTime);
        super.requestRebind();
    }
    public void setCommentAvatar(@Nullable String CommentAvatar) {
        this.mCommentAvatar = CommentAvatar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.commentAvatar);
        super.requestRebind();
    }
    public void setCommentContent(@Nullable String CommentContent) {
        this.mCommentContent = CommentContent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commentContent);
        super.requestRebind();
    }
    public void setCommentNickname(@Nullable String CommentNickname) {
        this.mCommentNickname = CommentNickname;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.commentNickname);
        super.requestRebind();
    }
    public void setLikeCount(@Nullable String LikeCount) {
        this.mLikeCount = LikeCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.likeCount);
        super.requestRebind();
    }
    public void setContext(@Nullable android.content.Context Context) {
        // Only stores the value. Flag 5 is never set, so a new context causes no rebind.
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests an update.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means bits set by later setters wait for the
            // next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentCreateTime = mCommentCreateTime;
        java.lang.String commentAvatar = mCommentAvatar;
        java.lang.String commentContent = mCommentContent;
        java.lang.String commentNickname = mCommentNickname;
        java.lang.String likeCount = mLikeCount;
        // After only setLikeCount, dirtyFlags is 0x10: 0x10 & 0x44 is 0, so the content is
        // skipped, and 0x10 & 0x50 is nonzero, so the like count is set.
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, commentContent);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The raw time string is handed to bindTattooTime, which decides how it is shown.
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.bindTattooTime(this.tvDate, commentCreateTime);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPraiseNum, likeCount);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // The avatar string goes to ivUser through the module's image loader.
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.loadTattooUserImage(this.ivUser, commentAvatar);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, commentNickname);
        }
    }
    /**
     * All ones until the constructor's invalidateAll call narrows it to 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentCreateTime
        flag 1 (0x2L): commentAvatar
        flag 2 (0x4L): commentContent
        flag 3 (0x8L): commentNickname
        flag 4 (0x10L): likeCount
        flag 5 (0x20L): context
        flag 6 (0x40L): null
    flag mapping end*/
}
