/*
 * Builds the filter layout's binding. The public constructor has mapBindings collect the root and
 * the views listed in sViewsWithIds into a twelve-slot array. The private constructor casts each
 * slot and passes the views to ModuleAiFilterBinding in that class's argument order. With no
 * variables and no observed fields, invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear mDirtyFlags under the instance lock.
 */
package com.dorrilix.module_ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrilix.module_ai.R;

/**
 * Binds module_ai_filter: no variables; the root LinearLayout and eleven views found by id.
 */
public class ModuleAiFilterBindingImpl extends ModuleAiFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included from other layouts.
        sIncludes = null;
        // Slot 0 is the root; views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctbTitle, 1);
        sViewsWithIds.put(R.id.ivPicture, 2);
        sViewsWithIds.put(R.id.ivSwitch, 3);
        sViewsWithIds.put(R.id.rvAIFilter, 4);
        sViewsWithIds.put(R.id.tvMBeanLeftTitle, 5);
        sViewsWithIds.put(R.id.tvMBeanLeft, 6);
        sViewsWithIds.put(R.id.tvTopUp, 7);
        sViewsWithIds.put(R.id.llCreateRightNow, 8);
        sViewsWithIds.put(R.id.tvCreateFilter, 9);
        sViewsWithIds.put(R.id.llMBeanInfo, 10);
        sViewsWithIds.put(R.id.tvConsumeMBeanCount, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1L sets every bit, so hasPendingBindings answers true from construction until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    public ModuleAiFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root and 11 views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ModuleAiFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: llCreateRightNow comes fourth but reads slot 8,
        // and tvCreateFilter reads slot 9. Each cast must match the view type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.dorrilix.framework.view.CustomTitleBar) bindings[1]
            , (com.luck.picture.lib.photoview.PhotoView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // The root is held only here; clearing its tag before setRootTag leaves this binding as
        // the root's tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the first rebind is requested only once every field is in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With nothing to apply in executeBindings, any nonzero value means the same work,
                // so one bit is enough.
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
        // No variables: every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field: nothing is observed, so no rebind follows a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; after it, hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
