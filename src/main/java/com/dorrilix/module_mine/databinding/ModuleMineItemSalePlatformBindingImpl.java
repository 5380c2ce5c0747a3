/*
 * Binds the sale-platform item layout, mapping an InfoBean's name and other fields onto two text
 * views. setItem sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, then writes both texts whenever
 * either bit is set. ivSelected is resolved by id but never written here.
 */
package com.dorrilix.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.BR;
import com.dorrilix.module_mine.R;

public class ModuleMineItemSalePlatformBindingImpl extends ModuleMineItemSalePlatformBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ivSelected is located by id, as slot 3; rlItem (slot 0, root), tvContent (slot 1)
        // and tvOthers (slot 2) are found by their binding tags, giving 4 slots.
        sViewsWithIds.put(R.id.ivSelected, 3);
    }
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMineItemSalePlatformBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModuleMineItemSalePlatformBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rlItem.setTag(null);
        this.tvContent.setTag(null);
        // Clears the tags that mapBindings used, so setRootTag can store this binding on the root.
        this.tvOthers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and falls inside the 0x3 mask that executeBindings
                // tests.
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
            setItem((com.dorrilix.module_mine.net.resp.InfoBean) variable);
        }
        else {
            // Returns false for any id other than BR.item, since this layout declares only that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dorrilix.module_mine.net.resp.InfoBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps any pending invalidate-all bit, so 0x2 followed by setItem gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules executeBindings instead of updating the views inline; several setItem calls
        // before it runs result in a single pass that uses the latest item.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and reset under the lock, so a concurrent setItem sets a new bit for
            // the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.dorrilix.module_mine.net.resp.InfoBean item = mItem;
        java.lang.String itemOther = null;

        // Mask 0x3 is item 0x1 plus invalidate-all 0x2; for example, flags 0x2 give 0x2 & 0x3 = 2,
        // so both fields are re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null, and the same branch below then passes
                // null to both text views.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.other
                    itemOther = item.getOther();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written under the same mask, so they are always refreshed together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOthers, itemOther);
        }
    }
}
