/*
 * Fills the device-state binding: the constructor maps six views from the inflated tree, the
 * setters for connectState and printer each record a dirty bit, and executeBindings applies only
 * the view updates whose inputs changed. Bit 0x1 is connectState, 0x2 is printer and 0x4 is a full
 * refresh. Connection state sets the background, icon and status text through
 * HomeDataBindingUtils, and the printer supplies the alias name and the state passed to the status
 * text. Nothing is observed, so edits inside a PrinterDevice show only after setPrinter is called
 * again.
 */
package com.dorrilix.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrilix.module_main.BR;
import com.dorrilix.module_main.R;

public class ModuleMainLayoutDeviceStateBindingImpl extends ModuleMainLayoutDeviceStateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_device has an id and no expression, so it is found by id at slot 5; slots 0 to 4
        // are tagged views.
        sViewsWithIds.put(R.id.iv_device, 5);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ModuleMainLayoutDeviceStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ModuleMainLayoutDeviceStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.clConnect.setTag(null);
        this.llConnectState.setTag(null);
        // This ImageView has no id, so it is held only here and used for the connection icon.
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvConnectState.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps every mask in executeBindings, so one bit refreshes all views.
                mDirtyFlags = 0x4L;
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
        if (BR.connectState == variableId) {
            setConnectState((java.lang.Boolean) variable);
        }
        else if (BR.printer == variableId) {
            setPrinter((com.evvetor.lib_device.bean.PrinterDevice) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than connectState and printer.
            return variableSet;
    }

    @Override
    public void setConnectState(@Nullable java.lang.Boolean ConnectState) {
        this.mConnectState = ConnectState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.connectState);
        // Listeners hear of the change first; the views change only when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setPrinter(@Nullable com.evvetor.lib_device.bean.PrinterDevice Printer) {
        this.mPrinter = Printer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.printer);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean connectState = mConnectState;
        com.evvetor.lib_device.bean.PrinterDevice printer = mPrinter;
        boolean androidxDatabindingViewDataBindingSafeUnboxConnectState = false;
        java.lang.String printerGetAliasName = null;
        com.evvetor.lib_device.bean.PrinterState printerGetPrinterState = null;

        // Example: setPrinter alone leaves flags at 0x2; 0x2 & 0x7 reads the printer state and 0x2
        // & 0x6 reads the alias, but 0x2 & 0x5 is zero so background and icon are left alone.
        if ((dirtyFlags & 0x7L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(connectState)
                androidxDatabindingViewDataBindingSafeUnboxConnectState = androidx.databinding.ViewDataBinding.safeUnbox(connectState);
                // With a null printer the state and alias stay null and are passed on as null.
                if (printer != null) {
                    // read printer.getPrinterState()
                    printerGetPrinterState = printer.getPrinterState();
                }

            if ((dirtyFlags & 0x6L) != 0) {

                if (printer != null) {
                    // read printer.getAliasName()
                    printerGetAliasName = printer.getAliasName();
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dorrilix.module_main.ui.HomeDataBindingUtils.setConnectStateBackground(this.llConnectState, androidxDatabindingViewDataBindingSafeUnboxConnectState);
            com.dorrilix.module_main.ui.HomeDataBindingUtils.setConnectStateImageView(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxConnectState);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Depends on both inputs, so it reruns whenever either changes.
            com.dorrilix.module_main.ui.HomeDataBindingUtils.setPrinterDeviceState(this.tvConnectState, androidxDatabindingViewDataBindingSafeUnboxConnectState, printerGetPrinterState);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only when the printer changed or a full refresh is pending, since the name
            // depends on nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, printerGetAliasName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
