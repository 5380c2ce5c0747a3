/*
 * Binds the password EditText of its layout to a UserModel. The text both follows and feeds
 * viewModel.passwordRegister1. The input type follows viewModel.passwordVisible1. Setters and flow
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. The bits are 0x1 when the
 * text flow emitted, 0x2 when the visibility flow emitted, 0x4 for a new view model and 0x8 for a
 * full refresh. Typing goes back through etPasswordandroidTextAttrChanged into the text flow,
 * which then returns as bit 0x1.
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

public class ModuleUserLayoutInputPwdAgainBindingImpl extends ModuleUserLayoutInputPwdAgainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_toggle_password is found by id, into slot 2. The root (slot 0) and etPassword
        // (slot 1) are found through their layout binding tags.
        sViewsWithIds.put(R.id.tv_toggle_password, 2);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RConstraintLayout mboundView0;

    public ModuleUserLayoutInputPwdAgainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 3-slot array with the views, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModuleUserLayoutInputPwdAgainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields. Slot 0 is passwordRegister1 and slot 1 is
        // passwordVisible1, matching the ids passed to updateStateFlowRegistration and switched on
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (com.ruffian.library.widget.REditText) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[2]
            );
        // Clears the layout tag that mapBindings read to find this view. tvTogglePassword was
        // found by id, so its tag is left as it is.
        this.etPassword.setTag(null);
        this.mboundView0 = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass. The 0x8 it sets is part of both the 0xd and 0xe masks, so
        // every view gets a value and the text watcher is installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them, because 0x8 alone already
                // selects every update branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. The field starts with all bits set, so
            // this is true even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not taken.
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
        // Only the reference is stored and the model itself is not observed. Bit 0x4 makes the
        // next pass re-read both flows and move both registrations to the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration. Any other slot returns
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordRegister1((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordVisible1((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordRegister1(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelPasswordRegister1, int fieldId) {
        // Flow emissions arrive with BR._all. Marking 0x1 selects only the text branch (mask 0xd)
        // on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisible1(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelPasswordVisible1, int fieldId) {
        // Marking 0x2 selects only the input-type branch (mask 0xe), so a visibility toggle leaves
        // the text untouched.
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
            // Taking and zeroing the flags under the lock matters for changes made while this pass
            // runs. Such a change sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordRegister1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordVisible1 = 0;
        com.dorrilix.module_user.dialog.model.UserModel viewModel = mViewModel;
        kotlinx.coroutines.flow.MutableStateFlow viewModelPasswordRegister1StateFlowVariable = null;
        kotlinx.coroutines.flow.StateFlow viewModelPasswordVisible1StateFlowVariable = null;
        java.lang.Boolean viewModelPasswordVisible1Boolean = null;
        boolean viewModelPasswordVisible1Value = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8. For example, setViewModel sets 0x4, and 4 & 0xd = 4, so the
            // text flow is re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordRegister1
                        viewModelPasswordRegister1StateFlowVariable = viewModel.getPasswordRegister1();
                    }
                // This runs even with a null flow, which drops the listener on whatever slot 0
                // watched before. With a non-null flow, later emissions call onFieldChange(0,
                // ...).
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelPasswordRegister1StateFlowVariable);


                    if (viewModelPasswordRegister1StateFlowVariable != null) {
                        // read viewModel.passwordRegister1.value
                        viewModelPasswordRegister1 = ((kotlinx.coroutines.flow.StateFlow<java.lang.String>)viewModelPasswordRegister1StateFlowVariable).getValue();
                    }
            }


            // 0xe = 0x2 | 0x4 | 0x8. A passwordVisible1 emission sets 0x2, and 2 & 0xd = 0, so
            // only this branch runs.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.passwordVisible1
                        viewModelPasswordVisible1StateFlowVariable = viewModel.getPasswordVisible1();
                    }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelPasswordVisible1StateFlowVariable);


                    // With no model or no flow the Boolean stays null. safeUnbox then yields
                    // false.
                    if (viewModelPasswordVisible1StateFlowVariable != null) {
                        // read viewModel.passwordVisible1.value
                        viewModelPasswordVisible1Boolean = ((java.lang.Boolean)((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>)viewModelPasswordVisible1StateFlowVariable).getValue());
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.passwordVisible1.value)
                    viewModelPasswordVisible1Value = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordVisible1Boolean);

                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelPasswordVisible1Value) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // visible: text|textVisiblePassword (145), hidden: text|textPassword (129)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordVisible1 = viewModelPasswordVisible1Value ? 145 : 129;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordRegister1);
        }
        // Uses the same mask as the branch that computed the type, so the int used here is always
        // freshly computed when this runs.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            if (getBuildSdkInt() >= 3) {
                this.etPassword.setInputType(androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordVisible1);
            }
        }
        // 0x8 is set only by invalidateAll, so ordinary updates do not re-attach the watcher.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher after each edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordRegister1.value
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            UserModel viewModel = mViewModel;
            // With no model or no flow, the typed text is not stored.
            if (viewModel != null) {
                MutableStateFlow<java.lang.String> viewModelPasswordRegister1 = viewModel.getPasswordRegister1();
                if (viewModelPasswordRegister1 != null) {
                    // StateFlow ignores a value equal to its current one. A new value emits and
                    // comes back as bit 0x1. TextViewBindingAdapter.setText then sees the view
                    // already holds that text and leaves it alone, so typing neither loops nor
                    // moves the cursor.
                    viewModelPasswordRegister1.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
