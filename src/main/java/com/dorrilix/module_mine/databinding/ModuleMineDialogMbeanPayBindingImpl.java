/*
 * Connects a purchase dialog layout to one product item. The public constructor maps nine slots,
 * the root plus eight ids, through mapBindings. setItem stores the item, marks bit 0x1 dirty and
 * schedules a rebind, and setVariable with BR.item takes the same path. executeBindings snapshots
 * and clears the dirty word under the lock, then, if bit 0x1 or the full-invalidation bit 0x2 is
 * set, writes the count text and passes the price and the whole item to MineDatabindingUtil
 * helpers.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.BR;
import com.dorrilix.module_mine.R;

/**
 * Binds module_mine_dialog_mbean_pay: slot 0 is the root, the views with ids take slots 1 to 8 in layout order; executeBindings writes the views from the variables.
 */
public class ModuleMineDialogMbeanPayBindingImpl extends ModuleMineDialogMbeanPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.constraint_beans, 3);
        sViewsWithIds.put(R.id.iv_beans_icon, 4);
        sViewsWithIds.put(R.id.tv_beans_size, 5);
        sViewsWithIds.put(R.id.tv_beans_money, 6);
        sViewsWithIds.put(R.id.tv_beans_excell_money, 7);
        sViewsWithIds.put(R.id.tv_payment, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 tracks the item variable and bit 0x2 means full invalidation; the all-ones start
     * keeps hasPendingBindings true until the constructor resets it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMineDialogMbeanPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ModuleMineDialogMbeanPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not slot order, so each cast
        // picks the slot whose id matches that parameter, for example bindings[3] for the
        // constraint container.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set here, but executeBindings tests the mask 0x3, so this bit and the
            // item bit trigger the same writes.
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
            setItem((com.dorrilix.module_mine.entity.InAppProductBean) variable);
        } else {
            // Unknown ids return false so a caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrilix.module_mine.entity.InAppProductBean Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
            mDirtyFlags = 0;
        }
        // Read after the lock is released; a null item still runs the writes, and each setter
        // receives null instead of being skipped.
        com.dorrilix.module_mine.entity.InAppProductBean item = mItem;
        if (dirtyFlags != 0) {
            // Example: after setItem alone dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the
            // views are written; after invalidateAll it is 0x2 and the same branch runs.
            if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeansSize, item != null ? item.getMBeanCount() : null);
                com.dorrilix.module_mine.MineDatabindingUtil.setMBeanPrice(this.tvBeansMoney, item != null ? item.getPrice() : null);
                com.dorrilix.module_mine.MineDatabindingUtil.setMBeanExcell(this.tvBeansExcellMoney, item);
            }
        }
    }
}
