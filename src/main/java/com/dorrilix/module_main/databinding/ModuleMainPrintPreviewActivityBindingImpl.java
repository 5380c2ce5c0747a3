/*
 * Connects the print preview layout's views to a PrintPreviewViewModel and keeps them current as
 * that model's five LiveData values change. The constructor maps 27 views from the inflated root,
 * hands most of them to the base class and calls invalidateAll so the first pass fills every view.
 * Each observed LiveData change, and each setViewModel call, ORs one bit into mDirtyFlags under
 * the instance lock and asks for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bit masks they hit, passing the unboxed values to
 * HomeDataBindingUtils static methods or to TextViewBindingAdapter.
 */
package com.dorrilix.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.BR;
import com.dorrilix.module_main.R;

public class ModuleMainPrintPreviewActivityBindingImpl extends ModuleMainPrintPreviewActivityBinding  {

    /**
     * Null because mapBindings is given no included layouts to inflate for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 11 to 26 of the bindings array, so mapBindings can find these
        // views by id; slots 0 to 10 are filled from the binding tags in the layout instead.
        sViewsWithIds = new SparseIntArray();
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
    /**
     * Has no id of its own, so it is kept here from slot 3; executeBindings passes it to
     * isVisibleLeftPageArrow.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Slot 5 view, passed to isVisibleRightPageArrow in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;

    /**
     * The 27 sizes the bindings array to one slot per mapped view, indices 0 through 26.
     */
    public ModuleMainPrintPreviewActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ModuleMainPrintPreviewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observer slots, matching ids 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange; each array slot is cast to the view type
        // the base constructor takes at that position.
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
        // The layout's binding tags are only needed while mapBindings runs, so each bound view has
        // its tag reset to null.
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
        // Ties this binding object to the root view.
        setRootTag(root);
        // Must come last, after every view field is assigned, because the rebind it requests reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 0x40 is part of every mask in executeBindings, so any
            // bits pending before it add nothing.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout declares; any other id is left unset and
        // reported with false.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask in executeBindings, so a new view model, or null, makes
            // the next pass re-read and re-register all five LiveData sources.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding's viewModel property before the views are rebound.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, for example 3 for
        // printerSettingInfo, which marks bit 0x8; returning true tells the base class the views
        // need a rebind.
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
        // LiveData changes arrive with BR._all, so other field ids mark nothing and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdatePageIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUpdatePageIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConnectState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrinterSettingInfo(androidx.lifecycle.MutableLiveData<com.dorrilix.module_main.bean.PrinterSettingInfo> ViewModelPrinterSettingInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 only reaches the print button, through masks 0x7c and 0x7e.
     */
    private boolean onChangeViewModelCutImageCheckedChange(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCutImageCheckedChange, int fieldId) {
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
        // The flags are copied and cleared inside the lock, so a change that arrives while the
        // views are updating sets fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUpdatePageIndex = null;
        int viewModelUpdatePageIndex_Integer = 0;
        java.lang.Integer viewModelCutImageCheckedChangeValue = null;
        com.dorrilix.module_main.bean.PrinterSettingInfo viewModelPrinterSettingInfoValue = null;
        androidx.lifecycle.MutableLiveData<com.dorrilix.module_main.bean.PrinterSettingInfo> viewModelPrinterSettingInfo = null;
        androidx.lifecycle.MutableLiveData<com.evvetor.lib_device.bean.PrinterDevice> viewModelPrinterDevice = null;
        boolean viewModelConnectStateBoolean = false;
        java.lang.String tvCopiesViewModelPrinterSettingInfoGetCopiesJavaLangString = null;
        java.lang.Boolean viewModelConnectStateValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelConnectState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCutImageCheckedChange = null;
        int viewModelCutImageCheckedChangeInt = 0;
        int viewModelPrinterSettingInfoRow = 0;
        int viewModelPrinterSettingInfoColum = 0;
        float viewModelPrinterSettingInfoWidth = 0f;
        float viewModelPrinterSettingInfoHeight = 0f;
        com.evvetor.lib_device.bean.PrinterDevice viewModelPrinterDeviceValue = null;
        java.lang.String viewModelPrinterDeviceGetAliasName = null;
        java.lang.String tvDensityViewModelPrinterSettingInfoGetDensityJavaLangString = null;
        // Read once; when it is null every local below keeps its default of null, 0, 0f or false.
        com.dorrilix.module_main.viewmodel.PrintPreviewViewModel viewModel = mViewModel;

        // 0x61 is invalidateAll, viewModel and printerDevice, the only inputs of the model name
        // text.
        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.printerDevice
                    viewModelPrinterDevice = viewModel.getPrinterDevice();
                }
                // Called even with null, so the observer in slot 0 always follows whatever source
                // the current view model gives, or none.
                updateLiveDataRegistration(0, viewModelPrinterDevice);


