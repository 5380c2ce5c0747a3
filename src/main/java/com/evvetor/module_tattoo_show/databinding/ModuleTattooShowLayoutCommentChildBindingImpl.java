/*
 * Binds eight variables of a child comment row onto its views. Each setter stores its value, sets
 * that variable's bit in mDirtyFlags while holding this instance's lock, and requests a rebind. A
 * later executeBindings call reads and clears the bits and pushes only the changed values into
 * text views or the avatar image loader. The constructor maps the inflated view tree into a
 * sixteen-slot array, hands those views to the superclass fields, and calls invalidateAll so that
 * the first pass binds every view. Context is stored but sets no bit and updates no view.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.BR;
import com.evvetor.module_tattoo_show.R;

public class ModuleTattooShowLayoutCommentChildBindingImpl extends ModuleTattooShowLayoutCommentChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to their slot in the bindings array.
        // Slots 0 to 7 are the bound views whose tags the constructor clears, and slots 8 to 15
        // come from this map, so the array size of 16 must stay above the highest slot, 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_child, 8);
        sViewsWithIds.put(R.id.ll_reply_user, 9);
        sViewsWithIds.put(R.id.iv_delete, 10);
        sViewsWithIds.put(R.id.cl_tool, 11);
        sViewsWithIds.put(R.id.iv_comment, 12);
        sViewsWithIds.put(R.id.tv_like_count, 13);
        sViewsWithIds.put(R.id.iv_praise, 14);
        sViewsWithIds.put(R.id.cl_tool_all_expand, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ModuleTattooShowLayoutCommentChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 16-element array, placing each view at its
        // slot from either its tag or sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ModuleTattooShowLayoutCommentChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the superclass constructor's parameter order, because a
        // mismatch casts the wrong view and throws ClassCastException or binds the wrong widget.
        // The 0 local fields agrees with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (androidx.emoji2.widget.EmojiTextView) bindings[2]
            , (androidx.emoji2.widget.EmojiTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.ivUser.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvPraiseNum.setTag(null);
        this.tvUsername.setTag(null);
        this.tvUsername2.setTag(null);
        // Stores this binding on the root view so the same binding can be found from that view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings call writes all values, nulls
        // included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is flag 8, and every test in executeBindings ORs it with its own bit, so
                // this single bit runs all seven blocks; for example 0x100 & 0x104 is nonzero.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the constructor calls invalidateAll, the field still holds all ones, so this
            // reports pending work from the start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. An unknown id leaves variableSet false, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.replayAvatar == variableId) {
            setReplayAvatar((String) variable);
        }
        else if (BR.commentCreateTime == variableId) {
            setCommentCreateTime((String) variable);
        }
        else if (BR.replayNickname == variableId) {
            setReplayNickname((String) variable);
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
        else if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (BR.likeCount == variableId) {
            setLikeCount((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReplayAvatar(@Nullable String ReplayAvatar) {
        // Every dirtying setter follows the same order: store the value, set its bit under the
        // lock, notify property observers, then request a rebind. Setting an equal value again
        // still marks the variable dirty.
        this.mReplayAvatar = ReplayAvatar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.replayAvatar);
        super.requestRebind();
    }
    public void setCommentCreateTime(@Nullable String CommentCreateTime) {
        this.mCommentCreateTime = CommentCreateTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.commentCreateTime);
        super.requestRebind();
    }
    public void setReplayNickname(@Nullable String ReplayNickname) {
        this.mReplayNickname = ReplayNickname;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.replayNickname);
        super.requestRebind();
    }
    public void setCommentAvatar(@Nullable String CommentAvatar) {
        this.mCommentAvatar = CommentAvatar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.commentAvatar);
        super.requestRebind();
    }
    public void setCommentContent(@Nullable String CommentContent) {
        this.mCommentContent = CommentContent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.commentContent);
        super.requestRebind();
    }
    public void setCommentNickname(@Nullable String CommentNickname) {
        this.mCommentNickname = CommentNickname;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.commentNickname);
        super.requestRebind();
    }
    public void setContext(@Nullable android.content.Context Context) {
        // Only stores the value. Flag 6 is never set and no view reads the context, so this
        // triggers no rebind.
        this.mContext = Context;
    }
    public void setLikeCount(@Nullable String LikeCount) {
        this.mLikeCount = LikeCount;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.likeCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a setter that runs
        // afterwards marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String replayAvatar = mReplayAvatar;
        java.lang.String commentCreateTime = mCommentCreateTime;
        java.lang.String replayNickname = mReplayNickname;
        java.lang.String commentAvatar = mCommentAvatar;
        java.lang.String commentContent = mCommentContent;
        java.lang.String commentNickname = mCommentNickname;
        java.lang.String likeCount = mLikeCount;
        // After only setReplayAvatar, dirtyFlags is 0x1: 0x1 & 0x101 is 1, so the reply avatar
        // loads, while 0x1 & 0x110 is 0, so the content text is skipped.
        if ((dirtyFlags & 0x101L) != 0) {

            // The reply avatar goes to mboundView3, while the comment avatar further down goes to
            // ivUser.
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.loadTattooUserImage(this.mboundView3, replayAvatar);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // Null content is passed through unchanged to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, commentContent);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.bindTattooTime(this.tvDate, commentCreateTime);
        }
        // likeCount is bit 0x80; bit 0x40 belongs to context and is tested by no block.
        if ((dirtyFlags & 0x180L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPraiseNum, likeCount);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.loadTattooUserImage(this.ivUser, commentAvatar);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, commentNickname);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // The reply nickname goes to the second username view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername2, replayNickname);
        }
    }
    /**
     * The all-ones start value is replaced by invalidateAll in the constructor, leaving only 0x100
     * set.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): replayAvatar
        flag 1 (0x2L): commentCreateTime
        flag 2 (0x4L): replayNickname
        flag 3 (0x8L): commentAvatar
        flag 4 (0x10L): commentContent
        flag 5 (0x20L): commentNickname
        flag 6 (0x40L): context
        flag 7 (0x80L): likeCount
        flag 8 (0x100L): null
    flag mapping end*/
}
