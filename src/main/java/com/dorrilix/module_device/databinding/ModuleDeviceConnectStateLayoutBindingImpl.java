/*
 * Maps the connect-state layout's views into an 18-slot array, passes most of them to the parent
 * constructor and keeps the root and the ImageView at index 7 for itself. Each variable setter
 * stores its value, sets a dirty bit and requests a rebind. The two LiveData setters also register
 * observers in slots 0 and 1, so later values set the same bits through onFieldChange.
 * executeBindings takes and clears the bits, reads both LiveData values and calls
 * ModuleDeviceDBUtils only for the view groups whose inputs changed. Clicks with source IDs 1 and
 * 2 both forward the current permission value to stateView.onSettingClickListener.
 */
package com.dorrilix.module_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_device.BR;
import com.dorrilix.module_device.R;

public class ModuleDeviceConnectStateLayoutBindingImpl extends ModuleDeviceConnectStateLayoutBinding implements com.dorrilix.module_device.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps IDs of views that have no binding expressions to array slots 11 to 17. For example,
        // R.id.tvTime goes to slot 15, which the constructor passes on as tvTime. Slots 0 to 10
        // are filled from the views' binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftGuide, 11);
        sViewsWithIds.put(R.id.rightGuide, 12);
        sViewsWithIds.put(R.id.searchLottieView, 13);
        sViewsWithIds.put(R.id.ivSearching, 14);
        sViewsWithIds.put(R.id.tvTime, 15);
        sViewsWithIds.put(R.id.clSearch, 16);
        sViewsWithIds.put(R.id.tvSearchTime, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Has no public field in the parent class, so it is kept here. It receives mCallback2 and its
     * visibility from isShowSetting.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener forwards to _internalCallbackOnClick with its own source ID, 1 or 2, so one
     * method serves both views.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * 18 is the array size, covering slots 0 to 17 from both the tagged views and sViewsWithIds.
     */
    public ModuleDeviceConnectStateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ModuleDeviceConnectStateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 is searchUIState and slot 1 is permissionUIState, matching
        // the updateLiveDataRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags do not
        // stay on the views.
        this.btnRescan.setTag(null);
        this.clStateBluetooth.setTag(null);
        this.clStateSearching.setTag(null);
        this.ivBluetoothOnline.setTag(null);
        this.ivGuide.setTag(null);
        this.llSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.rvDevices.setTag(null);
        this.tvBluetoothOnlineKey1.setTag(null);
        this.tvBluetoothOnlineKey2.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.dorrilix.module_device.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.dorrilix.module_device.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x8, but that bit is in every mask: 0x8 & 0xb, 0x8 & 0x9, 0x8 & 0xa and
        // 0x8 & 0x8 are all non-zero, so the first pass updates every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already triggers every group and any
                // pending bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own bits, since there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for IDs that are not this layout's variables, so a caller can tell the
        // variable was ignored.
        boolean variableSet = true;
        if (BR.stateView == variableId) {
            setStateView((com.dorrilix.module_device.ui.ConnectStateView) variable);
        }
        else if (BR.searchUIState == variableId) {
            setSearchUIState((androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.bean.SearchUIState>) variable);
        }
        else if (BR.permissionUIState == variableId) {
            setPermissionUIState((androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.dialog.ConnectPrinterDialog.ConnectPermission>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStateView(@Nullable com.dorrilix.module_device.ui.ConnectStateView StateView) {
        this.mStateView = StateView;
        synchronized(this) {
            // Bit 0x4 is in none of the masks executeBindings tests (0x4 & 0xb = 0), so a new
            // stateView changes no views. It is only read when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.stateView);
        super.requestRebind();
    }
    @Override
    public void setSearchUIState(@Nullable androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.bean.SearchUIState> SearchUIState) {
        // Replaces any observer in slot 0 with one for the new LiveData, or removes it when given
        // null. Value changes are only delivered once a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.bean.SearchUIState>) SearchUIState);
        this.mSearchUIState = SearchUIState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searchUIState);
        super.requestRebind();
    }
    @Override
    public void setPermissionUIState(@Nullable androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.dialog.ConnectPrinterDialog.ConnectPermission> PermissionUIState) {
        // Slot 1 must match case 1 in onFieldChange and bit 0x2 used below.
        updateLiveDataRegistration(1, (androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.dialog.ConnectPrinterDialog.ConnectPermission>) PermissionUIState);
        this.mPermissionUIState = PermissionUIState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.permissionUIState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchUIState((androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.bean.SearchUIState>) object, fieldId);
            case 1 :
                return onChangePermissionUIState((androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.dialog.ConnectPrinterDialog.ConnectPermission>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchUIState(androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.bean.SearchUIState> SearchUIState, int fieldId) {
        // LiveData changes are reported with BR._all, so each new search state sets bit 0x1 and
        // returns true to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePermissionUIState(androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.dialog.ConnectPrinterDialog.ConnectPermission> PermissionUIState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrilix.module_device.ui.ConnectStateView stateView = mStateView;
        com.dorrilix.module_device.bean.SearchUIState searchUIStateValue = null;
        androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.bean.SearchUIState> searchUIState = mSearchUIState;
        com.dorrilix.module_device.dialog.ConnectPrinterDialog.ConnectPermission permissionUIStateValue = null;
        androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.dialog.ConnectPrinterDialog.ConnectPermission> permissionUIState = mPermissionUIState;

        // Mask 0xb covers bits 0x1, 0x2 and 0x8. Both values are read when either LiveData
        // changed, because the 0xb adapters below need both.
        if ((dirtyFlags & 0xbL) != 0) {



                if (searchUIState != null) {
                    // read searchUIState.getValue()
                    searchUIStateValue = searchUIState.getValue();
                }
                if (permissionUIState != null) {
                    // read permissionUIState.getValue()
                    permissionUIStateValue = permissionUIState.getValue();
                }
        }
        // Mask 0x9: adapters that depend only on search state. A new search value alone gives
        // flags 0x1, which runs this group and the 0xb group but skips 0xa.
        if ((dirtyFlags & 0x9L) != 0) {

            com.dorrilix.module_device.ModuleDeviceDBUtils.isShowReSearch(this.btnRescan, searchUIStateValue);
            com.dorrilix.module_device.ModuleDeviceDBUtils.isStateSearching(this.clStateSearching, searchUIStateValue);
            com.dorrilix.module_device.ModuleDeviceDBUtils.isShowSearchGuide(this.ivGuide, searchUIStateValue);
            com.dorrilix.module_device.ModuleDeviceDBUtils.setShowHasDeviceSearching(this.llSearch, searchUIStateValue);
            com.dorrilix.module_device.ModuleDeviceDBUtils.isShowSearchList(this.rvDevices, searchUIStateValue);
        }
        // These adapters take both values, so they run when either LiveData changes or on a full
        // invalidation.
        if ((dirtyFlags & 0xbL) != 0) {

            com.dorrilix.module_device.ModuleDeviceDBUtils.setShowSetting(this.clStateBluetooth, permissionUIStateValue, searchUIStateValue);
            com.dorrilix.module_device.ModuleDeviceDBUtils.setSettingUIText(this.tvBluetoothOnlineKey1, permissionUIStateValue, searchUIStateValue);
        }
        // Mask 0xa: adapters that depend only on permission state. A permission change alone gives
        // 0x2, which runs this group and 0xb but skips 0x9.
        if ((dirtyFlags & 0xaL) != 0) {

            com.dorrilix.module_device.ModuleDeviceDBUtils.setPermissionSettingUIImg(this.ivBluetoothOnline, permissionUIStateValue);
            com.dorrilix.module_device.ModuleDeviceDBUtils.isShowSetting(this.mboundView7, permissionUIStateValue);
            com.dorrilix.module_device.ModuleDeviceDBUtils.isShowSetting(this.tvBluetoothOnlineKey2, permissionUIStateValue);
        }
        // Listeners are fixed objects, so they are attached only on a full invalidation (bit 0x8),
        // not on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView7.setOnClickListener(mCallback2);
            this.tvBluetoothOnlineKey2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases do the same thing; the source ID only tells which view was clicked,
        // mboundView7 (2) or tvBluetoothOnlineKey2 (1).
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // stateView != null
                boolean stateViewJavaLangObjectNull_1 = false;
                // stateView
                com.dorrilix.module_device.ui.ConnectStateView stateView_1 = mStateView;
                // permissionUIState.getValue()
                com.dorrilix.module_device.dialog.ConnectPrinterDialog.ConnectPermission permissionUIStatePermissionUIStateValue_1 = null;
                // permissionUIState
                androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.dialog.ConnectPrinterDialog.ConnectPermission> permissionUIState_1 = mPermissionUIState;
                // permissionUIState != null
                boolean permissionUIStateJavaLangObjectNull_1 = false;



                // The fields are read at click time, so the latest stateView and LiveData are
                // used. If either is null the click does nothing, while a LiveData holding no
                // value passes null on to the handler.
                stateViewJavaLangObjectNull_1 = (stateView_1) != (null);
                permissionUIStateJavaLangObjectNull_1 = (permissionUIState_1) != (null);
                if (permissionUIStateJavaLangObjectNull_1) {


                    if (stateViewJavaLangObjectNull_1) {

                        permissionUIStatePermissionUIStateValue_1 = permissionUIState_1.getValue();

                        stateView_1.onSettingClickListener(permissionUIStatePermissionUIStateValue_1);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // stateView != null
                boolean stateViewJavaLangObjectNull_2 = false;
                // stateView
                com.dorrilix.module_device.ui.ConnectStateView stateView_2 = mStateView;
                // permissionUIState.getValue()
                com.dorrilix.module_device.dialog.ConnectPrinterDialog.ConnectPermission permissionUIStatePermissionUIStateValue_2 = null;
                // permissionUIState
                androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.dialog.ConnectPrinterDialog.ConnectPermission> permissionUIState_2 = mPermissionUIState;
                // permissionUIState != null
                boolean permissionUIStateJavaLangObjectNull_2 = false;



                // Same checks as case 2: nothing happens unless both stateView and the permission
                // LiveData are set.
                stateViewJavaLangObjectNull_2 = (stateView_2) != (null);
                permissionUIStateJavaLangObjectNull_2 = (permissionUIState_2) != (null);
                if (permissionUIStateJavaLangObjectNull_2) {


                    if (stateViewJavaLangObjectNull_2) {

                        permissionUIStatePermissionUIStateValue_2 = permissionUIState_2.getValue();

                        stateView_2.onSettingClickListener(permissionUIStatePermissionUIStateValue_2);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchUIState
        flag 1 (0x2L): permissionUIState
        flag 2 (0x4L): stateView
        flag 3 (0x8L): null
    flag mapping end*/
}
