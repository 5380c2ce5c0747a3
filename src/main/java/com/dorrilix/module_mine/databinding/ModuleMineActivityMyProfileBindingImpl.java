/*
 * Fills the profile binding from an inflated view tree and tracks two bound variables, a
 * MyProfileVM view model and a UserInfo item. A table gives 41 id'd views slots 1 to 41, and the
 * root RelativeLayout takes slot 0 and becomes the parent's clParentView field. setVariable routes
 * each BR id to its setter, and each setter stores the value, sets its own dirty bit, notifies
 * listeners and requests a rebind. executeBindings only reads the two values into locals, so
 * setting them changes no view.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.BR;
import com.dorrilix.module_mine.R;

/**
 * Binds module_mine_activity_my_profile: slot 0 is the root, the views with ids take slots 1 to 41 in layout order.
 */
public class ModuleMineActivityMyProfileBindingImpl extends ModuleMineActivityMyProfileBinding {

    /**
     * No included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots follow layout order from 1. The two copies of the header views, those whose names
        // end in A, sit in slots 29 to 41 after the main content, which ends at slot 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.syz_refresh_layout, 1);
        sViewsWithIds.put(R.id.ncvMyProfile, 2);
        sViewsWithIds.put(R.id.ivBackground, 3);
        sViewsWithIds.put(R.id.ivAvatar, 4);
        sViewsWithIds.put(R.id.tvNickName, 5);
        sViewsWithIds.put(R.id.tvPersonalSign, 6);
        sViewsWithIds.put(R.id.tvInDay, 7);
        sViewsWithIds.put(R.id.llFocus, 8);
        sViewsWithIds.put(R.id.tvFollow, 9);
        sViewsWithIds.put(R.id.llFans, 10);
        sViewsWithIds.put(R.id.tvFans, 11);
        sViewsWithIds.put(R.id.llLike, 12);
        sViewsWithIds.put(R.id.tvLikeCount, 13);
        sViewsWithIds.put(R.id.llEdit, 14);
        sViewsWithIds.put(R.id.ivEdit, 15);
        sViewsWithIds.put(R.id.tvEdit, 16);
        sViewsWithIds.put(R.id.llFocusOrUnFocus, 17);
        sViewsWithIds.put(R.id.ivFocusOrUnFocus, 18);
        sViewsWithIds.put(R.id.tvFocusOrUnFocus, 19);
        sViewsWithIds.put(R.id.llAllUpdates, 20);
        sViewsWithIds.put(R.id.tvAllActivity, 21);
        sViewsWithIds.put(R.id.llEditPost, 22);
        sViewsWithIds.put(R.id.rvAllUpdates, 23);
        sViewsWithIds.put(R.id.llEmptyView, 24);
        sViewsWithIds.put(R.id.tvEmpty, 25);
        sViewsWithIds.put(R.id.rlTopFunc, 26);
        sViewsWithIds.put(R.id.ivBack, 27);
        sViewsWithIds.put(R.id.vTop, 28);
        sViewsWithIds.put(R.id.llHideTop, 29);
        sViewsWithIds.put(R.id.ivHideUIBack, 30);
        sViewsWithIds.put(R.id.ivBackgroundA, 31);
        sViewsWithIds.put(R.id.ivAvatarA, 32);
        sViewsWithIds.put(R.id.tvNickNameA, 33);
        sViewsWithIds.put(R.id.tvAllActivityA, 34);
        sViewsWithIds.put(R.id.clTopFunc, 35);
        sViewsWithIds.put(R.id.llEditA, 36);
        sViewsWithIds.put(R.id.ivEditA, 37);
        sViewsWithIds.put(R.id.tvEditA, 38);
        sViewsWithIds.put(R.id.llFocusOrUnFocusA, 39);
        sViewsWithIds.put(R.id.ivFocusOrUnFocusA, 40);
        sViewsWithIds.put(R.id.tvFocusOrUnFocusA, 41);
    }
    /**
     * Bit 0x1 means the view model changed, bit 0x2 that the item changed, and bit 0x4 is set by
     * invalidateAll. The initial value has all of them set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMineActivityMyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 42 covers the root at slot 0 plus the 41 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private ModuleMineActivityMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root itself, is the first parameter and becomes clParentView; no separate
        // root field exists here. The other slots are passed in field-name order, for example
        // ivAvatar from slot 4 and ivAvatarA from slot 32. A view type that no longer matches its
        // cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (com.dorrilix.framework.view.SyzRefreshLayout) bindings[1]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (androidx.emoji2.widget.EmojiTextView) bindings[5]
                , (androidx.emoji2.widget.EmojiTextView) bindings[33]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[28]
        );
        // The root reaches its field through the parent, so its tag is cleared through
        // clParentView before setRootTag stores this binding on it.
        this.clParentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x4 rather than 0x1 because bits 0x1 and 0x2 belong to the two variables.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any of the three bits is set, including after a setter call that has not
            // yet been rebound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Compares against the BR ids in turn. A value of the wrong type for a matched id throws
        // ClassCastException in the cast, and an unmatched id leaves variableSet false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrilix.module_mine.viewmodel.MyProfileVM) variable);
        } else if (BR.item == variableId) {
            setItem((com.dorrilix.lib_common.bean.UserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrilix.module_mine.viewmodel.MyProfileVM ViewModel) {
        // The field is written before the dirty bit, so a rebind triggered by that bit reads the
        // new value.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // ORs in the bit instead of assigning, so a pending item change is kept. For example,
            // setItem followed by setViewModel before a rebind leaves 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the viewModel property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable com.dorrilix.lib_common.bean.UserInfo Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x2 marks the item as changed; the bits of the other setters stay as they were.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of BR.item, then schedules a rebind.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes all pending bits and zeroes them under the lock, so a setter racing with this call
        // either lands in this pass or sets a bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables after clearing the flags; neither value is applied to any view.
        com.dorrilix.module_mine.viewmodel.MyProfileVM viewModel = mViewModel;
        com.dorrilix.lib_common.bean.UserInfo item = mItem;
    }
}
