/*
 * Connects the personal-information layout's views to the typed fields of its parent binding and
 * tracks whether a rebind is pending. The constructor looks up each view through the static
 * id-to-slot table and passes the views to the parent constructor. It then tags the root and marks
 * the binding dirty. The dirty flag is guarded by the instance lock: invalidateAll sets it and
 * executeBindings clears it, and no view value is written along the way. Variables and observed
 * fields are both refused, so the binding only holds view references.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.BR;
import com.dorrilix.module_mine.R;

/**
 * Binds module_mine_activity_personal_information: slot 0 is the root, the views with ids take slots 1 to 22 in layout order.
 */
public class ModuleMineActivityPersonalInformationBindingImpl extends ModuleMineActivityPersonalInformationBinding {

    /**
     * No included layouts are described, so mapBindings receives null and maps only the ids listed
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its index in the bindings array that mapBindings fills. Every index
        // here must stay below the 23 passed to mapBindings, and the constructor's casts rely on
        // these exact numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctbTitle, 1);
        sViewsWithIds.put(R.id.clAvatar, 2);
        sViewsWithIds.put(R.id.ivAvatar, 3);
        sViewsWithIds.put(R.id.clBackground, 4);
        sViewsWithIds.put(R.id.ivBackground, 5);
        sViewsWithIds.put(R.id.clNickName, 6);
        sViewsWithIds.put(R.id.tvNickNameTitle, 7);
        sViewsWithIds.put(R.id.tvNickName, 8);
        sViewsWithIds.put(R.id.clSex, 9);
        sViewsWithIds.put(R.id.tvSexTitle, 10);
        sViewsWithIds.put(R.id.tvSex, 11);
        sViewsWithIds.put(R.id.clBirthday, 12);
        sViewsWithIds.put(R.id.tvBirthdayTitle, 13);
        sViewsWithIds.put(R.id.tvBirthday, 14);
        sViewsWithIds.put(R.id.clLocation, 15);
        sViewsWithIds.put(R.id.tvArea, 16);
        sViewsWithIds.put(R.id.clPlatform, 17);
        sViewsWithIds.put(R.id.tvPlatformTitle, 18);
        sViewsWithIds.put(R.id.tvPlatform, 19);
        sViewsWithIds.put(R.id.clPersonalSign, 20);
        sViewsWithIds.put(R.id.tvPersonalSignTitle, 21);
        sViewsWithIds.put(R.id.tvPersionalSign, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set at first, but the constructor ends with invalidateAll, which narrows the
     * value to 1. Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMineActivityPersonalInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the highest slot in sViewsWithIds (22, tvPersionalSign) plus one for the root in
        // slot 0. Adding a view id means raising this count with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ModuleMineActivityPersonalInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent constructor's parameter order, not in slot order, so each
        // cast reads its slot from the table. For example, clAvatar comes from slot 2 and ctbTitle
        // from slot 1. A view whose type differs from its cast throws ClassCastException here. The
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[9]
                , (com.dorrilix.framework.view.CustomTitleBar) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
        );
        // Slot 0 holds the root view. Its tag is cleared once mapping is done, and setRootTag then
        // attaches this binding to root so it can be found from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the same lock that executeBindings uses for its read-and-clear,
        // so the two cannot interleave.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock. The library then schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending. For example, it is 1 right after construction
            // and 0 after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The first assignment is overwritten at once, so every variable id is answered with false
        // and nothing is stored.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change report never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to 0 under the lock. The copied value is not read afterwards and no view
        // is touched, so the only effect is to end the pending state.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
