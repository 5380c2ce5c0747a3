/*
 * Connects an inflated tattoo preview layout to a binding that exposes its PhotoView. The public
 * constructor has mapBindings walk the view tree into a two-slot array, placing views by the slot
 * numbers in sViewsWithIds, and the private constructor hands slot 1 to the base class as the
 * PhotoView. One dirty flag drives the rebind cycle: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.dorrilix.module_ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrilix.module_ai.R;

/**
 * Binds module_ai_fragment_tattoo_preview: no variables; one view found by id.
 */
public class ModuleAiFragmentTattooPreviewBindingImpl extends ModuleAiFragmentTattooPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 must agree with the bindings[1] cast in the private constructor; changing one
        // without the other puts the wrong view, or null, into photoView.
        sViewsWithIds.put(R.id.photoView, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Every bit is set at first; the constructor's call to invalidateAll narrows it to 0x1 before
     * the binding is handed out.
     */
    private long mDirtyFlags = -1L;
    public ModuleAiFragmentTattooPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and 1 view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ModuleAiFragmentTattooPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.luck.picture.lib.photoview.PhotoView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag the layout put on the root for mapBindings, so it does not stay in
        // the view's plain tag.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, which is how a later lookup of the binding from
        // that view finds it.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field above is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing the read-and-clear in executeBindings on another
        // thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll until the next one.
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
        // The base was given 0 local fields, so nothing is observed and no change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole rebind, and
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
