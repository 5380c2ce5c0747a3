/*
 * Implements the print-history row binding: it maps the LinearLayout root, the title and the image
 * list into three slots, and keeps a dirty-flag word where 0x1 means a new item and 0x2 a full
 * invalidation. setItem and invalidateAll raise their bits and request a rebind. executeBindings
 * copies and clears the flags under the lock, then writes the item's date into the title when
 * either bit was set, or null text for a null item. The image list is not written here.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.BR;
import com.dorrilix.module_mine.R;

/**
 * Binds module_mine_item_print_history_ai: slot 0 is the root, the views with ids take slots 1 to 2 in layout order; executeBindings writes the views from the variables.
 */
public class ModuleMineItemPrintHistoryAiBindingImpl extends ModuleMineItemPrintHistoryAiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        // Slot 1 is tvTitle and slot 2 rvAIImg; the constructor's casts depend on this order.
        sViewsWithIds.put(R.id.rvAIImg, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Replaced by 0x2 through the constructor's invalidateAll before any rebind reads it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMineItemPrintHistoryAiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ModuleMineItemPrintHistoryAiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root so that setRootTag can record this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first rebind sets the title even before an item is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only BR.item; other ids return false, and a value that is not a PrintHistoryAI
        // throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.dorrilix.lib_common.bean.PrintHistoryAI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrilix.lib_common.bean.PrintHistoryAI Item) {
        this.mItem = Item;
        synchronized (this) {
            // The lock pairs with executeBindings, so the bit is never cleared without being seen.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the item property are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting in one locked step means a later setItem leaves a new bit and
            // triggers its own rebind.
            mDirtyFlags = 0;
        }
        com.dorrilix.lib_common.bean.PrintHistoryAI item = mItem;
        if (dirtyFlags != 0) {
            // The 0x3 mask catches both causes: flags 0x1 give 0x1 & 0x3 = 1 and flags 0x2 give 2,
            // so the title is refreshed in either case.
            if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, item != null ? item.getDate() : null);
            }
        }
    }
}
