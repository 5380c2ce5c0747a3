/*
 * Turns the view model's two LiveData values into the printer info views. setViewModel,
 * invalidateAll and the two LiveData change callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then reads and clears the mask, re-registers each LiveData its mask
 * covers, reads the current value and hands it to the ModuleDeviceDBUtils adapters. The printer
 * rows and the update dot are refreshed separately, so a device info change leaves the printer
 * views alone and a printer change leaves the dot alone.
 */
package com.dorrilix.module_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrilix.module_device.BR;
import com.dorrilix.module_device.R;

/**
 * Binds the printer info rows. Local field 0 observes viewModel.printerDevice and feeds the nine
 * printer adapters of ModuleDeviceDBUtils; local field 1 observes viewModel.deviceInfoLiveData and
 * feeds otaVisible on the update dot.
 */
public class ModuleDevicePrinterInfoActivityBindingImpl extends ModuleDevicePrinterInfoActivityBinding  {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no expression take slots 11 to 15, after the bound views in slots
        // 1 to 10 (found by their binding_N tags) and the root in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctbTitle, 11);
        sViewsWithIds.put(R.id.ivEditAlias, 12);
        sViewsWithIds.put(R.id.clFVer, 13);
        sViewsWithIds.put(R.id.clShutdown, 14);
        sViewsWithIds.put(R.id.btnDisconnect, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // State
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.printerDevice
        flag 1 (0x2L): viewModel.deviceInfoLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    public ModuleDevicePrinterInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * bindings is indexed by slot and the super call passes it in field order, so slot 15 becomes
     * btnDisconnect, slot 1 becomes ivDevice and slot 9 becomes viewRedFlVer.
     */
    private ModuleDevicePrinterInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: 0 is viewModel.printerDevice, 1 is viewModel.deviceInfoLiveData.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (com.dorrilix.framework.view.CustomTitleBar) bindings[11]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[9]
                );
        // Clears the tags that mapBindings used to find the bound views.
        this.ivDevice.setTag(null);
        // Slot 0 is the root LinearLayout; it is kept here because no base field holds it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAliasName.setTag(null);
        this.tvFlVer.setTag(null);
        this.tvMac.setTag(null);
        this.tvModel.setTag(null);
        this.tvPower.setTag(null);
        this.tvSN.setTag(null);
        this.tvShutdown.setTag(null);
        this.tvState.setTag(null);
        this.viewRedFlVer.setTag(null);
        setRootTag(root);
        // With 0x8 set, the first executeBindings registers both observers and fills every row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "all" bit; every mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any flag is
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is declared; other ids return false, and a value that is not a
        // PrinterInfoVM throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrilix.module_device.model.PrinterInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrilix.module_device.model.PrinterInfoVM ViewModel) {
        // The field is written outside the lock; executeBindings reads it once into a local.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new view model re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        // Tells property callbacks registered on this binding that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings: 0 for
        // printerDevice, 1 for deviceInfoLiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrinterDevice((androidx.lifecycle.MutableLiveData<com.evvetor.lib_device.bean.PrinterDevice>) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceInfoLiveData((androidx.lifecycle.MutableLiveData<com.dorrilix.lib_common.bean.DeviceInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * The LiveData argument is unused; only the field id decides.
     */
    private boolean onChangeViewModelPrinterDevice(androidx.lifecycle.MutableLiveData<com.evvetor.lib_device.bean.PrinterDevice> ViewModelPrinterDevice, int fieldId) {
        // LiveData changes are reported with BR._all; any other id sets no bit and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 lies only in the 0xd mask, so just the printer rows are redone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceInfoLiveData(androidx.lifecycle.MutableLiveData<com.dorrilix.lib_common.bean.DeviceInfo> ViewModelDeviceInfoLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 lies only in the 0xe mask, so just the update dot is redone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a flag set while binding starts a new pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        // All locals start null, so a missing view model or LiveData passes null to the adapters.
        androidx.lifecycle.MutableLiveData<com.evvetor.lib_device.bean.PrinterDevice> viewModelPrinterDevice = null;
        com.evvetor.lib_device.bean.PrinterDevice viewModelPrinterDeviceValue = null;
        androidx.lifecycle.MutableLiveData<com.dorrilix.lib_common.bean.DeviceInfo> viewModelDeviceInfoLiveData = null;
        com.dorrilix.lib_common.bean.DeviceInfo viewModelDeviceInfoLiveDataValue = null;
        // Read once so both branches use the same view model.
        com.dorrilix.module_device.model.PrinterInfoVM viewModel = mViewModel;

        // 0xd: printerDevice (0x1), viewModel (0x4) or all (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                // Without a view model the LiveData local stays null, which also skips the value
                // read below.
                if (viewModel != null) {
                    // read viewModel.printerDevice
                    viewModelPrinterDevice = viewModel.getPrinterDevice();
                }
                // Passing null, when there is no view model, drops the earlier observer.
                updateLiveDataRegistration(0, viewModelPrinterDevice);

                // getValue is null until a value has been set, and the adapters then receive that
                // null.
                if (viewModelPrinterDevice != null) {
                    // read viewModel.printerDevice.getValue()
                    viewModelPrinterDeviceValue = viewModelPrinterDevice.getValue();
                }
        }
        // 0xe: deviceInfoLiveData (0x2), viewModel (0x4) or all (0x8).
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceInfoLiveData
                    viewModelDeviceInfoLiveData = viewModel.getDeviceInfoLiveData();
                }
                // Index 1 pairs with case 1 in onFieldChange.
                updateLiveDataRegistration(1, viewModelDeviceInfoLiveData);

                if (viewModelDeviceInfoLiveData != null) {
                    // read viewModel.deviceInfoLiveData.getValue()
                    viewModelDeviceInfoLiveDataValue = viewModelDeviceInfoLiveData.getValue();
                }
        }
        // Each adapter handles a null printer itself (it shows "--", 0% or "not connected").
        if ((dirtyFlags & 0xdL) != 0) {

            // For example, after only a deviceInfoLiveData change dirtyFlags is 0x2, and 0x2 & 0xd
            // = 0, so these nine calls are skipped, while 0x2 & 0xe = 0x2 runs the dot update
            // below.
            com.dorrilix.module_device.ModuleDeviceDBUtils.setPrinterImage(this.ivDevice, viewModelPrinterDeviceValue);
            com.dorrilix.module_device.ModuleDeviceDBUtils.setPrinterAlias(this.tvAliasName, viewModelPrinterDeviceValue);
            com.dorrilix.module_device.ModuleDeviceDBUtils.setPrinterFirmwareVersion(this.tvFlVer, viewModelPrinterDeviceValue);
            com.dorrilix.module_device.ModuleDeviceDBUtils.setPrinterMac(this.tvMac, viewModelPrinterDeviceValue);
            com.dorrilix.module_device.ModuleDeviceDBUtils.setPrinterModel(this.tvModel, viewModelPrinterDeviceValue);
            com.dorrilix.module_device.ModuleDeviceDBUtils.setPrinterPower(this.tvPower, viewModelPrinterDeviceValue);
            com.dorrilix.module_device.ModuleDeviceDBUtils.setPrinterSN(this.tvSN, viewModelPrinterDeviceValue);
            com.dorrilix.module_device.ModuleDeviceDBUtils.setPrinterShutdown(this.tvShutdown, viewModelPrinterDeviceValue);
            com.dorrilix.module_device.ModuleDeviceDBUtils.setPrinterState(this.tvState, viewModelPrinterDeviceValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when there is no view model or no device info value yet.
            com.dorrilix.module_device.ModuleDeviceDBUtils.setOTAVisible(this.viewRedFlVer, viewModelDeviceInfoLiveDataValue);
        }
    }
}
