/*
 * Fills the abstract feedback binding from an inflated view tree. A static table gives each id'd
 * view a slot, mapBindings walks the tree into a ten-element array, and the private constructor
 * casts slots into the parent's fields. The layout declares no variables and observes no fields.
 * As a result, the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets
 * and clears one bit and never writes to a view.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.BR;
import com.dorrilix.module_mine.R;

/**
 * Binds module_mine_activity_feedback_info: slot 0 is the root, the views with ids take slots 1 to 9 in layout order.
 */
public class ModuleMineActivityFeedbackInfoBindingImpl extends ModuleMineActivityFeedbackInfoBinding {

    /**
     * Null because this layout pulls in no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are indexes in the bindings array. Slot 0 is kept for the
        // root, which is why the array size passed to mapBindings is 10: the root plus nine views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctbTitle, 1);
        sViewsWithIds.put(R.id.etFeedbackContent, 2);
        sViewsWithIds.put(R.id.tvFeedbackContentCount, 3);
        sViewsWithIds.put(R.id.tvUploadVideoOrPic, 4);
        sViewsWithIds.put(R.id.rvUploadVideoOrPic, 5);
        sViewsWithIds.put(R.id.tvEmail, 6);
        sViewsWithIds.put(R.id.tvDeviceInfoT, 7);
        sViewsWithIds.put(R.id.tvDeviceInfo, 8);
        sViewsWithIds.put(R.id.tvReplyContent, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows this to the single
     * bit 0x1 before any rebind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMineActivityFeedbackInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ModuleMineActivityFeedbackInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in parameter order. For example, the third parameter, rvUploadVideoOrPic,
        // takes slot 5, matching its entry in the table. If a view's type changes in the layout,
        // its cast here throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.dorrilix.framework.view.CustomTitleBar) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it. setRootTag then stores this binding
        // on the root, so later lookups on that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which rebind requests and executeBindings may touch from
        // different threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed. That holds from construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable id is recognized, so every call reports false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock. With nothing bound, this only ends the
        // pending state that hasPendingBindings reports.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
