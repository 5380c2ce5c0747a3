/*
 * Concrete binding for a device row; it copies the item's icon resource, name and MAC address into
 * ivDevice, tvDeviceName and tvMac. setItem marks bit 0x1 and invalidateAll marks bit 0x2.
 * executeBindings takes and clears the flags, reads the entity once, and updates all three views
 * when either bit is set. tvConnect is only located by id and gets no value here.
 */
package com.dorrilix.module_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrilix.module_device.BR;
import com.dorrilix.module_device.R;

public class ModuleDeviceDeviceItemBindingImpl extends ModuleDeviceDeviceItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvConnect has an id but no binding expression, so it is found by id into slot 4.
        sViewsWithIds.put(R.id.tvConnect, 4);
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

    public ModuleDeviceDeviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 root, 1 icon, 2 name, 3 MAC, 4 tvConnect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ModuleDeviceDeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; changes inside a DeviceEntity show only after setItem or
        // invalidateAll.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        // Only bound views have their tags cleared; tvConnect keeps its own.
        this.ivDevice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvMac.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls in the 0x3 mask, so the first pass after construction fills every
                // bound view.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when item is null are resource 0 and null strings, which setImageResource
        // and the text adapter then apply.
        int itemGetRes = 0;
        java.lang.String itemGetName = null;
        java.lang.String itemGetMac = null;
        com.dorrilix.module_device.bean.DeviceEntity item = mItem;

        // All three values come from one item read; a null item skips the getters and leaves the
        // defaults.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.getRes()
                    itemGetRes = item.getRes();
                    // read item.getName()
                    itemGetName = item.getName();
                    // read item.getMac()
                    itemGetMac = item.getMac();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either dirty bit. Example: rebinding a recycled row with a new item sets
            // 0x1, so all three views are rewritten even if only one field differs.
            com.dorrilix.module_device.ModuleDeviceDBUtils.setImageResource(this.ivDevice, itemGetRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, itemGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMac, itemGetMac);
        }
    }
}
