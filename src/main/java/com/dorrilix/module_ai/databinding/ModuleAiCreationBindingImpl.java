/*
 * Provides the concrete binding for the creation layout. A static table assigns nineteen view ids
 * to slots 1 to 19. The constructor has the library fill a twenty-slot array from the inflated
 * tree, then casts each slot to the type the parent expects. Because no variable is stored and no
 * field change is reported, the dirty flag only records whether a rebind is pending, and the
 * rebind itself updates no view.
 */
package com.dorrilix.module_ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrilix.module_ai.R;

public class ModuleAiCreationBindingImpl extends ModuleAiCreationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The insertion order here is the order of the slots, not the order of the parent's
        // fields. For example, etShowYourIdea sits in slot 6 but is the second view passed to the
        // parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctbTitle, 1);
        // This id differs in spelling from the syzRefreshLayout field. The slot number, 2, is what
        // links the id to that field.
        sViewsWithIds.put(R.id.syz_refresh_layout, 2);
        sViewsWithIds.put(R.id.rlChatContainer, 3);
        sViewsWithIds.put(R.id.rvTattooCreation, 4);
        sViewsWithIds.put(R.id.llOperation, 5);
        sViewsWithIds.put(R.id.etShowYourIdea, 6);
        sViewsWithIds.put(R.id.rlOpenOperation, 7);
        sViewsWithIds.put(R.id.ivOpenOperation, 8);
        sViewsWithIds.put(R.id.tvFinish, 9);
        sViewsWithIds.put(R.id.rvPromptWord, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.rvStyleContent, 12);
        sViewsWithIds.put(R.id.llMBeanLeft, 13);
        sViewsWithIds.put(R.id.tvMBeanLeftTitle, 14);
        sViewsWithIds.put(R.id.tvMBeanLeft, 15);
        sViewsWithIds.put(R.id.tvTopUp, 16);
        sViewsWithIds.put(R.id.llCreateRightNow, 17);
        sViewsWithIds.put(R.id.llMBeanInfo, 18);
        sViewsWithIds.put(R.id.tvConsumeMBeanCount, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * -1 sets every bit, so the binding already counts as pending before invalidateAll narrows the
     * value to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ModuleAiCreationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot, 19, because slot 0 is kept for the root
        // RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ModuleAiCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout at that slot. A mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.dorrilix.framework.view.CustomTitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.dorrilix.module_ai.view.CustomRecyclerView) bindings[4]
            , (com.dorrilix.framework.view.SyzRefreshLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        // The root's tag is cleared and setRootTag stores this binding on root, so binding the
        // same view again can return this instance.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Example: after construction mDirtyFlags is 1 and hasPendingBindings returns true. Once
        // the scheduled rebind runs executeBindings, the flag is 0 and the method returns false.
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
            // No variable is kept; the result is true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole effect, because there is no expression to evaluate
            // against the views.
            mDirtyFlags = 0;
        }
    }
}
