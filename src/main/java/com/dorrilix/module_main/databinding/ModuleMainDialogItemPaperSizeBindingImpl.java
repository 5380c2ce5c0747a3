/*
 * Concrete paper-size row binding that records pending work in a dirty mask: bit 0x1 means a new
 * item and bit 0x2 means a full invalidation. setItem and invalidateAll set bits and request a
 * rebind. executeBindings later swaps the mask for zero under the lock and, if either bit was set,
 * passes the text view and item to HomeDataBindingUtils.setPaperSizeContent.
 */
package com.dorrilix.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.BR;

public class ModuleMainDialogItemPaperSizeBindingImpl extends ModuleMainDialogItemPaperSizeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;


    public ModuleMainDialogItemPaperSizeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view; slot 0 is the row's text view, handed to the parent as
        // tvPaperSize.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ModuleMainDialogItemPaperSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tvPaperSize.setTag(null);
        setRootTag(root);
        // Leaves the mask at 0x2, so the first executeBindings sets the text even when no item has
        // been given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.item == variableId) {
            setItem((com.dorrilix.module_main.bean.PaperSize) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrilix.module_main.bean.PaperSize Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setItem arriving mid-bind sets its bit
            // again and is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrilix.module_main.bean.PaperSize mItem = this.mItem;

        // 0x3 covers both bits; e.g. after invalidateAll alone the mask is 0x2, and 0x2 & 0x3 =
        // 0x2, so the view is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dorrilix.module_main.ui.HomeDataBindingUtils.setPaperSizeContent(this.tvPaperSize, mItem);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a field change to react to.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
