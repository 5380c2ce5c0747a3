/*
 * Binds the wide-screen connect-state layout to three variables: a state view that receives
 * setting clicks, and two LiveData holders for the search state and the permission state. Setters
 * and LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and pushes the current values into the views
 * through ModuleDeviceDBUtils helpers. Bit 0x8 is set only by invalidateAll, and it is the only
 * bit that attaches the two click listeners. Clicks on the image at slot 7 and on
 * tvBluetoothOnlineKey2 both end in _internalCallbackOnClick, which passes the current permission
 * value to the state view.
 */
package com.dorrilix.module_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrilix.module_device.BR;
import com.dorrilix.module_device.R;

public class ModuleDeviceConnectStateLayoutBindingSw600dpImpl extends ModuleDeviceConnectStateLayoutBinding implements com.dorrilix.module_device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression, mapped to their slot in the bindings
        // array that mapBindings fills. Slots 0 to 10 hold the views that bindings update, and the
        // constructor clears their tags.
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
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // State
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): searchUIState
        flag 1 (0x2L): permissionUIState
        flag 2 (0x4L): stateView
        flag 3 (0x8L): null
    flag mapping end*/

    public ModuleDeviceConnectStateLayoutBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array: slots 0 to 17, covering the eleven bound views and
        // the seven id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ModuleDeviceConnectStateLayoutBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for searchUIState and slot 1 for
        // permissionUIState. These match the ids passed to updateLiveDataRegistration and handled
        // in onFieldChange.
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
        // Bound views have their tags cleared once mapBindings has found them; the id-only views
        // at slots 11 to 17 are left untouched.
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
        setRootTag(root);
        // listeners
        mCallback4 = new com.dorrilix.module_device.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dorrilix.module_device.generated.callback.OnClickListener(this, 1);
        // Starts with every expression marked dirty, so the first executeBindings fills all views
        // and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone reaches every block in executeBindings, since
                // each mask (0xb, 0x9, 0xa, 0x8) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x4 from setStateView, even when no
            // view update would result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not part of this layout;
        // a value of the wrong type fails at the cast.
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

    /**
     * Bit 0x4 appears in none of executeBindings' masks, so setting the state view changes no
     * view. The click handler reads mStateView at the moment a click happens.
     */
    @Override
    public void setStateView(@Nullable com.dorrilix.module_device.ui.ConnectStateView StateView) {
        this.mStateView = StateView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.stateView);
        super.requestRebind();
    }
    @Override
    public void setSearchUIState(@Nullable androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.bean.SearchUIState> SearchUIState) {
        // Moves the observer in local slot 0 from the previous LiveData to this one, or to none on
        // null. Later value changes then arrive through onFieldChange as slot 0.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<com.dorrilix.module_device.bean.SearchUIState>) SearchUIState);
        this.mSearchUIState = SearchUIState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searchUIState);
        super.requestRebind();
    }
    @Override
    public void setPermissionUIState(@Nullable androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.dialog.ConnectPrinterDialog.ConnectPermission> PermissionUIState) {
        // Same as the search setter, but for slot 1; permission changes then set bit 0x2.
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<com.dorrilix.module_device.dialog.ConnectPrinterDialog.ConnectPermission>) PermissionUIState);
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
                // Slot numbers here must match those passed to updateLiveDataRegistration in the
                // setters; an unknown slot reports no change.
                return onChangeSearchUIState((androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.bean.SearchUIState>) object, fieldId);
            case 1 :
                return onChangePermissionUIState((androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.dialog.ConnectPrinterDialog.ConnectPermission>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchUIState(androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.bean.SearchUIState> SearchUIState, int fieldId) {
        // LiveData changes come in as BR._all; any other field id is ignored and reported as no
        // change.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step. Changes that arrive during the
            // update set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrilix.module_device.ui.ConnectStateView stateView = mStateView;
        androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.bean.SearchUIState> searchUIState = mSearchUIState;
        androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.dialog.ConnectPrinterDialog.ConnectPermission> permissionUIState = mPermissionUIState;

        com.dorrilix.module_device.bean.SearchUIState searchUIStateGetValue = null;
        com.dorrilix.module_device.dialog.ConnectPrinterDialog.ConnectPermission permissionUIStateGetValue = null;

        // 0xb is 0x1 | 0x2 | 0x8. Both LiveData values are read when either holder changed or on a
        // full invalidate, because the 0xb block below needs both. A null holder leaves its value
        // null.
        if ((dirtyFlags & 0xbL) != 0) {



                if (searchUIState != null) {
                    // read searchUIState.getValue()
                    searchUIStateGetValue = searchUIState.getValue();
                }
                if (permissionUIState != null) {
                    // read permissionUIState.getValue()
                    permissionUIStateGetValue = permissionUIState.getValue();
                }
        }

        // 0x9 selects views driven only by the search state. Example: after setSearchUIState the
        // flags are 0x1, so this block and the 0xb block run while the 0xa block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {

                com.dorrilix.module_device.ModuleDeviceDBUtils.isShowReSearch(this.btnRescan, searchUIStateGetValue);
                com.dorrilix.module_device.ModuleDeviceDBUtils.isStateSearching(this.clStateSearching, searchUIStateGetValue);
                com.dorrilix.module_device.ModuleDeviceDBUtils.isShowSearchGuide(this.ivGuide, searchUIStateGetValue);
                com.dorrilix.module_device.ModuleDeviceDBUtils.setShowHasDeviceSearching(this.llSearch, searchUIStateGetValue);
                com.dorrilix.module_device.ModuleDeviceDBUtils.isShowSearchList(this.rvDevices, searchUIStateGetValue);
        }
        // These helpers take both values, so they run when either changes.
        if ((dirtyFlags & 0xbL) != 0) {

                com.dorrilix.module_device.ModuleDeviceDBUtils.setShowSetting(this.clStateBluetooth, permissionUIStateGetValue, searchUIStateGetValue);
                com.dorrilix.module_device.ModuleDeviceDBUtils.setSettingUIText(this.tvBluetoothOnlineKey1, permissionUIStateGetValue, searchUIStateGetValue);

        }
        // 0xa selects views driven only by the permission state, updated when permission changes
        // or on invalidateAll.
        if ((dirtyFlags & 0xaL) != 0) {

                com.dorrilix.module_device.ModuleDeviceDBUtils.setPermissionSettingUIImg(this.ivBluetoothOnline, permissionUIStateGetValue);
                com.dorrilix.module_device.ModuleDeviceDBUtils.isShowSetting(this.mboundView7, permissionUIStateGetValue);
                com.dorrilix.module_device.ModuleDeviceDBUtils.isShowSetting(this.tvBluetoothOnlineKey2, permissionUIStateGetValue);
        }
        // Listeners are attached once per full invalidate, not on each variable change; the
        // listener objects are fixed in the constructor, so they need no rebinding.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView7.setOnClickListener(mCallback4);
            this.tvBluetoothOnlineKey2.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 1 and 2 behave the same. Both need a non-null state view and a non-null holder,
        // otherwise the click does nothing. The value passed may still be null if the LiveData
        // holds none.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // permissionUIState
                androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.dialog.ConnectPrinterDialog.ConnectPermission> permissionUIState = mPermissionUIState;
                // stateView
                com.dorrilix.module_device.ui.ConnectStateView stateView = mStateView;
                // permissionUIState != null
                boolean permissionUIStateJavaLangObjectNull = false;



                permissionUIStateJavaLangObjectNull = (permissionUIState) != (null);
                if (stateView != null && permissionUIStateJavaLangObjectNull) {




                    stateView.onSettingClickListener(permissionUIState.getValue());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // permissionUIState
                androidx.lifecycle.MutableLiveData<com.dorrilix.module_device.dialog.ConnectPrinterDialog.ConnectPermission> permissionUIState = mPermissionUIState;
                // stateView
                com.dorrilix.module_device.ui.ConnectStateView stateView = mStateView;
                // permissionUIState != null
                boolean permissionUIStateJavaLangObjectNull = false;



                permissionUIStateJavaLangObjectNull = (permissionUIState) != (null);
                if (stateView != null && permissionUIStateJavaLangObjectNull) {




                    stateView.onSettingClickListener(permissionUIState.getValue());
                }
                break;
            }
        }
    }
}
