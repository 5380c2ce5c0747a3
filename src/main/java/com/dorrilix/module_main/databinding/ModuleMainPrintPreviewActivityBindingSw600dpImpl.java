/*
 * Binds a print-preview screen's views to a PrintPreviewViewModel: the constructor fills 27 view
 * slots from the inflated tree, and setViewModel or a LiveData change sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits and re-reads only the
 * LiveData fields whose bits are set, or all of them when the viewModel or invalidate-all bit is
 * set. It re-registers observers on those fields and pushes the values into text views and
 * HomeDataBindingUtils helpers. onFieldChange is the way back in: each observed LiveData is
 * registered under a local field id from 0 to 4, and a change on that id sets its dirty bit. Every
 * read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.dorrilix.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.BR;
import com.dorrilix.module_main.R;

/**
 * Concrete binding for this layout variant; it passes most views up to
 * ModuleMainPrintPreviewActivityBinding and keeps three views the parent does not receive in the
 * mboundView fields.
 */
public class ModuleMainPrintPreviewActivityBindingSw600dpImpl extends ModuleMainPrintPreviewActivityBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings fills no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 11 to 26 of the bindings array; slots 0 to 10 are not listed here
        // and are filled from tagged views instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 11);
        sViewsWithIds.put(R.id.btnBack, 12);
        sViewsWithIds.put(R.id.clPreview, 13);
        sViewsWithIds.put(R.id.rvPreview, 14);
        sViewsWithIds.put(R.id.clSetting, 15);
        sViewsWithIds.put(R.id.keyModel, 16);
        sViewsWithIds.put(R.id.ivModelMore, 17);
        sViewsWithIds.put(R.id.btnConnect, 18);
        sViewsWithIds.put(R.id.line1, 19);
        sViewsWithIds.put(R.id.keyCopies, 20);
        sViewsWithIds.put(R.id.tvCopiesUnit, 21);
        sViewsWithIds.put(R.id.line2, 22);
        sViewsWithIds.put(R.id.keyDensity, 23);
        sViewsWithIds.put(R.id.tvSetting, 24);
        sViewsWithIds.put(R.id.ivPrintImg, 25);
        sViewsWithIds.put(R.id.tvPrintText, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public ModuleMainPrintPreviewActivityBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the bindings array, one slot for each index from 0 to 26 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ModuleMainPrintPreviewActivityBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching ids 0 to 4 in
        // updateLiveDataRegistration and onFieldChange. Each cast assumes its slot holds the type
        // the layout declares; if a layout change moves a view to another slot, this line throws
        // ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the placeholder tags on the bound views once they have been mapped into fields.
        this.btnPrint.setTag(null);
        this.ivConnectState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCopies.setTag(null);
        this.tvCurrentIndex.setTag(null);
        this.tvDensity.setTag(null);
        this.tvModel.setTag(null);
        this.tvParting.setTag(null);
        this.tvSize.setTag(null);
        // Attaches this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: 0x40 alone is part of every mask
                // tested in executeBindings (0x61, 0x6a, 0x64, 0x68, 0x7c, 0x7e), so every view is
                // refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves all state untouched and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrilix.module_main.viewmodel.PrintPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrilix.module_main.viewmodel.PrintPreviewViewModel ViewModel) {
        // The model is stored before the flag is set, so the next executeBindings reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every mask in executeBindings, so a new view model re-reads all
            // five LiveData fields and re-registers observers on them, replacing the registrations
            // made for the old model's fields.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding that viewModel changed, before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument that executeBindings passed to
        // updateLiveDataRegistration; any id outside 0 to 4 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrinterDevice((androidx.lifecycle.MutableLiveData<com.evvetor.lib_device.bean.PrinterDevice>) object, fieldId);
            case 1 :
                return onChangeViewModelUpdatePageIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelConnectState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPrinterSettingInfo((androidx.lifecycle.MutableLiveData<com.dorrilix.module_main.bean.PrinterSettingInfo>) object, fieldId);
            case 4 :
                return onChangeViewModelCutImageCheckedChange((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrinterDevice(androidx.lifecycle.MutableLiveData<com.evvetor.lib_device.bean.PrinterDevice> ViewModelPrinterDevice, int fieldId) {
        // Only a whole-object change (BR._all, which is what a LiveData update reports) sets bit
        // 0x1; returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdatePageIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUpdatePageIndex, int fieldId) {
        // Same rule for bit 0x2, the updatePageIndex field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConnectState, int fieldId) {
        // Same rule for bit 0x4, the connectState field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrinterSettingInfo(androidx.lifecycle.MutableLiveData<com.dorrilix.module_main.bean.PrinterSettingInfo> ViewModelPrinterSettingInfo, int fieldId) {
        // Same rule for bit 0x8, the printerSettingInfo field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCutImageCheckedChange(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCutImageCheckedChange, int fieldId) {
        // Same rule for bit 0x10, the cutImageCheckedChange field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, 0 or false, so with no view model every setter below gets these
        // defaults; for example, tvCopies shows "0" from String.valueOf(0).
        androidx.lifecycle.MutableLiveData<com.dorrilix.module_main.bean.PrinterSettingInfo> viewModelPrinterSettingInfo = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelConnectState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUpdatePageIndex = null;
        java.lang.Integer viewModelUpdatePageIndexGetValue = null;
        int viewModelUpdatePageIndexPageIndexJavaLangObjectNull = 0;
        java.lang.String viewModelPrinterDeviceAliasNameJavaLangObjectNull = null;
        java.lang.Boolean viewModelConnectStateGetValue = null;
        boolean viewModelConnectStateJavaLangObjectNull = false;
        com.dorrilix.module_main.viewmodel.PrintPreviewViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCutImageCheckedChange = null;
        java.lang.Integer viewModelCutImageCheckedChangeGetValue = null;
        java.lang.String tvCopiesViewModelPrinterSettingInfoCopiesJavaLangString = null;
        int viewModelPrinterSettingInfoCopies = 0;
        int viewModelCutImageCheckedChangeJavaLangObjectNull = 0;
        float viewModelPrinterSettingInfoPaperWidth = 0;
        float viewModelPrinterSettingInfoPaperHeight = 0;
        int viewModelPrinterSettingInfoRow = 0;
        int viewModelPrinterSettingInfoColum = 0;
        java.lang.String tvDensityViewModelPrinterSettingInfoDensityJavaLangString = null;
        com.dorrilix.module_main.bean.PrinterSettingInfo viewModelPrinterSettingInfoJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<com.evvetor.lib_device.bean.PrinterDevice> viewModelPrinterDevice = null;
        int viewModelPrinterSettingInfoDensity = 0;
        com.evvetor.lib_device.bean.PrinterDevice viewModelPrinterDeviceJavaLangObjectNull = null;

        // 0x7f covers bits 0 to 6; if none of them is set, nothing is read, and no setter below
        // runs either, because each of their masks lies inside 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is invalidate-all 0x40 plus viewModel 0x20 plus printerDevice 0x1.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.printerDevice
                        viewModelPrinterDevice = viewModel.getPrinterDevice();
                    }
                    // Called even when the LiveData is null, so the registration under id 0 always
                    // follows the current model; a null entry drops any earlier observer.
                    updateLiveDataRegistration(0, viewModelPrinterDevice);


                    if (viewModelPrinterDevice != null) {
                        // read viewModel.printerDevice.getValue()
                        viewModelPrinterDeviceJavaLangObjectNull = viewModelPrinterDevice.getValue();
                    }


                    if (viewModelPrinterDeviceJavaLangObjectNull != null) {
                        // read viewModel.printerDevice.getValue().aliasName
                        viewModelPrinterDeviceAliasNameJavaLangObjectNull = viewModelPrinterDeviceJavaLangObjectNull.getAliasName();
                    }
            }
            // 0x6a is 0x40 plus 0x20 plus printerSettingInfo 0x8 plus updatePageIndex 0x2; bit 0x8
            // is included because the page-arrow and index setters also take the setting info.
            if ((dirtyFlags & 0x6aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updatePageIndex
                        viewModelUpdatePageIndex = viewModel.getUpdatePageIndex();
                    }
                    updateLiveDataRegistration(1, viewModelUpdatePageIndex);


                    if (viewModelUpdatePageIndex != null) {
                        // read viewModel.updatePageIndex.getValue()
                        viewModelUpdatePageIndexGetValue = viewModelUpdatePageIndex.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.updatePageIndex.getValue())
                    viewModelUpdatePageIndexPageIndexJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpdatePageIndexGetValue);
            }
            // 0x7c is 0x40 plus 0x20 plus cutImageCheckedChange 0x10, printerSettingInfo 0x8 and
            // connectState 0x4, which are the inputs of checkPrintBtnActive. Both LiveData fields
            // are fetched and registered together, so a change in either one refreshes both
            // values.
            if ((dirtyFlags & 0x7cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectState
                        viewModelConnectState = viewModel.getConnectState();
                        // read viewModel.cutImageCheckedChange
                        viewModelCutImageCheckedChange = viewModel.getCutImageCheckedChange();
                    }
                    updateLiveDataRegistration(2, viewModelConnectState);
                    updateLiveDataRegistration(4, viewModelCutImageCheckedChange);


                    if (viewModelConnectState != null) {
                        // read viewModel.connectState.getValue()
                        viewModelConnectStateGetValue = viewModelConnectState.getValue();
                    }
                    if (viewModelCutImageCheckedChange != null) {
                        // read viewModel.cutImageCheckedChange.getValue()
                        viewModelCutImageCheckedChangeGetValue = viewModelCutImageCheckedChange.getValue();
                    }

                // connectState is unboxed only for the icon (mask 0x64), and safeUnbox turns null
                // into false; checkPrintBtnActive gets the boxed value instead, which may be null.
                if ((dirtyFlags & 0x64L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.connectState.getValue())
                        viewModelConnectStateJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConnectStateGetValue);
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cutImageCheckedChange.getValue())
                    viewModelCutImageCheckedChangeJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCutImageCheckedChangeGetValue);
            }
            // 0x7e is the union of the masks that need printerSettingInfo (0x6a, 0x7c and 0x68
            // each lie inside it), so the value is fetched whenever any of those setters runs.
            if ((dirtyFlags & 0x7eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.printerSettingInfo
                        viewModelPrinterSettingInfo = viewModel.getPrinterSettingInfo();
                    }
                    updateLiveDataRegistration(3, viewModelPrinterSettingInfo);


                    if (viewModelPrinterSettingInfo != null) {
                        // read viewModel.printerSettingInfo.getValue()
                        viewModelPrinterSettingInfoJavaLangObjectNull = viewModelPrinterSettingInfo.getValue();
                    }

                // 0x68 is 0x40 plus 0x20 plus 0x8, so the scalar fields are copied only when the
                // setting info itself may have changed; if its value is null they stay 0, and
                // tvCopies and tvDensity show "0".
                if ((dirtyFlags & 0x68L) != 0) {



                        if (viewModelPrinterSettingInfoJavaLangObjectNull != null) {
                            // read viewModel.printerSettingInfo.getValue().width
                            viewModelPrinterSettingInfoPaperWidth = viewModelPrinterSettingInfoJavaLangObjectNull.getWidth();
                            // read viewModel.printerSettingInfo.getValue().row
                            viewModelPrinterSettingInfoRow = viewModelPrinterSettingInfoJavaLangObjectNull.getRow();
                            // read viewModel.printerSettingInfo.getValue().copies
                            viewModelPrinterSettingInfoCopies = viewModelPrinterSettingInfoJavaLangObjectNull.getCopies();
                            // read viewModel.printerSettingInfo.getValue().height
                            viewModelPrinterSettingInfoPaperHeight = viewModelPrinterSettingInfoJavaLangObjectNull.getHeight();
                            // read viewModel.printerSettingInfo.getValue().density
                            viewModelPrinterSettingInfoDensity = viewModelPrinterSettingInfoJavaLangObjectNull.getDensity();
                            // read viewModel.printerSettingInfo.getValue().colum
                            viewModelPrinterSettingInfoColum = viewModelPrinterSettingInfoJavaLangObjectNull.getColum();
                        }


                        // read String.valueOf(viewModel.printerSettingInfo.getValue().copies)
                        tvCopiesViewModelPrinterSettingInfoCopiesJavaLangString = java.lang.String.valueOf(viewModelPrinterSettingInfoCopies);
                        // read String.valueOf(viewModel.printerSettingInfo.getValue().density)
                        tvDensityViewModelPrinterSettingInfoDensityJavaLangString = java.lang.String.valueOf(viewModelPrinterSettingInfoDensity);
                }
            }
        }
        // Worked case: if only connectState changes, dirtyFlags is 0x4. 0x4 & 0x7c and 0x4 & 0x64
        // are nonzero, so the print button state and the icon update. 0x4 & 0x6a, 0x4 & 0x68 and
        // 0x4 & 0x61 are zero, so those views are left as they are.
        if ((dirtyFlags & 0x7cL) != 0) {

            com.dorrilix.module_main.ui.HomeDataBindingUtils.checkPrintBtnActive(this.btnPrint, viewModelConnectStateGetValue, viewModelCutImageCheckedChangeJavaLangObjectNull, viewModelPrinterSettingInfoJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.dorrilix.module_main.ui.HomeDataBindingUtils.setConnectStateIcon(this.ivConnectState, viewModelConnectStateJavaLangObjectNull);
        }
        // mboundView3 and mboundView5 are the two image views with no public field; their
        // visibility and the index text depend on both the page index and the setting info.
        if ((dirtyFlags & 0x6aL) != 0) {

            com.dorrilix.module_main.ui.HomeDataBindingUtils.isVisibleLeftPageArrow(this.mboundView3, viewModelUpdatePageIndexPageIndexJavaLangObjectNull, viewModelPrinterSettingInfoJavaLangObjectNull);
            com.dorrilix.module_main.ui.HomeDataBindingUtils.isVisibleRightPageArrow(this.mboundView5, viewModelUpdatePageIndexPageIndexJavaLangObjectNull, viewModelPrinterSettingInfoJavaLangObjectNull);
            com.dorrilix.module_main.ui.HomeDataBindingUtils.updateTextPageIndex(this.tvCurrentIndex, viewModelUpdatePageIndexPageIndexJavaLangObjectNull, viewModelPrinterSettingInfoJavaLangObjectNull);
        }
        // tvCurrentIndex is set in this block as well as the previous one, so a change to either
        // mask updates it.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCopies, tvCopiesViewModelPrinterSettingInfoCopiesJavaLangString);
            com.dorrilix.module_main.ui.HomeDataBindingUtils.isVisiblePageIndex(this.tvCurrentIndex, viewModelPrinterSettingInfoJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDensity, tvDensityViewModelPrinterSettingInfoDensityJavaLangString);
            com.dorrilix.module_main.ui.HomeDataBindingUtils.isVisibleCutPageIndex(this.tvParting, viewModelPrinterSettingInfoJavaLangObjectNull);
            com.dorrilix.module_main.ui.HomeDataBindingUtils.setPaperWidth(this.tvSize, viewModelPrinterSettingInfoPaperWidth, viewModelPrinterSettingInfoPaperHeight, viewModelPrinterSettingInfoRow, viewModelPrinterSettingInfoColum);
        }
        // aliasName stays null when there is no device value, and that null is passed straight to
        // setText.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModel, viewModelPrinterDeviceAliasNameJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.printerDevice
        flag 1 (0x2L): viewModel.updatePageIndex
        flag 2 (0x4L): viewModel.connectState
        flag 3 (0x8L): viewModel.printerSettingInfo
        flag 4 (0x10L): viewModel.cutImageCheckedChange
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
