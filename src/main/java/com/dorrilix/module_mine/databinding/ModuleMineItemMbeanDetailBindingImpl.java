/*
 * Fills the detail row from an MBeanDetailBean through three MineDatabindingUtil helpers, one each
 * for the title, the date and the amount. setItem stores the bean, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * instance lock and calls all three helpers when either bit is set. The root LinearLayout is kept
 * privately in mboundView0 and gets no public field.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.BR;
import com.dorrilix.module_mine.R;

/**
 * Binds module_mine_item_mbean_detail: slot 0 is the root, the views with ids take slots 1 to 3 in layout order; executeBindings writes the views from the variables.
 */
public class ModuleMineItemMbeanDetailBindingImpl extends ModuleMineItemMbeanDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 follow these entries; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_bean_title, 1);
        sViewsWithIds.put(R.id.tv_bean_date, 2);
        sViewsWithIds.put(R.id.tv_total_bean, 3);
    }
    /**
     * Held only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts as all ones and is set to 0x2 by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMineItemMbeanDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ModuleMineItemMbeanDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order differs from slot order: tvBeanDate is slot 2, tvBeanTitle is slot 1 and
        // tvTotalBean is slot 3, so a wrong index here would bind the date view to the title
        // field.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapping read from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Guarantees a first pass with bit 0x2 even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; a pending 0x1 is dropped because 0x2 already forces
            // every write.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than BR.item.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.dorrilix.module_mine.entity.MBeanDetailBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrilix.module_mine.entity.MBeanDetailBean Item) {
        // Stored before the flag is set, so the next pass reads this bean.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change before the views are redrawn.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and this never asks for a redraw.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // A setItem that runs after this locked step sets a new bit and schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrilix.module_mine.entity.MBeanDetailBean item = mItem;
        if (dirtyFlags != 0) {
            // Either bit leads here; for example, flags 0x2 & 0x3 = 0x2, which is non-zero, so all
            // three views are written.
            if ((dirtyFlags & 0x3L) != 0) {
                // The whole bean, possibly null, goes to the title and amount helpers, while the
                // date helper gets only getCreateTime(), or null when there is no bean.
                com.dorrilix.module_mine.MineDatabindingUtil.setMbeanDetailTitle(this.tvBeanTitle, item);
                com.dorrilix.module_mine.MineDatabindingUtil.formatData(this.tvBeanDate, item != null ? item.getCreateTime() : null);
                com.dorrilix.module_mine.MineDatabindingUtil.setMbeanDetailAmount(this.tvTotalBean, item);
            }
        }
    }
}
