/*
 * Connects the refresh-list layout to typed fields. The public constructor has mapBindings collect
 * the root refresh layout, the included empty view and the list into an array by slot. The private
 * constructor hands those views to the parent binding and marks the binding dirty. With no
 * variables, a rebind only clears mDirtyFlags, the one state that invalidateAll,
 * hasPendingBindings and executeBindings share under the instance lock.
 */
package com.dorrilix.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.framework.R;
import com.dorrilix.framework.view.ConflictRecyclerView;
import com.dorrilix.framework.view.SyzRefreshLayout;

public class LayoutRefreshRecyclerviewBindingImpl extends LayoutRefreshRecyclerviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included empty view is a plain view binding, found by its include id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes the private constructor reads: slot 1 is
        // wrapped as the empty view binding, and slot 2 is cast to ConflictRecyclerView.
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }
    public LayoutRefreshRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 views are collected: the root refresh layout, the included empty view and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRefreshRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the root and is cast to SyzRefreshLayout, so a layout whose root is another
        // type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , LayoutEmptyViewBinding.bind((View) bindings[1])
            , (ConflictRecyclerView) bindings[2]
            , (SyzRefreshLayout) bindings[0]
            );
        // Clears the tag the root had from the layout, then setRootTag marks the root with this
        // binding.
        this.syzRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since any change leads to the same empty rebind.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
            // Returns true for any id, so setting a variable this layout lacks gives no sign of
            // it.
            return variableSet;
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
