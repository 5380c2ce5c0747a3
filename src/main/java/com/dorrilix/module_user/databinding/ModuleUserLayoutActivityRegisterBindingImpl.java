/*
 * Binds a registration screen to a UserRegisterModel. LiveData for e-mail, SMS code, two
 * passwords, visibility toggles and consent flows into the root views and four included child
 * bindings, and e-mail edits flow back through a two-way listener. Each observed object owns one
 * bit in mDirtyFlags; its change arrives in onFieldChange, which sets the bit and requests a
 * rebind. executeBindings snapshots the bits, then re-reads and pushes only the affected values.
 * Bit 0x2000 marks a new view model and 0x4000 a full refresh; every mask except the
 * watcher-and-hints one holds both, so either refreshes all dependent views.
 */
package com.dorrilix.module_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrilix.module_user.BR;
import com.dorrilix.module_user.R;

/**
 * The fields btnRegister, etInputEmail, llContent and the four child bindings are declared in the
 * superclass and filled by the private constructor from the mapped views array.
 */
public class ModuleUserLayoutActivityRegisterBindingImpl extends ModuleUserLayoutActivityRegisterBinding  {

    /**
     * Describes layouts included inside the view tree: which child bindings to create and which
     * slot of the views array receives each one.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that carry an id but no binding expression, so
     * mapBindings can find them without a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the size of the views array, slots 0 to 11: 0 is the root, 1 to 3 are bound views,
        // 4 to 7 are included bindings and 8 to 11 are id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The four layouts are included inside the view at slot 1 (llContent). The password-input
        // layout appears twice, at slots 5 and 6, which gives two separate child bindings of the
        // same type.
        sIncludes.setIncludes(1, 
            new String[] {"module_user_layout_input_sms", "module_user_layout_input_pwd_new", "module_user_layout_input_pwd_new", "module_user_layout_privacy_and_policy2"},
            new int[] {4, 5, 6, 7},
            new int[] {com.dorrilix.module_user.R.layout.module_user_layout_input_sms, com.dorrilix.module_user.R.layout.module_user_layout_input_pwd_new, com.dorrilix.module_user.R.layout.module_user_layout_input_pwd_new, com.dorrilix.module_user.R.layout.module_user_layout_privacy_and_policy2});
        // Slots 8 to 11 continue right after the included layouts' slots, so no two entries share
        // an index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_tag, 8);
        sViewsWithIds.put(R.id.ivClose, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.llLoginIn, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // two-way binding: writes the edited e-mail text back into the view model
    private androidx.databinding.InverseBindingListener etInputEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the e-mail field's text changes. The edit is dropped when no view model or no
        // e-mail LiveData is set, so typing before a model is bound does not throw.
        @Override
        public void onChange() {
            // Inverse of viewModel.getRegisterUserEmail().getValue()
            //         is viewModel.getRegisterUserEmail().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInputEmail);
            // localize variables for thread safety
            // viewModel
            com.dorrilix.module_user.dialog.model.UserRegisterModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getRegisterUserEmail()
            com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelGetRegisterUserEmail = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetRegisterUserEmail = viewModel.getRegisterUserEmail();

                // The value is stored in the view model. The observer in slot 3 then sets dirty
                // bit 0x8, and executeBindings feeds the stored value back to the field through
                // setText.
                if ((viewModelGetRegisterUserEmail) != null) {
                    ((com.dorrilix.module_user.dialog.bean.TrimmedLiveData)viewModelGetRegisterUserEmail).setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Public entry point: mapBindings walks the root view and fills a 12-slot array using
     * sIncludes and sViewsWithIds, then the private constructor casts each slot to its field.
     */
    public ModuleUserLayoutActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ModuleUserLayoutActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the count of locally observed objects, matching local ids 0 to 12 in onFieldChange
        // and updateLiveDataRegistration. The cast order must match the superclass constructor's
        // parameter order, or a ClassCastException follows.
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
        // Clears the tags that mapBindings used to locate these bound views, so the tags are not
        // read as binding markers again.
        this.btnRegister.setTag(null);
        this.etInputEmail.setTag(null);
        // Links each child binding to this parent, so its work is driven by this binding's rebinds
        // and the executeBindingsOn calls.
        setContainedBinding(this.inLayoutInputSms);
        setContainedBinding(this.inPrivacyAndPolicy);
        this.llContent.setTag(null);
        // Slot 0 is the root ConstraintLayout. It has no superclass field, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.togglePassword);
        setContainedBinding(this.togglePasswordConfirm);
        // Stores this binding as the root view's tag, which lets the binding be fetched again from
        // the root.
        setRootTag(root);
        // Must run last. Bit 0x4000 appears in every mask of executeBindings, so the first pass
        // binds every view, installs the text watcher and sets the hints.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value is narrowed to the single
                // full-refresh bit.
                mDirtyFlags = 0x4000L;
        }
        // Each child binding is invalidated too, because its own expressions are not covered by
        // this binding's flags.
        inLayoutInputSms.invalidateAll();
        togglePassword.invalidateAll();
        togglePasswordConfirm.invalidateAll();
        inPrivacyAndPolicy.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Returns true if this binding has unread dirty bits or any of the four children has pending
     * work. The flags are read under the same lock that executeBindings uses to clear them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in order, and the first one with pending work ends the check.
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
     * Generic setter keyed by BR id. Only BR.viewModel is accepted; any other id returns false and
     * leaves state untouched. A value of another type passed with that id throws
     * ClassCastException at the cast.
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
     * Null is allowed. executeBindings then passes null to every child setter and calls
     * updateLiveDataRegistration with null for slots 0, 2, 3, 5, 6, 7, 10, 11 and 12.
     */
    @Override
    public void setViewModel(@Nullable com.dorrilix.module_user.dialog.model.UserRegisterModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2000 is ORed in under the lock, so it merges with any bits already pending.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding that its viewModel variable changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * LiveData observation needs an owner. It is forwarded so each child observes its own LiveData
     * under the same lifecycle.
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
     * Called when an observed object in slot localFieldId reports a change; the slot decides both
     * the cast and the dirty bit. Slot n sets bit 1 shifted left by n, so slot 11
     * (viewModel.password) sets 0x800. Unknown slots return false, so no rebind is requested.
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
     * Only whole-object notifications (BR._all), which is how LiveData changes are reported, mark
     * the bit and return true to request a rebind; any other field id is ignored. Every handler
     * below follows this pattern with its own bit.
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
    /**
     * The child-binding bits 0x2, 0x10, 0x100 and 0x200 are in no mask of executeBindings. A child
     * change therefore only leads to the executeBindingsOn calls at its end.
     */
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
     * Snapshots and clears the flags under the lock. Bits set by callbacks while this runs land in
     * the fresh mDirtyFlags and trigger another pass, so no change is lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRegisterUserEmailGetValue = null;
        // All values come from one read of mViewModel. If it is null, every local stays null and
        // the views receive null.
        com.dorrilix.module_user.dialog.model.UserRegisterModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordVisible = null;
        com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSmsClickCodeState = null;
        java.lang.Boolean viewModelPasswordVisibleGetValue = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelPasswordVisibleCheck = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelPasswordConfirmVisibleCheck = null;
        java.lang.String viewModelSmsClickCodeStateGetValue = null;
        java.lang.String viewModelPasswordConfirmGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordConfirmVisible = null;
        java.lang.String viewModelSmsCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRememberPrivacyAndPolicyState = null;
        java.lang.Boolean viewModelSmsClickEnableStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSmsClickEnableState = null;
        com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelPasswordConfirm = null;
        java.lang.String viewModelPasswordGetValue = null;
        com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelSmsCode = null;
        com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelRegisterUserEmail = null;
        java.lang.Boolean viewModelRememberPrivacyAndPolicyStateGetValue = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelRememberPrivacyAndPolicyCheck = null;
        java.lang.Boolean viewModelPasswordConfirmVisibleGetValue = null;

        // 0x7ced is the union of every bit that needs a fresh read: bits 0, 2, 3, 5, 6, 7, 10, 11
        // and 12, plus 0x2000 and 0x4000. Child-binding bits alone skip all reads.
        if ((dirtyFlags & 0x7cedL) != 0) {


            if ((dirtyFlags & 0x6001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordVisible
                    viewModelPasswordVisible = viewModel.getPasswordVisible();
                }
                // Re-points slot 0's observer to the current LiveData, dropping the one for an old
                // view model, so later value changes reach onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelPasswordVisible);


                if (viewModelPasswordVisible != null) {
                    // read viewModel.passwordVisible.getValue()
                    viewModelPasswordVisibleGetValue = viewModelPasswordVisible.getValue();
                }
            }
            // The three Function1 callbacks are plain getters, not observed. They are re-read only
            // for a new view model or a full refresh.
            if((dirtyFlags & 0x6000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rememberPrivacyAndPolicyCheck
                            viewModelRememberPrivacyAndPolicyCheck = viewModel.getRememberPrivacyAndPolicyCheck();
                            // read viewModel.passwordVisibleCheck
                            viewModelPasswordVisibleCheck = viewModel.getPasswordVisibleCheck();
                            // read viewModel.passwordConfirmVisibleCheck
                            viewModelPasswordConfirmVisibleCheck = viewModel.getPasswordConfirmVisibleCheck();
                        }
                }
            // Slot 2 holds a String LiveData, unlike the Boolean ones around it. Its object goes
            // to the SMS child below.
            if ((dirtyFlags & 0x6004L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.smsClickCodeState
                            viewModelSmsClickCodeState = viewModel.getSmsClickCodeState();
                        }
                        updateLiveDataRegistration(2, viewModelSmsClickCodeState);


                        if (viewModelSmsClickCodeState != null) {
                            // read viewModel.smsClickCodeState.getValue()
                            viewModelSmsClickCodeStateGetValue = viewModelSmsClickCodeState.getValue();
                        }
                }
            // Any one of the four text values being dirty re-reads all four, because registerBtn
            // below needs every current value. For example, a password edit sets only 0x800, yet
            // the e-mail, SMS code and confirmation are still read and passed along.
            if ((dirtyFlags & 0x7888L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.registerUserEmail
                            viewModelRegisterUserEmail = viewModel.getRegisterUserEmail();
                            // read viewModel.smsCode
                            viewModelSmsCode = viewModel.getSmsCode();
                            // read viewModel.password
                            viewModelPassword = viewModel.getPassword();
                            // read viewModel.passwordConfirm
                            viewModelPasswordConfirm = viewModel.getPasswordConfirm();
                        }
                        // Slots 3, 7, 11 and 12 are re-registered together because they are read
                        // together.
                        updateLiveDataRegistration(3, viewModelRegisterUserEmail);
                        updateLiveDataRegistration(7, viewModelSmsCode);
                        updateLiveDataRegistration(11, viewModelPassword);
                        updateLiveDataRegistration(12, viewModelPasswordConfirm);


                        if (viewModelRegisterUserEmail != null) {
                            // read viewModel.registerUserEmail.getValue()
                            viewModelRegisterUserEmailGetValue = viewModelRegisterUserEmail.getValue();
                        }
                        if (viewModelSmsCode != null) {
                            // read viewModel.smsCode.getValue()
                            viewModelSmsCodeGetValue = viewModelSmsCode.getValue();
                        }
                        if (viewModelPassword != null) {
                            // read viewModel.password.getValue()
                            viewModelPasswordGetValue = viewModelPassword.getValue();
                        }
                        if (viewModelPasswordConfirm != null) {
                            // read viewModel.passwordConfirm.getValue()
                            viewModelPasswordConfirmGetValue = viewModelPasswordConfirm.getValue();
                        }
                }
            // The consent state in slot 5 has its own bit 0x20, so toggling it re-reads only this
            // block besides model or full refreshes.
            if ((dirtyFlags & 0x6020L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.rememberPrivacyAndPolicyState
                            viewModelRememberPrivacyAndPolicyState = viewModel.getRememberPrivacyAndPolicyState();
                        }
                        updateLiveDataRegistration(5, viewModelRememberPrivacyAndPolicyState);


                        if (viewModelRememberPrivacyAndPolicyState != null) {
                            // read viewModel.rememberPrivacyAndPolicyState.getValue()
                            viewModelRememberPrivacyAndPolicyStateGetValue = viewModelRememberPrivacyAndPolicyState.getValue();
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
                            viewModelPasswordConfirmVisibleGetValue = viewModelPasswordConfirmVisible.getValue();
                        }
                }
            // The SMS enable flag in slot 10 is read separately from the code state in slot 2, so
            // each change touches only its own setter below.
            if ((dirtyFlags & 0x6400L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.smsClickEnableState
                            viewModelSmsClickEnableState = viewModel.getSmsClickEnableState();
                        }
                        updateLiveDataRegistration(10, viewModelSmsClickEnableState);


                        if (viewModelSmsClickEnableState != null) {
                            // read viewModel.smsClickEnableState.getValue()
                            viewModelSmsClickEnableStateGetValue = viewModelSmsClickEnableState.getValue();
                        }
                }
        }
        // Uses the same 0x7888 mask as the read block, so none of its four arguments is left null
        // by a skipped read.
        if ((dirtyFlags & 0x7888L) != 0) {

            com.dorrilix.module_user.dialog.utils.UserDataBindingUtils.registerBtn(this.btnRegister, viewModelRegisterUserEmailGetValue, viewModelSmsCodeGetValue, viewModelPasswordGetValue, viewModelPasswordConfirmGetValue);
        }
        // Narrower than the read. Only an e-mail change (0x8), a new model or a full refresh
        // rewrites the field's text, so editing the password does not rewrite the e-mail field.
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputEmail, viewModelRegisterUserEmailGetValue);
        }
        // Only the full-refresh bit runs this. The watcher feeding
        // etInputEmailandroidTextAttrChanged is installed on the first pass and after
        // invalidateAll, not on each model change.
        if ((dirtyFlags & 0x4000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputEmail, null, null, null, etInputEmailandroidTextAttrChanged);
            // The two password children share one layout, so their hints are set here, each from
            // its own string resource read through the root view's resources.
            this.togglePassword.setEditHints(getRoot().getResources().getString(com.dorrilix.lib_base_res.R.string.module_user_input_pwd));
            this.togglePasswordConfirm.setEditHints(getRoot().getResources().getString(com.dorrilix.lib_base_res.R.string.login_please_input_verify_code_again));
        }
        // The SMS child receives the LiveData object itself, not its value, and can observe it
        // under the forwarded lifecycle owner.
        if ((dirtyFlags & 0x6080L) != 0) {

            this.inLayoutInputSms.setSmsCode(viewModelSmsCode);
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
        // The callbacks reach the children only on a new view model or a full refresh, matching
        // when they are read above.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.inPrivacyAndPolicy.setRememberPrivacyAndPolicyCheck(viewModelRememberPrivacyAndPolicyCheck);
            this.togglePassword.setPasswordVisibleCheck(viewModelPasswordVisibleCheck);
            this.togglePasswordConfirm.setPasswordVisibleCheck(viewModelPasswordConfirmVisibleCheck);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            this.togglePassword.setPasswordVisible(viewModelPasswordVisible);
        }
        // togglePassword gets the password LiveData on bit 0x800 and togglePasswordConfirm the
        // confirmation on 0x1000, so the two instances of the same layout stay tied to separate
        // values.
        if ((dirtyFlags & 0x6800L) != 0) {

            this.togglePassword.setPassword(viewModelPassword);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            this.togglePasswordConfirm.setPasswordVisible(viewModelPasswordConfirmVisible);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            this.togglePasswordConfirm.setPassword(viewModelPasswordConfirm);
        }
        // Runs each child's pending bindings after its variables were set above, so the children
        // bind with this pass's values in the same pass.
        executeBindingsOn(inLayoutInputSms);
        executeBindingsOn(togglePassword);
        executeBindingsOn(togglePasswordConfirm);
        executeBindingsOn(inPrivacyAndPolicy);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
