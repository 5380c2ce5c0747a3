/*
 * Implements the feed header binding with a seven-bit dirty word. Bits 0x1 through 0x20 mark the
 * six values, and 0x40 forces a full redraw. Each setter stores its value, sets its bit and asks
 * for a rebind, and setVariable routes generic variable ids to those setters. executeBindings
 * takes and clears the flags under the lock and unboxes the Boolean flags, reading null as false.
 * It calls each view adapter only when one of that adapter's input bits or 0x40 is set, so a
 * single changed value touches only the views that depend on it.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.BR;
import com.evvetor.module_tattoo_show.R;

public class ModuleTattooShowLayoutSocialFeedTitleBindingImpl extends ModuleTattooShowLayoutSocialFeedTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cl_user is looked up by id into slot 8. It is the one mapped view whose tag is not
        // cleared below, since no expression targets it.
        sViewsWithIds.put(R.id.cl_user, 8);
    }

    public ModuleTattooShowLayoutSocialFeedTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots: index 0 is the root userInfo, indexes 1 to 7 are the views
        // that carry expressions, and index 8 is cl_user.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ModuleTattooShowLayoutSocialFeedTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: btnFollow is 4, clUser 8, ivFollow
        // 5, ivUser 1, rvDelete 7, tvFollow 6, tvName 2, tvTime 3 and userInfo 0.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.ruffian.library.widget.RImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.emoji2.widget.EmojiTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[0]
            );
        this.btnFollow.setTag(null);
        this.ivFollow.setTag(null);
        this.ivUser.setTag(null);
        this.rvDelete.setTag(null);
        this.tvFollow.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.userInfo.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, replacing the all-ones start value with 0x40 so
        // the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // An id this layout does not declare returns false and leaves every value unchanged. A
        // value of the wrong type fails with a ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.isShowDelete == variableId) {
            setIsShowDelete((Boolean) variable);
        }
        else if (BR.userName == variableId) {
            setUserName((String) variable);
        }
        else if (BR.userPic == variableId) {
            setUserPic((String) variable);
        }
        else if (BR.isHasFollow == variableId) {
            setIsHasFollow((Boolean) variable);
        }
        else if (BR.time == variableId) {
            setTime((String) variable);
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
     * Every setter follows the same three steps: store the value, set its own bit under the lock,
     * then notify observers of the property and schedule a redraw. The views are updated later in
     * executeBindings, not inside the setter.
     */
    public void setIsShowDelete(@Nullable Boolean IsShowDelete) {
        this.mIsShowDelete = IsShowDelete;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isShowDelete);
        super.requestRebind();
    }
    public void setUserName(@Nullable String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userName);
        super.requestRebind();
    }
    public void setUserPic(@Nullable String UserPic) {
        this.mUserPic = UserPic;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userPic);
        super.requestRebind();
    }
    public void setIsHasFollow(@Nullable Boolean IsHasFollow) {
        this.mIsHasFollow = IsHasFollow;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isHasFollow);
        super.requestRebind();
    }
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }
    public void setIsShowFollow(@Nullable Boolean IsShowFollow) {
        this.mIsShowFollow = IsShowFollow;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isShowFollow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing in one locked step means a setter called during this pass sets a
            // fresh bit for the next pass instead of having it wiped.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowDelete = mIsShowDelete;
        java.lang.String userName = mUserName;
        java.lang.String userPic = mUserPic;
        java.lang.Boolean isHasFollow = mIsHasFollow;
        // The unboxed copies default to false and are recomputed only when a related bit is set. A
        // view whose bit is clear never reads them.
        boolean androidXDatabindingViewDataBindingSafeUnboxIsShowFollow = false;
        java.lang.Boolean isShowFollow = mIsShowFollow;
        java.lang.String time = mTime;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsShowDelete = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsHasFollow = false;

        // The 0x41 mask means isShowDelete changed or a full redraw is due. safeUnbox turns a null
        // flag into false, so a null delete state draws the same as false.
        if ((dirtyFlags & 0x41L) != 0) {
                    androidXDatabindingViewDataBindingSafeUnboxIsShowDelete = androidx.databinding.ViewDataBinding.safeUnbox(isShowDelete);
        }
        // The 0x68 mask joins isHasFollow 0x8, isShowFollow 0x20 and 0x40, because the follow
        // button needs both flags. For example, setIsShowFollow(true) alone gives 0x20, and 0x20 &
        // 0x68 is nonzero, so isHasFollow is also re-read from its stored value.
        if ((dirtyFlags & 0x68L) != 0) {
                    androidXDatabindingViewDataBindingSafeUnboxIsHasFollow = androidx.databinding.ViewDataBinding.safeUnbox(isHasFollow);
                    androidXDatabindingViewDataBindingSafeUnboxIsShowFollow = androidx.databinding.ViewDataBinding.safeUnbox(isShowFollow);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.isShowDeleteBtn(this.rvDelete, androidXDatabindingViewDataBindingSafeUnboxIsShowDelete);
        }
        // With the 0x42 mask, the name text is set only when userName changed or on a full redraw.
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userName);
        }
        // The 0x50 mask is the time bit 0x10 plus 0x40. The string is passed exactly as stored,
        // null included.
        if ((dirtyFlags & 0x50L) != 0) {
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.bindTattooTime(this.tvTime, time);
        }
        // The 0x48 mask reacts only to isHasFollow and a full redraw. With flags 0x20 from
        // setIsShowFollow, 0x20 & 0x48 is 0, so the follow icon and text stay as they are while
        // the button below is redrawn.
        if ((dirtyFlags & 0x48L) != 0) {
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.isShowFollowImg(this.ivFollow, androidXDatabindingViewDataBindingSafeUnboxIsHasFollow);
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.isShowFollowTxt(this.tvFollow, androidXDatabindingViewDataBindingSafeUnboxIsHasFollow);
        }
        // With the 0x44 mask, the user picture is reloaded only when userPic changed or on a full
        // redraw.
        if ((dirtyFlags & 0x44L) != 0) {
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.loadTattooUserImage(this.ivUser, userPic);
        }
        // The button uses both unboxed flags, which is why both are computed under the same 0x68
        // mask above.
        if ((dirtyFlags & 0x68L) != 0) {
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.isShowFollowBtn(this.btnFollow, androidXDatabindingViewDataBindingSafeUnboxIsShowFollow, androidXDatabindingViewDataBindingSafeUnboxIsHasFollow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowDelete
        flag 1 (0x2L): userName
        flag 2 (0x4L): userPic
        flag 3 (0x8L): isHasFollow
        flag 4 (0x10L): time
        flag 5 (0x20L): isShowFollow
        flag 6 (0x40L): null
    flag mapping end*/
}
