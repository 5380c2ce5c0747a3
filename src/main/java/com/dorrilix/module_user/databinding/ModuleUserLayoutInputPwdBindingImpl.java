/*
 * Ties the password EditText of its layout to a UserModel. The text tracks and writes back
 * viewModel.passwordRegister, and the input type tracks viewModel.passwordVisible. Slots are
 * numbered the other way round from the text-first ordering one might expect. Bit 0x1 marks a
 * visibility emission, 0x2 a text emission, 0x4 a new view model and 0x8 a full refresh. Setters
 * and flow callbacks only raise bits and request a rebind, and executeBindings applies just the
 * affected updates.
 */
package com.dorrilix.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrilix.module_user.BR;
import com.dorrilix.module_user.R;
import com.dorrilix.module_user.dialog.model.UserModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ModuleUserLayoutInputPwdBindingImpl extends ModuleUserLayoutInputPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toggle is the only view looked up by id, into slot 2. The root and etPassword are
        // located by binding tags.
        sViewsWithIds.put(R.id.tv_toggle_password, 2);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RConstraintLayout mboundView0;

    public ModuleUserLayoutInputPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModuleUserLayoutInputPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields. Slot 0 holds passwordVisible and slot 1 holds passwordRegister.
        super(bindingComponent, root, 2
            , (com.ruffian.library.widget.REditText) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[2]
            );
        // Removes the binding tag used to find the EditText, since it is no longer needed once the
        // view is held in a field.
        this.etPassword.setTag(null);
        this.mboundView0 = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The 0x8 set here falls inside both 0xd and 0xe, so the first pass fills the text and
        // input type and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until a pass clears the flags, because the field begins
            // as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrilix.module_user.dialog.model.UserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrilix.module_user.dialog.model.UserModel ViewModel) {
        // Stores the model without observing it. Bit 0x4 hits both masks, so both flows are
        // re-read from the new model and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 carries the Boolean flow and slot 1 the String flow, mirroring the
        // updateStateFlowRegistration calls below.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordVisible((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordRegister((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisible(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelPasswordVisible, int fieldId) {
        // A visibility emission sets 0x1, which only the 0xd mask contains.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordRegister(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelPasswordRegister, int fieldId) {
        // A text emission sets 0x2, which only the 0xe mask contains. For example, 2 & 0xd = 0, so
        // the input type is not reset.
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
            // The lock-guarded swap hands this pass a private copy of the bits. Anything marked
            // during the pass waits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelPasswordVisibleBoolean = null;
        boolean viewModelPasswordVisibleValue = false;
        java.lang.String viewModelPasswordRegister = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordVisible = 0;
        com.dorrilix.module_user.dialog.model.UserModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow viewModelPasswordVisibleStateFlowVariable = null;
        kotlinx.coroutines.flow.MutableStateFlow viewModelPasswordRegisterStateFlowVariable = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8: a visibility emission, a new model, or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordVisible
                        viewModelPasswordVisibleStateFlowVariable = viewModel.getPasswordVisible();
                    }
                // Always called, even with null. A null flow removes the old subscription in slot
                // 0, and a real one subscribes so emissions reach onFieldChange(0, ...).
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelPasswordVisibleStateFlowVariable);


                    if (viewModelPasswordVisibleStateFlowVariable != null) {
                        // read viewModel.passwordVisible.value
                        viewModelPasswordVisibleBoolean = ((java.lang.Boolean)((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>)viewModelPasswordVisibleStateFlowVariable).getValue());
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.passwordVisible.value)
                    viewModelPasswordVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordVisibleBoolean);

                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelPasswordVisibleValue) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // visible: text|textVisiblePassword (145), hidden: text|textPassword (129)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordVisible = viewModelPasswordVisibleValue ? 145 : 129;
            }
            // 0xe = 0x2 | 0x4 | 0x8: a text emission, a new model, or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.passwordRegister
                        viewModelPasswordRegisterStateFlowVariable = viewModel.getPasswordRegister();
                    }
                // Same re-pointing as slot 0, for the String flow in slot 1.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelPasswordRegisterStateFlowVariable);


                    // A missing model or flow leaves the text null, and setText then receives
                    // null.
                    if (viewModelPasswordRegisterStateFlowVariable != null) {
                        // read viewModel.passwordRegister.value
                        viewModelPasswordRegister = ((kotlinx.coroutines.flow.StateFlow<java.lang.String>)viewModelPasswordRegisterStateFlowVariable).getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordRegister);
        }
        // Matches the mask under which the type was computed, so the value here is never the stale
        // default 0.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            if (getBuildSdkInt() >= 3) {
                this.etPassword.setInputType(androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordVisible);
            }
        }
        // Only a full refresh (0x8) installs the watcher, which happens once per invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Fires from the watcher after each change to the EditText.
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordRegister.value
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            UserModel viewModel = mViewModel;
            // Without a model or a flow the edit is dropped.
            if (viewModel != null) {
                MutableStateFlow<java.lang.String> viewModelPasswordRegister = viewModel.getPasswordRegister();
                if (viewModelPasswordRegister != null) {
                    // An equal string does not re-emit from StateFlow. A different one returns as
                    // bit 0x2, and setText skips the view because it already shows that text, so
                    // there is no feedback loop.
                    viewModelPasswordRegister.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
