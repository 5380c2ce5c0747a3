/*
 * Keeps a progress value for the upgrade dialog and pushes it to its views. setVariable and
 * setUpdateProgress store the value, mark bit 0x1 dirty and request a rebind. invalidateAll marks
 * bit 0x2 instead, which stands for a full rebind. executeBindings takes and clears the dirty bits
 * under the object's lock, then updates the bar and the text when either bit was set.
 */
package com.dorrilix.module_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrilix.module_device.BR;
import com.dorrilix.module_device.R;

/**
 * Binds updateProgress to the bar (pb, slot 1) and the percentage text (tvProgress, slot 2). The
 * title and content views have ids only (slots 3 and 4).
 */
public class ModuleDeviceUpgradeDialogBindingImpl extends ModuleDeviceUpgradeDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The bound views pb and tvProgress aren't listed here; they take slots 1 and 2 through their
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // State
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): updateProgress
        flag 1 (0x2L): null
    flag mapping end*/

    public ModuleDeviceUpgradeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the two bound views and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ModuleDeviceUpgradeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The casts follow the superclass's parameter
        // order (bar, content, percentage text, title), so the slots come out of order.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the binding tags mapBindings used on the root, pb and tvProgress.
        this.mboundView0.setTag(null);
        this.pb.setTag(null);
        this.tvProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, but the 0x3 test in executeBindings still refreshes
                // both views.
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
        if (BR.updateProgress == variableId) {
            // A null Integer unboxes to 0.
            setUpdateProgress(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdateProgress(int UpdateProgress) {
        this.mUpdateProgress = UpdateProgress;
        // Flags change only under this lock, the same one executeBindings holds while it reads and
        // clears them.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.updateProgress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together means a setUpdateProgress during the view updates sets
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, setUpdateProgress(40) leaves flags at 0x1; 0x1 & 0x3 is non-zero, so the
        // bar gets 40 and setUpdateProgressText gets 40.
        int updateProgress = mUpdateProgress;

        // 0x3 means updateProgress changed or everything is dirty.
        if ((dirtyFlags & 0x3L) != 0) {

            this.pb.setProgress(updateProgress);
            com.dorrilix.module_device.ModuleDeviceDBUtils.setUpdateProgressText(this.tvProgress, updateProgress);
        }
    }
}
