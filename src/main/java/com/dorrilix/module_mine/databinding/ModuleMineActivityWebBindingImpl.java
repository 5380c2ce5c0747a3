/*
 * Concrete binding for the web activity layout: the public constructor calls mapBindings to fill a
 * three-slot array from the root, and the private constructor casts those slots into the base
 * fields. The layout has no variables or observed fields, so a rebind only clears mDirtyFlags.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.R;

public class ModuleMineActivityWebBindingImpl extends ModuleMineActivityWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts below: 1 becomes ctbTitle, 2 becomes webContainer, and
        // slot 0 holds the root.
        sViewsWithIds.put(R.id.ctbTitle, 1);
        sViewsWithIds.put(R.id.web_container, 2);
    }

    public ModuleMineActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModuleMineActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.dorrilix.framework.view.CustomTitleBar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tag that mapBindings read from the root, then setRootTag stores this binding
        // on the root view.
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a full rebind as pending; executeBindings sets it back to 0, and
                // hasPendingBindings reports that change.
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
