/*
 * Binds two nullable variables, an audit reason string and an audit status boolean, onto a
 * layout's root ConstraintLayout and its one RTextView child. Each setter stores its value, sets
 * its own bit in mDirtyFlags, notifies property observers and asks for a rebind. executeBindings
 * later takes and clears the flags under the lock, and hands each changed value to
 * TattooShowDataBindingUtils. invalidateAll sets a third bit that both update branches test, so
 * the first pass after construction pushes both values even when no setter has run.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvetor.module_tattoo_show.BR;
import com.evvetor.module_tattoo_show.TattooShowDataBindingUtils;

public class ModuleTattooShowLayoutIsTattooLegalBindingImpl extends ModuleTattooShowLayoutIsTattooLegalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView1;

    public ModuleTattooShowLayoutIsTattooLegalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two is the number of views to map: bindings[0] becomes the root layout and bindings[1]
        // the text view. No include or id tables are passed, because both are null in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ModuleTattooShowLayoutIsTattooLegalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ruffian.library.widget.RTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass runs with the current values, which may
        // still be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits instead of adding to them. Nothing is
                // lost, because 0x4 passes both the 0x6 and 0x5 masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two known ids. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.auditReason == variableId) {
            setAuditReason((java.lang.String) variable);
        }
        else if (BR.auditStatus == variableId) {
            setAuditStatus((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuditReason(@Nullable java.lang.String AuditReason) {
        this.mAuditReason = AuditReason;
        synchronized(this) {
            // Bit 0x1 belongs to auditReason and is tested by the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.auditReason);
        super.requestRebind();
    }
    @Override
    public void setAuditStatus(@Nullable java.lang.Boolean AuditStatus) {
        this.mAuditStatus = AuditStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.auditStatus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together inside the lock. A setter that runs during
            // this pass therefore sets a fresh bit and requests its own rebind.
            mDirtyFlags = 0;
        }
        java.lang.String auditReason = mAuditReason;
        java.lang.Boolean auditStatus = mAuditStatus;

        // Mask 0x6 covers auditStatus (0x2) and invalidate-all (0x4). For example, after only
        // setAuditReason the flags are 0x1, and 0x1 & 0x6 = 0, so the root view is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                TattooShowDataBindingUtils.judgeTattooLegal(this.mboundView0, auditStatus);
        }
        // Mask 0x5 covers auditReason (0x1) and invalidate-all (0x4). After only setAuditStatus,
        // 0x2 & 0x5 = 0, so the text view is not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

                TattooShowDataBindingUtils.tattooInLegalText(this.mboundView1, auditReason);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): auditReason
        flag 1 (0x2L): auditStatus
        flag 2 (0x4L): null
    flag mapping end*/
}
