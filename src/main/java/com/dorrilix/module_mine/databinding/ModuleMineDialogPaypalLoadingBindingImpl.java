/*
 * Concrete binding for the loading dialog. mapBindings fills a three-slot array in one pass over
 * the root. The private constructor casts slots 1 and 2 to the animation and text views for the
 * superclass, keeps slot 0 as the root, and schedules a first pass. No variables are declared, so
 * every setVariable call returns false and executeBindings does nothing beyond resetting the dirty
 * word to zero.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.BR;
import com.dorrilix.module_mine.R;

/**
 * Binds module_mine_dialog_paypal_loading: slot 0 is the root, the views with ids take slots 1 to 2 in layout order.
 */
public class ModuleMineDialogPaypalLoadingBindingImpl extends ModuleMineDialogPaypalLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lav_loading, 1);
        sViewsWithIds.put(R.id.tv_pay_content, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Initial all-ones value; invalidateAll narrows it to a single bit during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMineDialogPaypalLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ModuleMineDialogPaypalLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after the tags are set, so the scheduled rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under the same lock as invalidateAll, so an
        // invalidation that runs at the same time is either captured here or left set for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
