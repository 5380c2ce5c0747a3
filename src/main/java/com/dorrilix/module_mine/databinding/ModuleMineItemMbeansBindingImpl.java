/*
 * Draws a row from an InAppProductBean. executeBindings sets the root background from getSelect
 * and the count text from getMBeanCount, and it passes the price and the whole bean to
 * MineDatabindingUtil helpers for the two money labels. setItem and invalidateAll only set bits in
 * mDirtyFlags and ask for a rebind. The pass copies and clears those bits under the lock and
 * rewrites all four targets when either bit is present, with no per-view change tracking. Because
 * the constructor ends with invalidateAll, every new binding gets one full pass.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.BR;
import com.dorrilix.module_mine.R;

/**
 * Binds module_mine_item_mbeans: slot 0 is the root, the views with ids take slots 1 to 4 in layout order; executeBindings writes the views from the variables.
 */
public class ModuleMineItemMbeansBindingImpl extends ModuleMineItemMbeansBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids are listed in slot order 1 to 4; the root holds slot 0 without an entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tv_beans_size, 2);
        sViewsWithIds.put(R.id.tv_beans_money, 3);
        sViewsWithIds.put(R.id.tv_beans_excell_money, 4);
    }
    /**
     * Bit 0x1 marks a new item and 0x2 a full redraw; the all-ones start is replaced in the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMineItemMbeansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ModuleMineItemMbeansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order differs from slot order: ivIcon is slot 1, rlItem is slot 0,
        // tvBeansExcellMoney is slot 4, tvBeansMoney is slot 3 and tvBeansSize is slot 2.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // rlItem is the root, so this clears the root's mapping tag.
        this.rlItem.setTag(null);
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns, so the full-redraw bit replaces pending bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until a pass clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false; a value that is not an InAppProductBean throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.dorrilix.module_mine.entity.InAppProductBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrilix.module_mine.entity.InAppProductBean Item) {
        // Stored before the flag is set, so the pass sees it.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding, then requests the redraw.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing here triggers a redraw.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and zeroed together under the lock, so an update during the pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrilix.module_mine.entity.InAppProductBean item = mItem;
        if (dirtyFlags != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, every target gets null: the background helper, the count text,
                // the price helper and the whole-bean helper.
                com.dorrilix.module_mine.MineDatabindingUtil.setMBeansBg(this.rlItem, item != null ? item.getSelect() : null);
                // TextViewBindingAdapter.setText leaves the view untouched when the new text
                // matches what is shown.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeansSize, item != null ? item.getMBeanCount() : null);
                com.dorrilix.module_mine.MineDatabindingUtil.setMBeanPrice(this.tvBeansMoney, item != null ? item.getPrice() : null);
                com.dorrilix.module_mine.MineDatabindingUtil.setMBeanExcell(this.tvBeansExcellMoney, item);
            }
        }
    }
}
