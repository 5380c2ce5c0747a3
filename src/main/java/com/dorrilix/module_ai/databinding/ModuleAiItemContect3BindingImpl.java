/*
 * Turns an inflated chat result row into a ModuleAiItemContect3Binding. mapBindings walks the row
 * into a nine-slot array: the root LinearLayout in slot 0 and eight views at the slot numbers set
 * in the static block. The private constructor reorders those slots to fit the base constructor,
 * ImageViews first and then LinearLayouts. One dirty flag drives the rebind cycle: invalidateAll
 * sets it and schedules a rebind, and executeBindings clears it without changing any view.
 */
package com.dorrilix.module_ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrilix.module_ai.R;

/**
 * Binds module_ai_item_contect_3: no variables; eight views found by id.
 */
public class ModuleAiItemContect3BindingImpl extends ModuleAiItemContect3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the bindings[] index read for that view in the private
        // constructor.
        sViewsWithIds.put(R.id.llCreateResult, 1);
        sViewsWithIds.put(R.id.llRate1, 2);
        sViewsWithIds.put(R.id.ivAIPicCreation, 3);
        sViewsWithIds.put(R.id.ivAIPicCreation1, 4);
        sViewsWithIds.put(R.id.llRate2, 5);
        sViewsWithIds.put(R.id.ivAIPicCreation2, 6);
        sViewsWithIds.put(R.id.ivAIPicCreation3, 7);
        sViewsWithIds.put(R.id.llReCreate, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set at first; invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ModuleAiItemContect3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root and 8 views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ModuleAiItemContect3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: the base takes the ImageViews first, so it gets slots 3, 4, 6, 7
        // (ivAIPicCreation to ivAIPicCreation3), then the LinearLayouts from slots 1, 2, 5, 8
        // (llCreateResult, llRate1, llRate2, llReCreate). Because the casts within each group are
        // to the same type, a wrong index would not throw.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first rebind sees the whole binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and after any later
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base got 0 local fields, so no observed change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
