/*
 * Keeps a registration form's views and four included sub-layouts in sync with a
 * UserRegisterModel's LiveData properties. Setting the view model or calling invalidateAll marks
 * dirty bits in mDirtyFlags, and requestRebind later runs executeBindings. executeBindings
 * re-reads only the properties whose bits are set, re-registers observers on them and pushes
 * values into the views and the included bindings. Each observed LiveData change arrives through
 * onFieldChange, which sets that property's bit and asks for another pass. Typing in the email
 * field flows back through an inverse listener into registerUserEmail, and that change in turn
 * marks flag 3.
 */
package com.dorrilix.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_user.BR;
import com.dorrilix.module_user.R;

@SuppressWarnings("unchecked")
public class ModuleUserLayoutActivityRegisterBindingSw600dpImpl extends ModuleUserLayoutActivityRegisterBinding  {

    /**
     * Describes the four layouts included under the view at index 1, which mapBindings places into
     * binding slots 4 to 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 12 matches the slot count passed to mapBindings, so slots 0 through 11 exist.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The two password inputs reuse one layout, so slots 5 and 6 each receive their own
        // binding of the same type.
        sIncludes.setIncludes(1,
            new String[] {"module_user_layout_input_sms", "module_user_layout_input_pwd_new", "module_user_layout_input_pwd_new", "module_user_layout_privacy_and_policy2"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.module_user_layout_input_sms, R.layout.module_user_layout_input_pwd_new, R.layout.module_user_layout_input_pwd_new, R.layout.module_user_layout_privacy_and_policy2});
        // Views found by resource id land in slots 8 to 11, after the include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_tag, 8);
        sViewsWithIds.put(R.id.ivClose, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.llLoginIn, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns the 12 slots that the private
     * constructor casts and hands to the base class.
     */
    public ModuleUserLayoutActivityRegisterBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The 13 passed up is the count of local field ids that onFieldChange dispatches on, 0 through
     * 12.
     */
    private ModuleUserLayoutActivityRegisterBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (com.ruffian.library.widget.RTextView) bindings[3]
            , (com.ruffian.library.widget.REditText) bindings[2]
            , (com.dorrilix.module_user.databinding.ModuleUserLayoutInputSmsBinding) bindings[4]
            , (com.dorrilix.module_user.databinding.ModuleUserLayoutPrivacyAndPolicy2Binding) bindings[7]
            , (com.ruffian.library.widget.RTextView) bindings[9]
            , (com.ruffian.library.widget.RTextView) bindings[8]
            , (com.ruffian.library.widget.RLinearLayout) bindings[1]
            , (com.dorrilix.framework.view.HighlightClickableTextView) bindings[11]
            , (com.dorrilix.module_user.databinding.ModuleUserLayoutInputPwdNewBinding) bindings[5]
            , (com.dorrilix.module_user.databinding.ModuleUserLayoutInputPwdNewBinding) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing each view's tag removes the lookup tag that mapBindings used to find it.
        this.btnRegister.setTag(null);
        this.etInputEmail.setTag(null);
        // Registering the included bindings as children ties them to this binding's rebind cycle.
        setContainedBinding(this.inLayoutInputSms);
        setContainedBinding(this.inPrivacyAndPolicy);
        this.llContent.setTag(null);
        // The root scroll view sits in slot 0 and has no public field, so it is kept privately.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.togglePassword);
        setContainedBinding(this.togglePasswordConfirm);
        // Runs only after every slot is assigned, so the first invalidateAll sees non-null fields.
        setRootTag(root);
        // Schedules the first full bind; until it runs the views show only their layout defaults.
        invalidateAll();
    }

    /**
     * Forces a full rebind: bit 14 (0x4000) is part of every mask in executeBindings, so every
     * property is re-read and the one-time setup block runs. Each included binding is invalidated
     * too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits, which is harmless because
                // 0x4000 already selects every branch.
                mDirtyFlags = 0x4000L;
        }
        inLayoutInputSms.invalidateAll();
        togglePassword.invalidateAll();
        togglePasswordConfirm.invalidateAll();
        inPrivacyAndPolicy.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    /**
     * Reports true if this binding or any included binding has unapplied changes, checking its own
     * flags first.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children keep their own dirty state, which this binding's flags do not reflect.
        if (inLayoutInputSms.hasPendingBindings()) {
            return true;
        }
        if (togglePassword.hasPendingBindings()) {
            return true;
        }
        if (togglePasswordConfirm.hasPendingBindings()) {
            return true;
        }
        if (inPrivacyAndPolicy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Returning false for any other id lets the caller tell that
     * the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((com.dorrilix.module_user.dialog.model.UserRegisterModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Bit 13 (0x2000) is in every property mask, so a new view model makes the next pass re-read
     * and re-register all of its LiveData.
     */
    @Override
    public void setViewModel(@Nullable com.dorrilix.module_user.dialog.model.UserRegisterModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        // notifyPropertyChanged is sent before the rebind is scheduled, so observers of the
        // viewModel property see the new value first.
        super.requestRebind();
    }

    /**
     * Passes the owner on to every included binding so that their LiveData bindings are observed
     * too; the LiveData registrations made here are only observed once an owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inLayoutInputSms.setLifecycleOwner(lifecycleOwner);
        togglePassword.setLifecycleOwner(lifecycleOwner);
        togglePasswordConfirm.setLifecycleOwner(lifecycleOwner);
        inPrivacyAndPolicy.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id to its dirty bit. Id n sets bit 1<<n, matching the flag table at the
     * end of the class. For example, id 11 (password) sets 0x800. Unknown ids return false and
     * cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeInLayoutInputSms((com.dorrilix.module_user.databinding.ModuleUserLayoutInputSmsBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSmsClickCodeState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRegisterUserEmail((com.dorrilix.module_user.dialog.bean.TrimmedLiveData) object, fieldId);
            case 4 :
                return onChangeInPrivacyAndPolicy((com.dorrilix.module_user.databinding.ModuleUserLayoutPrivacyAndPolicy2Binding) object, fieldId);
            case 5 :
                return onChangeViewModelRememberPrivacyAndPolicyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordConfirmVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSmsCode((com.dorrilix.module_user.dialog.bean.TrimmedLiveData) object, fieldId);
            case 8 :
                return onChangeTogglePassword((com.dorrilix.module_user.databinding.ModuleUserLayoutInputPwdNewBinding) object, fieldId);
            case 9 :
                return onChangeTogglePasswordConfirm((com.dorrilix.module_user.databinding.ModuleUserLayoutInputPwdNewBinding) object, fieldId);
            case 10 :
                return onChangeViewModelSmsClickEnableState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelPassword((com.dorrilix.module_user.dialog.bean.TrimmedLiveData) object, fieldId);
            case 12 :
                return onChangeViewModelPasswordConfirm((com.dorrilix.module_user.dialog.bean.TrimmedLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler marks its bit only for BR._all, the id that LiveData and
     * included-binding changes report. Returning true makes the framework schedule a rebind.
     */
    private boolean onChangeViewModelPasswordVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasswordVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInLayoutInputSms(com.dorrilix.module_user.databinding.ModuleUserLayoutInputSmsBinding InLayoutInputSms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsClickCodeState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSmsClickCodeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegisterUserEmail(com.dorrilix.module_user.dialog.bean.TrimmedLiveData ViewModelRegisterUserEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInPrivacyAndPolicy(com.dorrilix.module_user.databinding.ModuleUserLayoutPrivacyAndPolicy2Binding InPrivacyAndPolicy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRememberPrivacyAndPolicyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRememberPrivacyAndPolicyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordConfirmVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasswordConfirmVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsCode(com.dorrilix.module_user.dialog.bean.TrimmedLiveData ViewModelSmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTogglePassword(com.dorrilix.module_user.databinding.ModuleUserLayoutInputPwdNewBinding TogglePassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTogglePasswordConfirm(com.dorrilix.module_user.databinding.ModuleUserLayoutInputPwdNewBinding TogglePasswordConfirm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsClickEnableState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSmsClickEnableState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(com.dorrilix.module_user.dialog.bean.TrimmedLiveData ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordConfirm(com.dorrilix.module_user.dialog.bean.TrimmedLiveData ViewModelPasswordConfirm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. Bits 13 and 14 are part of every mask, so a new view model or
     * invalidateAll refreshes everything, while a single LiveData change touches only its own
     * group.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change arriving mid-pass sets a
        // fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // concurrently.
        com.dorrilix.module_user.dialog.model.UserRegisterModel viewModel = mViewModel;
        com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelPasswordConfirm = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelRememberPrivacyAndPolicyCheck = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRememberPrivacyAndPolicyState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSmsClickEnableState = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSmsClickCodeState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordConfirmVisible = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelPasswordVisibleCheck = null;
        java.lang.Boolean viewModelPasswordConfirmVisibleGetValue1 = null;
        com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelPassword = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelPasswordConfirmVisibleCheck = null;
        java.lang.String viewModelRegisterUserEmailGetValue1 = null;
        java.lang.String viewModelPasswordGetValue1 = null;
        java.lang.String viewModelPasswordConfirmGetValue3 = null;
        java.lang.Boolean viewModelSmsClickEnableStateGetValue1 = null;
        java.lang.Boolean viewModelRememberPrivacyAndPolicyStateGetValue1 = null;
        com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelSmsCode2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordVisible1 = null;
        java.lang.Boolean viewModelPasswordVisibleGetValue1 = null;
        com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelRegisterUserEmail = null;
        java.lang.String viewModelSmsClickCodeStateGetValue1 = null;
        java.lang.String viewModelSmsCodeGetValue1 = null;

        // 0x7ced covers every view-model property bit plus 13 and 14, but not bits 1, 4, 8 or 9 of
        // the included bindings. A change inside an included layout therefore skips all reads and
        // only reaches the executeBindingsOn calls at the end.
        if ((dirtyFlags & 0x7cedL) != 0) {


            // With a null view model, null is registered, which drops the observer on the old
            // LiveData, and the value stays null.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordVisible
                        viewModelPasswordVisible1 = viewModel.getPasswordVisible();
                    }
                    // Local id 0 must match case 0 in onFieldChange so that later changes set bit
                    // 0x1.
                    updateLiveDataRegistration(0, viewModelPasswordVisible1);



                if (viewModelPasswordVisible1 != null) {
                    // read viewModel.passwordVisible.getValue()
                    viewModelPasswordVisibleGetValue1 = viewModelPasswordVisible1.getValue();
                }
            }
            // The three callbacks are plain values, not LiveData, so they are refreshed only when
            // the view model itself changes (bit 13) or on invalidateAll (bit 14).
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rememberPrivacyAndPolicyCheck
                        viewModelRememberPrivacyAndPolicyCheck = viewModel.getRememberPrivacyAndPolicyCheck();
                        // read viewModel.passwordVisibleCheck
                        viewModelPasswordVisibleCheck = viewModel.getPasswordVisibleCheck();
                        // read viewModel.passwordConfirmVisibleCheck
                        viewModelPasswordConfirmVisibleCheck = viewModel.getPasswordConfirmVisibleCheck();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsClickCodeState
                        viewModelSmsClickCodeState = viewModel.getSmsClickCodeState();
                    }
                    updateLiveDataRegistration(2, viewModelSmsClickCodeState);



                if (viewModelSmsClickCodeState != null) {
                    // read viewModel.smsClickCodeState.getValue()
                    viewModelSmsClickCodeStateGetValue1 = viewModelSmsClickCodeState.getValue();
                }
            }
            // The email, SMS code, password and confirmation are read together because registerBtn
            // takes all four. For example, a password change (0x800) matches 0x7888 and re-reads
            // all four values.
            if ((dirtyFlags & 0x7888L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.registerUserEmail
                        viewModelRegisterUserEmail = viewModel.getRegisterUserEmail();
                        // read viewModel.smsCode
                        viewModelSmsCode2 = viewModel.getSmsCode();
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                        // read viewModel.passwordConfirm
                        viewModelPasswordConfirm = viewModel.getPasswordConfirm();
                    }
                    // Ids 3, 7, 11 and 12 match the flag table, so a change to any of these four
                    // LiveData objects sets its own bit.
                    updateLiveDataRegistration(3, viewModelRegisterUserEmail);
                    updateLiveDataRegistration(7, viewModelSmsCode2);
                    updateLiveDataRegistration(11, viewModelPassword);
                    updateLiveDataRegistration(12, viewModelPasswordConfirm);



                if (viewModelRegisterUserEmail != null) {
                    // read viewModel.registerUserEmail.getValue()
                    viewModelRegisterUserEmailGetValue1 = viewModelRegisterUserEmail.getValue();
                }
                if (viewModelSmsCode2 != null) {
                    // read viewModel.smsCode.getValue()
                    viewModelSmsCodeGetValue1 = viewModelSmsCode2.getValue();
                }
                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue1 = viewModelPassword.getValue();
                }
                if (viewModelPasswordConfirm != null) {
                    // read viewModel.passwordConfirm.getValue()
                    viewModelPasswordConfirmGetValue3 = viewModelPasswordConfirm.getValue();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rememberPrivacyAndPolicyState
                        viewModelRememberPrivacyAndPolicyState = viewModel.getRememberPrivacyAndPolicyState();
                    }
                    updateLiveDataRegistration(5, viewModelRememberPrivacyAndPolicyState);



                if (viewModelRememberPrivacyAndPolicyState != null) {
                    // read viewModel.rememberPrivacyAndPolicyState.getValue()
                    viewModelRememberPrivacyAndPolicyStateGetValue1 = viewModelRememberPrivacyAndPolicyState.getValue();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordConfirmVisible
                        viewModelPasswordConfirmVisible = viewModel.getPasswordConfirmVisible();
                    }
                    updateLiveDataRegistration(6, viewModelPasswordConfirmVisible);



                if (viewModelPasswordConfirmVisible != null) {
                    // read viewModel.passwordConfirmVisible.getValue()
                    viewModelPasswordConfirmVisibleGetValue1 = viewModelPasswordConfirmVisible.getValue();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsClickEnableState
                        viewModelSmsClickEnableState = viewModel.getSmsClickEnableState();
                    }
                    updateLiveDataRegistration(10, viewModelSmsClickEnableState);



                if (viewModelSmsClickEnableState != null) {
                    // read viewModel.smsClickEnableState.getValue()
                    viewModelSmsClickEnableStateGetValue1 = viewModelSmsClickEnableState.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7888L) != 0) {

            // Runs whenever any of the four texts or the view model changes, so the button's state
            // always reflects the latest values of all four.
            com.dorrilix.module_user.dialog.utils.UserDataBindingUtils.registerBtn(this.btnRegister, viewModelRegisterUserEmailGetValue1, viewModelSmsCodeGetValue1, viewModelPasswordGetValue1, viewModelPasswordConfirmGetValue3);
        }
        // The narrower mask 0x6008 means a password or code edit does not rewrite the email
        // field's text, even though the email value was read above.
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputEmail, viewModelRegisterUserEmailGetValue1);
        }
        // Only bit 14 selects this block, so the text watcher and the hints are installed on
        // invalidateAll and are not repeated when the view model is swapped.
        if ((dirtyFlags & 0x4000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputEmailandroidTextAttrChanged);
            // The hints come from string resources in another module and are resolved through the
            // root view's resources.
            this.togglePassword.setEditHints(getRoot().getResources().getString(com.dorrilix.lib_base_res.R.string.module_user_input_pwd));
            this.togglePasswordConfirm.setEditHints(getRoot().getResources().getString(com.dorrilix.lib_base_res.R.string.login_please_input_verify_code_again));
        }
        // The included layouts receive the LiveData objects themselves rather than their values,
        // so they can observe them on their own.
        if ((dirtyFlags & 0x6080L) != 0) {

            this.inLayoutInputSms.setSmsCode(viewModelSmsCode2);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            this.inLayoutInputSms.setSmsStatus(viewModelSmsClickEnableState);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            this.inLayoutInputSms.setSmsClickCodeState(viewModelSmsClickCodeState);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            this.inPrivacyAndPolicy.setRememberPrivacyAndPolicyState(viewModelRememberPrivacyAndPolicyState);
        }
        // Each of the three callbacks is handed to the matching included binding whenever a new
        // view model arrives.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.inPrivacyAndPolicy.setRememberPrivacyAndPolicyCheck(viewModelRememberPrivacyAndPolicyCheck);
            this.togglePassword.setPasswordVisibleCheck(viewModelPasswordVisibleCheck);
            this.togglePasswordConfirm.setPasswordVisibleCheck(viewModelPasswordConfirmVisibleCheck);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            this.togglePassword.setPasswordVisible(viewModelPasswordVisible1);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            this.togglePassword.setPassword(viewModelPassword);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            this.togglePasswordConfirm.setPasswordVisible(viewModelPasswordConfirmVisible);
        }
        // 0x7000 is bit 12 plus bits 13 and 14, so only a confirmation change, a new model or
        // invalidateAll re-sends the confirmation LiveData.
        if ((dirtyFlags & 0x7000L) != 0) {

            this.togglePasswordConfirm.setPassword(viewModelPasswordConfirm);
        }
        // Runs the children after their variables were set above, so they bind with the values
        // from this pass.
        executeBindingsOn(inLayoutInputSms);
        executeBindingsOn(togglePassword);
        executeBindingsOn(togglePasswordConfirm);
        executeBindingsOn(inPrivacyAndPolicy);
    }
    // Inverse binding: writes the email text back into the view model
    private InverseBindingListener etInputEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the edit text's current content into viewModel.registerUserEmail. That setValue
        // then marks flag 3 and triggers a rebind of the email-dependent views.
        @Override
        public void onChange() {
            // Inverse of viewModel.registerUserEmail.getValue()
            //         is viewModel.registerUserEmail.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInputEmail);
            // localize variables for thread safety
            // viewModel
            com.dorrilix.module_user.dialog.model.UserRegisterModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.registerUserEmail
            com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelRegisterUserEmail1 = null;



            // If the view model or its email LiveData is null, the typed text is not stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRegisterUserEmail1 = viewModel.getRegisterUserEmail();
                if (viewModelRegisterUserEmail1 != null) {
                    viewModelRegisterUserEmail1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordVisible
        flag 1 (0x2L): inLayoutInputSms
        flag 2 (0x4L): viewModel.smsClickCodeState
        flag 3 (0x8L): viewModel.registerUserEmail
        flag 4 (0x10L): inPrivacyAndPolicy
        flag 5 (0x20L): viewModel.rememberPrivacyAndPolicyState
        flag 6 (0x40L): viewModel.passwordConfirmVisible
        flag 7 (0x80L): viewModel.smsCode
        flag 8 (0x100L): togglePassword
        flag 9 (0x200L): togglePasswordConfirm
        flag 10 (0x400L): viewModel.smsClickEnableState
        flag 11 (0x800L): viewModel.password
        flag 12 (0x1000L): viewModel.passwordConfirm
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
