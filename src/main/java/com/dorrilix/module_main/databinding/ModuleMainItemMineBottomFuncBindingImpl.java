/*
 * Fills a bottom function row from its BottomFuncInfoBean: the bean's icon goes to ivIcon through
 * MainDatabindingUtil, and its text goes to tvDes. setItem stores the bean, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later reads the bean once and pushes both values. Bit 0x2 is
 * set by invalidateAll to force a full pass.
 */
package com.dorrilix.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.BR;

public class ModuleMainItemMineBottomFuncBindingImpl extends ModuleMainItemMineBottomFuncBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No nested layouts and no views found by id: all three views are located by their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ModuleMainItemMineBottomFuncBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModuleMainItemMineBottomFuncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this row is observed for changes, and updates come only
        // through setItem.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags used to find the views are cleared, so they are free for other use.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDes.setTag(null);
        setRootTag(root);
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
        // Any other id returns false; a value of the wrong type for BR.item throws
        // ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.dorrilix.module_main.ui.mine.BottomFuncInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dorrilix.module_main.ui.mine.BottomFuncInfoBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that item changed before the views catch up.
        notifyPropertyChanged(BR.item);
        // The rebind is queued, not run here, so several setItem calls before the next pass bind
        // only the last item.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step keeps a setItem that arrives
            // during the pass from being lost.
            mDirtyFlags = 0;
        }
        com.dorrilix.module_main.ui.mine.BottomFuncInfoBean item = mItem;
        java.lang.String itemFuncInfo = null;
        int itemIcon = 0;

        // The mask 0x3 covers both the item bit and the full-refresh bit. For example, after
        // setItem the flags are 0x1, and 0x1 & 0x3 = 1, so both views are rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay, and icon 0 and null text are still sent to
                // the views below.
                if (item != null) {
                    // read item.funcInfo
                    itemFuncInfo = item.getFuncInfo();
                    // read item.icon
                    itemIcon = item.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorrilix.module_main.util.MainDatabindingUtil.setIconImage(this.ivIcon, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, itemFuncInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
