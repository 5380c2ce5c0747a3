/*
 * Ties a layout's privacy-agreement checkbox to a UserModel. The checkbox's checked state follows
 * the model's rememberPrivacyAndPolicyState StateFlow, and the model's
 * rememberPrivacyAndPolicyCheck function is passed to UserDataBindingUtils for the same checkbox.
 * Three events set bits in mDirtyFlags: setting the view model, a change reported for the observed
 * flow, and invalidateAll. executeBindings then copies and clears those bits under the lock and
 * refreshes only the parts the bits cover. Bit 0x1 marks the flow value, 0x2 the view model and
 * 0x4 a full refresh.
 */
package com.dorrilix.module_user.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.dorrilix.module_user.BR;
import com.dorrilix.module_user.R;

public class ModuleUserLayoutPrivacyAndPolicyBindingImpl extends ModuleUserLayoutPrivacyAndPolicyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two text views are found by id. Their values 2 and 3 are their slots in the
        // bindings array that the super constructor receives. The checkbox takes slot 1 and the
        // root layout slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvUserAgreement, 2);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x4, which
     * still passes both the 0x7 and the 0x6 masks in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ModuleUserLayoutPrivacyAndPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the bindings array size: root, checkbox and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModuleUserLayoutPrivacyAndPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. Only the StateFlow at local field id 0 is
        // tracked.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cbAgreePrivacy.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty and schedules the first bind, so the checkbox is set even
        // before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone satisfies both masks in executeBindings, so
                // every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false. A value that is not a
        // UserModel makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrilix.module_user.dialog.model.UserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorrilix.module_user.dialog.model.UserModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reruns both the checkbox-state read (mask 0x7) and the callback update (mask
            // 0x6).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the StateFlow registered in executeBindings. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRememberPrivacyAndPolicyState((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRememberPrivacyAndPolicyState(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelRememberPrivacyAndPolicyState, int fieldId) {
        // Only BR._all marks the value dirty. Other field ids leave the flags untouched and return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this bind set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelRememberPrivacyAndPolicyStateGetValue = null;
        com.dorrilix.module_user.dialog.model.UserModel viewModel = mViewModel;
        boolean viewModelRememberPrivacyAndPolicyStateJavaLangBooleanViewModelRememberPrivacyAndPolicyStateGetValue = false;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelRememberPrivacyAndPolicyCheck = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelRememberPrivacyAndPolicyState = null;

        // 0x7 covers any change. For example, a flow change alone (0x1) re-reads the value and
        // updates the checkbox, but skips the callback because 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.rememberPrivacyAndPolicyState
                    viewModelRememberPrivacyAndPolicyState = viewModel.getRememberPrivacyAndPolicyState();
                }
                // Points the observer at the current view model's flow. With a null view model
                // this passes null, so no flow is observed.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelRememberPrivacyAndPolicyState);


                // A null flow or a null value leaves the Boolean null, and safeUnbox then turns it
                // into false, so the checkbox shows unchecked.
                if (viewModelRememberPrivacyAndPolicyState != null) {
                    // read viewModel.rememberPrivacyAndPolicyState.getValue()
                    viewModelRememberPrivacyAndPolicyStateGetValue = viewModelRememberPrivacyAndPolicyState.getValue();
                }


                // read safeUnbox(viewModel.rememberPrivacyAndPolicyState.getValue())
                viewModelRememberPrivacyAndPolicyStateJavaLangBooleanViewModelRememberPrivacyAndPolicyStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRememberPrivacyAndPolicyStateGetValue);
            // The callback is re-read only when the view model changed or a full refresh is due.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rememberPrivacyAndPolicyCheck
                        viewModelRememberPrivacyAndPolicyCheck = viewModel.getRememberPrivacyAndPolicyCheck();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgreePrivacy, viewModelRememberPrivacyAndPolicyStateJavaLangBooleanViewModelRememberPrivacyAndPolicyStateGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives a null function when the view model is null.
            com.dorrilix.module_user.dialog.utils.UserDataBindingUtils.rememberPrivacyAndPolicyCheck(this.cbAgreePrivacy, viewModelRememberPrivacyAndPolicyCheck);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.rememberPrivacyAndPolicyState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
