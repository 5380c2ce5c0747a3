/*
 * Concrete binding for the section header row; it shows the item's section title in tvTitle.
 * setItem stores the entity and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings
 * clears the flags and, when either bit is set, writes the title, or null when no item is bound.
 */
package com.dorrilix.module_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrilix.module_device.BR;

public class ModuleDeviceDeviceHeadItemBindingImpl extends ModuleDeviceDeviceHeadItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because every view this binding reaches is a bound one: the root and tvTitle.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // State
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    public ModuleDeviceDeviceHeadItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: index 0 is the root layout and index 1 is tvTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ModuleDeviceDeviceHeadItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed: the DeviceEntity is read once per pass, so later changes
        // inside the entity show only after setItem or invalidateAll.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; it sits inside the 0x3 mask, so a full invalidate
                // rewrites the title.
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
            setItem((com.dorrilix.module_device.bean.DeviceEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrilix.module_device.bean.DeviceEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrilix.module_device.bean.DeviceEntity item = mItem;
        java.lang.String itemGetSectionTitle = null;

        // 0x3 covers both bit 0x1 from setItem and bit 0x2 from invalidateAll. Example: with item
        // null the title resolves to null, and TextViewBindingAdapter clears the text.
        if ((dirtyFlags & 0x3L) != 0) {



                // read item != null ? item.getSectionTitle() : null
                itemGetSectionTitle = ((item != null) ? item.getSectionTitle() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemGetSectionTitle);
        }
    }
}
