/*
 * Connects the forget-password layout to a ForgetPwdViewModel. It maps the layout's views and
 * three included layouts into fields, observes the view model's LiveData, and pushes values into
 * the email field, the modify button and the included SMS and password layouts. Every change only
 * sets bits in mDirtyFlags and requests a rebind, whether it comes from a new view model via
 * setViewModel, a LiveData update via onFieldChange or a full invalidateAll. executeBindings later
 * takes and clears those bits and refreshes just the blocks whose masks they hit. Text typed into
 * the email field flows back into modifyPwdEmail through an inverse listener.
 */
package com.dorrilix.module_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ModuleUserLayoutActivityForgetPwdBindingImpl extends ModuleUserLayoutActivityForgetPwdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 and 2 are the email field and modify button, 3 to 5 hold
        // the included layouts, and 6 and 7 hold the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Index 0 places these includes under the root view; the SMS layout lands in slot 3, and
        // the same password layout is included twice, into slots 4 and 5.
        sIncludes.setIncludes(0, 
            new String[] {"module_user_layout_input_sms", "module_user_layout_input_pwd_new", "module_user_layout_input_pwd_new"},
            new int[] {3, 4, 5},
            new int[] {com.dorrilix.module_user.R.layout.module_user_layout_input_sms, com.dorrilix.module_user.R.layout.module_user_layout_input_pwd_new, com.dorrilix.module_user.R.layout.module_user_layout_input_pwd_new});
        // ivClose and tvTitle are located by resource id rather than by binding tag, into slots 6
        // and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrilix.module_user.R.id.ivClose, 6);
        sViewsWithIds.put(com.dorrilix.module_user.R.id.tvTitle, 7);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etInputEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // This listener is installed on etInputEmail only when flag 0x1000 is set. With no view
        // model, or a null modifyPwdEmail, the typed text is dropped. A successful write fires
        // modifyPwdEmail, which sets flag 8 and leads to setText with the same text, which leaves
        // the field unchanged.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.modifyPwdEmail
            java.lang.String emailText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInputEmail);
            com.dorrilix.module_user.dialog.model.ForgetPwdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelModifyPwdEmail = viewModel.getModifyPwdEmail();
                if (viewModelModifyPwdEmail != null) {
                    viewModelModifyPwdEmail.setValue(emailText);
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree once and fills the eight-slot array described by sIncludes
     * and sViewsWithIds; the private constructor then casts each slot to its field type.
     */
    public ModuleUserLayoutActivityForgetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ModuleUserLayoutActivityForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable local fields, matching ids 0 to 10 handled in
        // onFieldChange.
        super(bindingComponent, root, 11
            , (com.ruffian.library.widget.RTextView) bindings[2]
            , (com.ruffian.library.widget.REditText) bindings[1]
            , (com.dorrilix.module_user.databinding.ModuleUserLayoutInputSmsBinding) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.dorrilix.module_user.databinding.ModuleUserLayoutInputPwdNewBinding) bindings[4]
            , (com.dorrilix.module_user.databinding.ModuleUserLayoutInputPwdNewBinding) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that were used to find these views while mapping.
        this.btnModifyPwd.setTag(null);
        this.etInputEmail.setTag(null);
        // Linking each included binding to this one ties it to this binding's rebinding.
        setContainedBinding(this.inLayoutInputSms);
        this.mboundView0 = (com.ruffian.library.widget.RLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.togglePassword);
        setContainedBinding(this.togglePasswordConfirm);
        // setRootTag ties this binding to root; invalidateAll then marks the first pass as a full
        // bind so every block in executeBindings runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 12 alone is enough because every mask in
                // executeBindings includes 0x1000.
                mDirtyFlags = 0x1000L;
        }
        // The included bindings keep their own dirty flags, so they are invalidated separately
        // before the rebind is requested.
        inLayoutInputSms.invalidateAll();
        togglePassword.invalidateAll();
        togglePasswordConfirm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in any included binding counts, because executeBindings also runs them
        // through executeBindingsOn.
        if (inLayoutInputSms.hasPendingBindings()) {
            return true;
        }
        if (togglePassword.hasPendingBindings()) {
            return true;
        }
        if (togglePasswordConfirm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false, and a value of
        // the wrong type fails the cast.
        if (com.dorrilix.module_user.BR.viewModel == variableId) {
            setViewModel((com.dorrilix.module_user.dialog.model.ForgetPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorrilix.module_user.dialog.model.ForgetPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 11 (0x800) is in every mask of executeBindings. A new view model, null included,
            // therefore makes the next pass re-read all its LiveData and re-register observers on
            // the new instances.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(com.dorrilix.module_user.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts observe the LiveData handed to them, so they get the same owner and
        // their observers follow the same lifecycle as this binding's.
        inLayoutInputSms.setLifecycleOwner(lifecycleOwner);
        togglePassword.setLifecycleOwner(lifecycleOwner);
        togglePasswordConfirm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case turns a local field id into its dirty bit through the matching handler below;
        // an unknown id returns false and leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeInLayoutInputSms((com.dorrilix.module_user.databinding.ModuleUserLayoutInputSmsBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSmsClickCodeState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordConfirmVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSmsCode((com.dorrilix.module_user.dialog.bean.TrimmedLiveData) object, fieldId);
            case 5 :
                return onChangeTogglePassword((com.dorrilix.module_user.databinding.ModuleUserLayoutInputPwdNewBinding) object, fieldId);
            case 6 :
                return onChangeTogglePasswordConfirm((com.dorrilix.module_user.databinding.ModuleUserLayoutInputPwdNewBinding) object, fieldId);
            case 7 :
                return onChangeViewModelSmsClickEnableState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelModifyPwdEmail((com.dorrilix.module_user.dialog.bean.TrimmedLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelPassword((com.dorrilix.module_user.dialog.bean.TrimmedLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelPasswordConfirm((com.dorrilix.module_user.dialog.bean.TrimmedLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasswordVisible, int fieldId) {
        // Only a whole-object change (BR._all) is recorded; any other field id returns false and
        // marks nothing dirty. Each handler below follows this same rule.
        if (fieldId == com.dorrilix.module_user.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInLayoutInputSms(com.dorrilix.module_user.databinding.ModuleUserLayoutInputSmsBinding InLayoutInputSms, int fieldId) {
        if (fieldId == com.dorrilix.module_user.BR._all) {
            synchronized(this) {
                    // Bit 0x2, like 0x20 and 0x40 for the two password toggles, appears in no mask
                    // of executeBindings; the included layouts are refreshed through
                    // executeBindingsOn at the end of each pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsClickCodeState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSmsClickCodeState, int fieldId) {
        if (fieldId == com.dorrilix.module_user.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordConfirmVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasswordConfirmVisible, int fieldId) {
        if (fieldId == com.dorrilix.module_user.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsCode(com.dorrilix.module_user.dialog.bean.TrimmedLiveData ViewModelSmsCode, int fieldId) {
        if (fieldId == com.dorrilix.module_user.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTogglePassword(com.dorrilix.module_user.databinding.ModuleUserLayoutInputPwdNewBinding TogglePassword, int fieldId) {
        if (fieldId == com.dorrilix.module_user.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTogglePasswordConfirm(com.dorrilix.module_user.databinding.ModuleUserLayoutInputPwdNewBinding TogglePasswordConfirm, int fieldId) {
        if (fieldId == com.dorrilix.module_user.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsClickEnableState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSmsClickEnableState, int fieldId) {
        if (fieldId == com.dorrilix.module_user.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModifyPwdEmail(com.dorrilix.module_user.dialog.bean.TrimmedLiveData ViewModelModifyPwdEmail, int fieldId) {
        if (fieldId == com.dorrilix.module_user.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(com.dorrilix.module_user.dialog.bean.TrimmedLiveData ViewModelPassword, int fieldId) {
        if (fieldId == com.dorrilix.module_user.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordConfirm(com.dorrilix.module_user.dialog.bean.TrimmedLiveData ViewModelPasswordConfirm, int fieldId) {
        if (fieldId == com.dorrilix.module_user.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use. A change arriving
        // during this pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelModifyPwdEmailValue = null;
        java.lang.String viewModelPasswordConfirmValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSmsClickEnableState = null;
        java.lang.String viewModelPasswordValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordConfirmVisible = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelPasswordConfirmVisibleCheck = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordVisible = null;
        com.dorrilix.module_user.dialog.model.ForgetPwdViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSmsClickCodeState = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelPasswordVisibleCheck = null;
        java.lang.String viewModelSmsCodeValue = null;
        com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelSmsCode = null;
        com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelPassword = null;
        com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelPasswordConfirm = null;

        // 0x1801 is bit 0 (passwordVisible) plus bits 11 and 12, so this block runs when that
        // LiveData fires, when the view model changes, or on full invalidation.
        if ((dirtyFlags & 0x1801L) != 0) {



                if (viewModel != null) {
                    // read viewModel.passwordVisible
                    viewModelPasswordVisible = viewModel.getPasswordVisible();
                }
                // Registering under local id 0 observes this LiveData and routes its changes to
                // onChangeViewModelPasswordVisible; passing null drops the earlier registration
                // for that id.
                updateLiveDataRegistration(0, viewModelPasswordVisible);


                if (viewModelPasswordVisible != null) {
                    // read viewModel.passwordVisible.getValue()
                    viewModelPasswordVisible.getValue();
                }
        }
        // 0x1800 holds no LiveData bit, so the check callbacks are read only when the view model
        // itself changes or on full invalidation.
        if ((dirtyFlags & 0x1800L) != 0) {



                if (viewModel != null) {
                    // read viewModel.passwordVisibleCheck
                    viewModelPasswordVisibleCheck = viewModel.getPasswordVisibleCheck();
                    // read viewModel.passwordConfirmVisibleCheck
                    viewModelPasswordConfirmVisibleCheck = viewModel.getPasswordConfirmVisibleCheck();
                }
        }
        // 0x1804 pairs bit 2 (smsClickCodeState) with bits 11 and 12, and the same mask below
        // decides when setSmsClickCodeState runs.
        if ((dirtyFlags & 0x1804L) != 0) {



                if (viewModel != null) {
                    // read viewModel.smsClickCodeState
                    viewModelSmsClickCodeState = viewModel.getSmsClickCodeState();
                }
                updateLiveDataRegistration(2, viewModelSmsClickCodeState);


                if (viewModelSmsClickCodeState != null) {
                    // read viewModel.smsClickCodeState.getValue()
                    viewModelSmsClickCodeState.getValue();
                }
        }
        if ((dirtyFlags & 0x1808L) != 0) {



                if (viewModel != null) {
                    // read viewModel.passwordConfirmVisible
                    viewModelPasswordConfirmVisible = viewModel.getPasswordConfirmVisible();
                }
                updateLiveDataRegistration(3, viewModelPasswordConfirmVisible);


                if (viewModelPasswordConfirmVisible != null) {
                    // read viewModel.passwordConfirmVisible.getValue()
                    viewModelPasswordConfirmVisible.getValue();
                }
        }
        // 0x1f10 covers smsCode (bit 4) and modifyPwdEmail, password and passwordConfirm (bits 8
        // to 10), plus bits 11 and 12. A change to any one of the four re-reads all four, so
        // registerBtn below gets a complete, current set.
        if ((dirtyFlags & 0x1f10L) != 0) {


                // Declared inside the block because only its value is used later, while the other
                // three LiveData objects are also handed to the included layouts.
                com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelModifyPwdEmail = null;

                if (viewModel != null) {
                    // read viewModel.smsCode
                    viewModelSmsCode = viewModel.getSmsCode();
                    // read viewModel.modifyPwdEmail
                    viewModelModifyPwdEmail = viewModel.getModifyPwdEmail();
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                    // read viewModel.passwordConfirm
                    viewModelPasswordConfirm = viewModel.getPasswordConfirm();
                }
                // Local ids 4, 8, 9 and 10 must match the onFieldChange cases that set bits 0x10,
                // 0x100, 0x200 and 0x400.
                updateLiveDataRegistration(4, viewModelSmsCode);
                updateLiveDataRegistration(8, viewModelModifyPwdEmail);
                updateLiveDataRegistration(9, viewModelPassword);
                updateLiveDataRegistration(10, viewModelPasswordConfirm);


                if (viewModelSmsCode != null) {
                    // read viewModel.smsCode.getValue()
                    viewModelSmsCodeValue = viewModelSmsCode.getValue();
                }
                if (viewModelModifyPwdEmail != null) {
                    // read viewModel.modifyPwdEmail.getValue()
                    viewModelModifyPwdEmailValue = viewModelModifyPwdEmail.getValue();
                }
                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordValue = viewModelPassword.getValue();
                }
                if (viewModelPasswordConfirm != null) {
                    // read viewModel.passwordConfirm.getValue()
                    viewModelPasswordConfirmValue = viewModelPasswordConfirm.getValue();
                }
        }
        // 0x1880 pairs bit 7 (smsClickEnableState) with bits 11 and 12, and registers it under
        // local id 7.
        if ((dirtyFlags & 0x1880L) != 0) {



                if (viewModel != null) {
                    // read viewModel.smsClickEnableState
                    viewModelSmsClickEnableState = viewModel.getSmsClickEnableState();
                }
                updateLiveDataRegistration(7, viewModelSmsClickEnableState);


                if (viewModelSmsClickEnableState != null) {
                    // read viewModel.smsClickEnableState.getValue()
                    viewModelSmsClickEnableState.getValue();
                }
        }
        // Example: typing in the email field sets only bit 8 (0x100). 0x100 & 0x1f10 is nonzero,
        // so registerBtn runs with the new email and the other three values re-read above.
        if ((dirtyFlags & 0x1f10L) != 0) {

            com.dorrilix.module_user.dialog.utils.UserDataBindingUtils.registerBtn(this.btnModifyPwd, viewModelModifyPwdEmailValue, viewModelSmsCodeValue, viewModelPasswordValue, viewModelPasswordConfirmValue);
        }
        // 0x1900 reacts to the email alone, so edits to the SMS code or passwords do not rewrite
        // the email field's text.
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputEmail, viewModelModifyPwdEmailValue);
        }
        // Runs only on full invalidation. The text watcher and the two hints do not depend on the
        // view model, so they are set once per invalidateAll.
        if ((dirtyFlags & 0x1000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputEmailandroidTextAttrChanged);
            this.togglePassword.setEditHints(getRoot().getResources().getString(com.dorrilix.lib_base_res.R.string.module_user_input_pwd));
            this.togglePasswordConfirm.setEditHints(getRoot().getResources().getString(com.dorrilix.lib_base_res.R.string.login_please_input_verify_code_again));
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // The included layouts receive the LiveData objects themselves rather than their
            // values, and observe them through the lifecycle owner forwarded to them.
            this.inLayoutInputSms.setSmsCode(viewModelSmsCode);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.inLayoutInputSms.setSmsStatus(viewModelSmsClickEnableState);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.inLayoutInputSms.setSmsClickCodeState(viewModelSmsClickCodeState);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.togglePassword.setPasswordVisible(viewModelPasswordVisible);
        }
        // 0x1a00 is bit 9 with bits 11 and 12, and 0x1c00 below is bit 10 with them. Each password
        // entry is therefore handed a new LiveData only when its own field or the view model
        // changes.
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.togglePassword.setPassword(viewModelPassword);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            this.togglePassword.setPasswordVisibleCheck(viewModelPasswordVisibleCheck);
            this.togglePasswordConfirm.setPasswordVisibleCheck(viewModelPasswordConfirmVisibleCheck);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.togglePasswordConfirm.setPasswordVisible(viewModelPasswordConfirmVisible);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.togglePasswordConfirm.setPassword(viewModelPasswordConfirm);
        }
        // The included bindings run after their variables were set above, so they bind against the
        // fresh values in this same pass.
        executeBindingsOn(inLayoutInputSms);
        executeBindingsOn(togglePassword);
        executeBindingsOn(togglePasswordConfirm);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordVisible
        flag 1 (0x2L): inLayoutInputSms
        flag 2 (0x4L): viewModel.smsClickCodeState
        flag 3 (0x8L): viewModel.passwordConfirmVisible
        flag 4 (0x10L): viewModel.smsCode
        flag 5 (0x20L): togglePassword
        flag 6 (0x40L): togglePasswordConfirm
        flag 7 (0x80L): viewModel.smsClickEnableState
        flag 8 (0x100L): viewModel.modifyPwdEmail
        flag 9 (0x200L): viewModel.password
        flag 10 (0x400L): viewModel.passwordConfirm
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): invalidateAll
    flag mapping end*/
}
