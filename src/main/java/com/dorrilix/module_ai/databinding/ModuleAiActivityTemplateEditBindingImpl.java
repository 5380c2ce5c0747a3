/*
 * Provides the concrete binding for the template edit layout. A static table assigns seven view
 * ids to slots 1 to 7. The constructor has the library walk the inflated tree, fill an eight-slot
 * array, and hand the typed views to the parent. No variable is stored and no field change is
 * reported, so the dirty flag only moves between 1 after invalidation and 0 after executeBindings,
 * and binding changes no view.
 */
package com.dorrilix.module_ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrilix.module_ai.R;

public class ModuleAiActivityTemplateEditBindingImpl extends ModuleAiActivityTemplateEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array. Slot 0 is reserved for the root, which is why the
        // array passed below has 8 entries, one more than the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.ctbTitle, 2);
        sViewsWithIds.put(R.id.tvIndicator, 3);
        sViewsWithIds.put(R.id.llOperateB, 4);
        sViewsWithIds.put(R.id.llOperate, 5);
        sViewsWithIds.put(R.id.llDownloadTemplate, 6);
        sViewsWithIds.put(R.id.llPrintTemplate, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor
     * reaches invalidateAll, which narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ModuleAiActivityTemplateEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ModuleAiActivityTemplateEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrilix.framework.view.CustomTitleBar) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // Slot 0 is the root layout. Its tag is cleared, and setRootTag then stores this binding
        // on root so that a later bind on the same view can find it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Example: after this call mDirtyFlags is 1, so hasPendingBindings returns true until the
        // scheduled rebind runs executeBindings and resets the flag to 0.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The arguments are ignored, and the result is true whatever id is passed.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag. There is no expression to evaluate, so no view is updated.
            mDirtyFlags = 0;
        }
    }
}
