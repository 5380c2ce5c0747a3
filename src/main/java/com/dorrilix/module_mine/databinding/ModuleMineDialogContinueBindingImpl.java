/*
 * Concrete binding for the continue dialog layout: mapBindings fills a five-slot array from the
 * root via the id-to-slot table. The constructor casts slots 1 to 4 into the base fields and keeps
 * the root ConstraintLayout from slot 0 in its own field. Rebinding has no variables or observed
 * fields to apply, so it only sets and clears mDirtyFlags.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.R;

public class ModuleMineDialogContinueBindingImpl extends ModuleMineDialogContinueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order here differs from field order: tvPayBtn is slot 4 and tvPayTitle is slot 2,
        // which the casts below must mirror.
        sViewsWithIds.put(R.id.iv_pay_close, 1);
        sViewsWithIds.put(R.id.tv_pay_title, 2);
        sViewsWithIds.put(R.id.tv_pay_content, 3);
        sViewsWithIds.put(R.id.tv_pay_btn, 4);
    }
    /**
     * Root view kept here because the base type has no field for it; its tag is cleared after
     * mapping.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleMineDialogContinueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModuleMineDialogContinueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for the whole layout; hasPendingBindings reports true until
                // executeBindings zeroes it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
