/*
 * Fills the big image cut item views from a BigImageCutItem and keeps a dirty bitmask of what
 * changed. setBigImageCutData ORs in bit 0x1 and invalidateAll assigns 0x2, and each then requests
 * a rebind. executeBindings later takes and clears the mask under the lock; when either bit is
 * set, it passes the item to HomeDataBindingUtils for the image and the two text views. Fields
 * inside the item are not observed, so edits to it show only after it is set again or the binding
 * is invalidated.
 */
package com.dorrilix.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrilix.module_main.BR;
import com.dorrilix.module_main.R;

public class ModuleMainBigImageCutAdapterBindingImpl extends ModuleMainBigImageCutAdapterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only clBg is found by id, at slot 4; mapBindings below sizes the array to 5 to hold it
        // and the tagged views at slots 0 to 3.
        sViewsWithIds.put(R.id.clBg, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleMainBigImageCutAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModuleMainBigImageCutAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.iv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDes.setTag(null);
        this.tvSize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, but 0x2 alone still passes the 0x3 check in
                // executeBindings, so all views are rebound.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable was not handled here.
        if (BR.bigImageCutData == variableId) {
            setBigImageCutData((com.dorrilix.module_main.bean.BigImageCutItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBigImageCutData(@Nullable com.dorrilix.module_main.bean.BigImageCutItem BigImageCutData) {
        this.mBigImageCutData = BigImageCutData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bigImageCutData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a set that arrives during binding
        // leaves a fresh bit and triggers another pass, so the update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrilix.module_main.bean.BigImageCutItem bigImageCutData = mBigImageCutData;
        // Stays 0 when the item is null, and that 0 is what setImageResource then receives.
        int bigImageCutDataRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (bigImageCutData != null) {
                    // read bigImageCutData.res
                    bigImageCutDataRes = bigImageCutData.getRes();
                }
        }
        // Example: after the constructor's invalidateAll the mask is 0x2, and 0x2 & 0x3 is 2, so
        // the views update; once the mask is cleared to 0, a pass with no new set skips them.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dorrilix.module_main.ui.HomeDataBindingUtils.setImageResource(this.iv, bigImageCutDataRes);
            com.dorrilix.module_main.ui.HomeDataBindingUtils.setBigImageCutDes(this.tvDes, bigImageCutData);
            com.dorrilix.module_main.ui.HomeDataBindingUtils.setBigImageCutSize(this.tvSize, bigImageCutData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bigImageCutData
        flag 1 (0x2L): null
    flag mapping end*/
}