                if (viewModelPrinterDevice != null) {
                    // read viewModel.printerDevice.getValue()
                    viewModelPrinterDeviceValue = viewModelPrinterDevice.getValue();
                }



                if (viewModelPrinterDeviceValue != null) {
                    // read viewModel.printerDevice.getValue().getAliasName()
                    viewModelPrinterDeviceGetAliasName = viewModelPrinterDeviceValue.getAliasName();
                }
        }
        // 0x6a adds printerSettingInfo (0x8) to updatePageIndex (0x2), because the arrow and index
        // views depend on both; a settings change therefore re-reads the page index too.
        if ((dirtyFlags & 0x6aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.updatePageIndex
                    viewModelUpdatePageIndex = viewModel.getUpdatePageIndex();
                }
                updateLiveDataRegistration(1, viewModelUpdatePageIndex);


                // read viewModel.updatePageIndex.getValue()
                viewModelUpdatePageIndex_Integer = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpdatePageIndex != null ? viewModelUpdatePageIndex.getValue() : null);
        }
        // 0x7c covers connectState, printerSettingInfo, cutImageCheckedChange and the two general
        // bits, the inputs of the print button.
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
                    viewModelConnectStateValue = viewModelConnectState.getValue();
                }
                if (viewModelCutImageCheckedChange != null) {
                    // read viewModel.cutImageCheckedChange.getValue()
                    viewModelCutImageCheckedChangeValue = viewModelCutImageCheckedChange.getValue();
                }


                // The narrower 0x64 mask unboxes the connect state only when the icon will be
                // redrawn; a null value becomes false.
                if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel.connectState.getValue()
                    viewModelConnectStateBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConnectStateValue);
                }


                // read viewModel.cutImageCheckedChange.getValue()
                viewModelCutImageCheckedChangeInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCutImageCheckedChangeValue);
        }
        // 0x7e is the union of 0x6a and 0x7c, so the settings value is loaded whenever the print
        // button or page arrow blocks below run; if only connectState changes (0x4), this block
        // re-reads settings but skips the 0x68 text work.
        if ((dirtyFlags & 0x7eL) != 0) {


                if (viewModel != null) {
                    // read viewModel.printerSettingInfo
                    viewModelPrinterSettingInfo = viewModel.getPrinterSettingInfo();
                }
                updateLiveDataRegistration(3, viewModelPrinterSettingInfo);


                if (viewModelPrinterSettingInfo != null) {
                    // read viewModel.printerSettingInfo.getValue()
                    viewModelPrinterSettingInfoValue = viewModelPrinterSettingInfo.getValue();
                }


                // 0x68 is printerSettingInfo, viewModel and invalidateAll, so copies, density and
                // size are rebuilt only when those change.
                if ((dirtyFlags & 0x68L) != 0) {
                    int viewModelPrinterSettingInfoCopies = 0;
                    int viewModelPrinterSettingInfoDensity = 0;

                        // With a null settings value, copies and density stay 0 and render as "0",
                        // while row, column, width and height stay 0 or 0f.
                        if (viewModelPrinterSettingInfoValue != null) {
                            // read row, width, copies, height, density and colum of viewModel.printerSettingInfo.getValue()
                            viewModelPrinterSettingInfoRow = viewModelPrinterSettingInfoValue.getRow();
                            viewModelPrinterSettingInfoWidth = viewModelPrinterSettingInfoValue.getWidth();
                            viewModelPrinterSettingInfoCopies = viewModelPrinterSettingInfoValue.getCopies();
                            viewModelPrinterSettingInfoHeight = viewModelPrinterSettingInfoValue.getHeight();
                            viewModelPrinterSettingInfoDensity = viewModelPrinterSettingInfoValue.getDensity();
                            viewModelPrinterSettingInfoColum = viewModelPrinterSettingInfoValue.getColum();
                        }


                    // read String.valueOf(viewModel.printerSettingInfo.getValue().getCopies())
                    tvCopiesViewModelPrinterSettingInfoGetCopiesJavaLangString = java.lang.String.valueOf(viewModelPrinterSettingInfoCopies);
                    // read String.valueOf(viewModel.printerSettingInfo.getValue().getDensity())
                    tvDensityViewModelPrinterSettingInfoGetDensityJavaLangString = java.lang.String.valueOf(viewModelPrinterSettingInfoDensity);
                }
        }

            // The print button receives the boxed connect state, which may be null, not the
            // unboxed boolean.
            if ((dirtyFlags & 0x7cL) != 0) {

                com.dorrilix.module_main.ui.HomeDataBindingUtils.checkPrintBtnActive(this.btnPrint, viewModelConnectStateValue, viewModelCutImageCheckedChangeInt, viewModelPrinterSettingInfoValue);
            }
            // Uses the boolean computed under the same 0x64 mask, so it is always current when
            // this runs.
            if ((dirtyFlags & 0x64L) != 0) {

                com.dorrilix.module_main.ui.HomeDataBindingUtils.setConnectStateIcon(this.ivConnectState, viewModelConnectStateBoolean);
            }
            // The page arrows and current index text all take the unboxed page index together with
            // the settings value loaded under 0x7e.
            if ((dirtyFlags & 0x6aL) != 0) {

                com.dorrilix.module_main.ui.HomeDataBindingUtils.isVisibleLeftPageArrow(this.mboundView3, viewModelUpdatePageIndex_Integer, viewModelPrinterSettingInfoValue);
                com.dorrilix.module_main.ui.HomeDataBindingUtils.isVisibleRightPageArrow(this.mboundView5, viewModelUpdatePageIndex_Integer, viewModelPrinterSettingInfoValue);
                com.dorrilix.module_main.ui.HomeDataBindingUtils.updateTextPageIndex(this.tvCurrentIndex, viewModelUpdatePageIndex_Integer, viewModelPrinterSettingInfoValue);
            }
            // Same mask as the block that built the copies and density strings and the size
            // values, so those locals are set whenever this runs.
            if ((dirtyFlags & 0x68L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCopies, tvCopiesViewModelPrinterSettingInfoGetCopiesJavaLangString);
                com.dorrilix.module_main.ui.HomeDataBindingUtils.isVisiblePageIndex(this.tvCurrentIndex, viewModelPrinterSettingInfoValue);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDensity, tvDensityViewModelPrinterSettingInfoGetDensityJavaLangString);
                com.dorrilix.module_main.ui.HomeDataBindingUtils.isVisibleCutPageIndex(this.tvParting, viewModelPrinterSettingInfoValue);
                com.dorrilix.module_main.ui.HomeDataBindingUtils.setPaperWidth(this.tvSize, viewModelPrinterSettingInfoWidth, viewModelPrinterSettingInfoHeight, viewModelPrinterSettingInfoRow, viewModelPrinterSettingInfoColum);
            }
            // The alias name is null when the view model, its printerDevice source or that
            // source's value is null, and that null is passed on to setText.
            if ((dirtyFlags & 0x61L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModel, viewModelPrinterDeviceGetAliasName);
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
        flag 6 (0x40L): null
    flag mapping end*/
}
