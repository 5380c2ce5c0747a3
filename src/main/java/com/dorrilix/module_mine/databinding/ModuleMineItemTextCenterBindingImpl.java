/*
 * Writes the item's content into the centered text view. setItem stores the entity, sets dirty bit
 * 0x1, notifies observers and requests a rebind. executeBindings then snapshots and clears
 * mDirtyFlags under the lock, and sets the text when either bit 0x1 or the invalidate-all bit 0x2
 * is present. Slots 0 and 1 have no entry in the id table; only the divider is listed there.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.BR;
import com.dorrilix.module_mine.R;

public class ModuleMineItemTextCenterBindingImpl extends ModuleMineItemTextCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider is looked up by id; the root row and the text view occupy slots 0 and 1
        // without an entry here.
        sViewsWithIds.put(R.id.vLine, 2);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMineItemTextCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ModuleMineItemTextCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (View) bindings[2]
        );
        // Clears the tags on the row and the text view after mapping; the divider's tag is left as
        // is.
        this.rlItem.setTag(null);
        this.tvContent.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces the next executeBindings to read item.content even if setItem was never
            // called.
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
        if (BR.item == variableId) {
            setItem((com.dorrilix.module_mine.entity.TextListEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrilix.module_mine.entity.TextListEntity Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 records that the item changed; using OR keeps a pending 0x2 intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules executeBindings, so the text update happens on the rebind pass rather than
        // inside this call.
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
            // The mask is copied and then zeroed inside the lock. A setItem that arrives during
            // the pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrilix.module_mine.entity.TextListEntity item = mItem;
        java.lang.String itemContent = null;

        // 0x3 covers bits 0x1 and 0x2. For example, after invalidateAll dirtyFlags is 0x2, and 0x2
        // & 0x3 = 0x2, so the content is read. With dirtyFlags 0, nothing is read.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.content
            itemContent = (item != null) ? item.getContent() : null;
        }
        // A null item leaves itemContent null, and that null is passed on to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContent);
        }
    }
}
