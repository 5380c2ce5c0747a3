/*
 * Connects the login screen to a UserLoginModel: it pushes the model's email, password, visibility
 * and remember states into the views and the two nested include bindings, and it writes edits in
 * the email field back to the model. All pending work lives in the 64-bit mDirtyFlags, which is
 * read and written inside synchronized(this) after construction. setViewModel, invalidateAll and
 * the LiveData callbacks routed by onFieldChange each set a bit and request a rebind.
 * executeBindings then takes and clears the mask and re-reads and re-registers only the LiveData
 * whose bits are set. Bits 0 to 6 stand for observed slots, bit 7 for the model and bit 8 for a
 * full pass, and the includes are invalidated, given the lifecycle owner and flushed together with
 * this binding.
 */
package com.dorrilix.module_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrilix.module_user.BR;
import com.dorrilix.module_user.R;
import com.dorrilix.module_user.dialog.bean.TrimmedLiveData;
import com.dorrilix.module_user.dialog.model.UserLoginModel;

public class ModuleUserLayoutActivityLoginBindingImpl extends ModuleUserLayoutActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has fifteen slots: the root at 0, the bound views at 1 to 4, the two include
        // bindings at 5 and 6, and the id-only views at 7 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Both includes sit inside the view in slot 1, llContent. Their bindings land in slots 5
        // and 6, in the same order as the layout names.
        sIncludes.setIncludes(1, 
            new String[] {"module_user_layout_input_pwd_new", "module_user_layout_privacy_and_policy2"},
            new int[] {5, 6},
            new int[] {com.dorrilix.module_user.R.layout.module_user_layout_input_pwd_new,
                com.dorrilix.module_user.R.layout.module_user_layout_privacy_and_policy2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_tag, 7);
        sViewsWithIds.put(R.id.ivClose, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.textContainer, 10);
        sViewsWithIds.put(R.id.tv_remember, 11);
        sViewsWithIds.put(R.id.tvForgetPwd, 12);
        sViewsWithIds.put(R.id.rlGoogleLogin, 13);
        sViewsWithIds.put(R.id.llSignUp, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etInputEmailandroidTextAttrChanged = new InverseBindingListener() {
        // The watcher carrying this listener is installed on etInputEmail only during a pass with
        // bit 8 set. Each edit stores the text in loginUserEmail, which reports back through slot
        // 4 and sets 0x10, so the next pass hands the same text to setText.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.loginUserEmail
            String emailText = TextViewBindingAdapter.getTextString(etInputEmail);
            // The model is read at edit time, so after setViewModel the edits go to the new model.
            // With no model, or no email LiveData, the edit is dropped.
            UserLoginModel viewModel = mViewModel;
            if (viewModel != null) {
                TrimmedLiveData viewModelLoginUserEmail = viewModel.getLoginUserEmail();
                if (viewModelLoginUserEmail != null) {
                    viewModelLoginUserEmail.setValue(emailText);
                }
            }
        }
    };

    public ModuleUserLayoutActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ModuleUserLayoutActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 observed local fields match slots 0 to 6, which updateLiveDataRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 7
            , (com.ruffian.library.widget.RTextView) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (com.ruffian.library.widget.REditText) bindings[2]
            , (com.dorrilix.module_user.databinding.ModuleUserLayoutPrivacyAndPolicy2Binding) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[8]
            , (com.ruffian.library.widget.RTextView) bindings[7]
            , (com.ruffian.library.widget.RLinearLayout) bindings[1]
            , (com.dorrilix.framework.view.HighlightClickableTextView) bindings[14]
            , (com.ruffian.library.widget.RLinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.dorrilix.module_user.databinding.ModuleUserLayoutInputPwdNewBinding) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the marker tags used to locate these views. setContainedBinding links each
        // include so its changes reach this binding.
        this.btnLogin.setTag(null);
        this.cbRemember.setTag(null);
        this.etInputEmail.setTag(null);
        setContainedBinding(this.inPrivacyAndPolicy);
        this.llContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.togglePassword);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x100, so the first pass is a full one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 alone passes every mask test in executeBindings, because each mask, such
                // as 0x181 or 0x1d0, contains 0x100. The includes keep their own flags, so they
                // are invalidated separately.
                mDirtyFlags = 0x100L;
        }
        togglePassword.invalidateAll();
        inPrivacyAndPolicy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either include keeps this true even when this binding's own mask is
        // zero.
        if (togglePassword.hasPendingBindings()) {
            return true;
        }
        if (inPrivacyAndPolicy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrilix.module_user.dialog.model.UserLoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorrilix.module_user.dialog.model.UserLoginModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 7 is in every mask that reads from the model, so a new model re-reads all of its
            // LiveData. It skips the work guarded by bit 8 alone: the text watcher and the
            // password hint.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so LiveData bound inside the includes is observed under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.togglePassword.setLifecycleOwner(lifecycleOwner);
        this.inPrivacyAndPolicy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration. Each case casts to the type held
        // in that slot and sets bit 1 << slot; for example slot 4 sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRememberPwdState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeInPrivacyAndPolicy((com.dorrilix.module_user.databinding.ModuleUserLayoutPrivacyAndPolicy2Binding) object, fieldId);
            case 3 :
                return onChangeViewModelRememberPrivacyAndPolicyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLoginUserEmail((com.dorrilix.module_user.dialog.bean.TrimmedLiveData) object, fieldId);
            case 5 :
                return onChangeTogglePassword((com.dorrilix.module_user.databinding.ModuleUserLayoutInputPwdNewBinding) object, fieldId);
            case 6 :
                return onChangeViewModelPassword((com.dorrilix.module_user.dialog.bean.TrimmedLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasswordVisible, int fieldId) {
        // Only BR._all marks the bit. Any other fieldId returns false, and a false result
        // schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRememberPwdState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRememberPwdState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInPrivacyAndPolicy(com.dorrilix.module_user.databinding.ModuleUserLayoutPrivacyAndPolicy2Binding InPrivacyAndPolicy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRememberPrivacyAndPolicyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRememberPrivacyAndPolicyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginUserEmail(com.dorrilix.module_user.dialog.bean.TrimmedLiveData ViewModelLoginUserEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTogglePassword(com.dorrilix.module_user.databinding.ModuleUserLayoutInputPwdNewBinding TogglePassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(com.dorrilix.module_user.dialog.bean.TrimmedLiveData ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives during the pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRememberPwdState = null;
        java.lang.Boolean viewModelRememberPwdStateGetValue = null;
        boolean safeUnboxViewModelRememberPwdStateGetValue = false;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelRememberPrivacyAndPolicyCheck = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelPasswordVisibleCheck = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRememberPrivacyAndPolicyState = null;
        java.lang.String viewModelLoginUserEmailGetValue = null;
        java.lang.String viewModelPasswordGetValue = null;
        com.dorrilix.module_user.dialog.model.UserLoginModel viewModel = mViewModel;
        com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelLoginUserEmail = null;
        com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelPassword = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelRememberPwdCheck = null;

        // 0x1db is the union of the five masks below. When only bits 2 or 5, the include bindings,
        // are set, nothing is read from the model.
        if ((dirtyFlags & 0x1db) != 0) {


            if ((dirtyFlags & 0x181) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordVisible
                        viewModelPasswordVisible = viewModel.getPasswordVisible();
                    }
                    // Registering null, which happens with no model, removes any earlier observer
                    // on slot 0.
                    updateLiveDataRegistration(0, viewModelPasswordVisible);


                    if (viewModelPasswordVisible != null) {
                        // read viewModel.passwordVisible.getValue()
                        viewModelPasswordVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x182) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rememberPwdState
                        viewModelRememberPwdState = viewModel.getRememberPwdState();
                    }
                    updateLiveDataRegistration(1, viewModelRememberPwdState);


                    if (viewModelRememberPwdState != null) {
                        // read viewModel.rememberPwdState.getValue()
                        viewModelRememberPwdStateGetValue = viewModelRememberPwdState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rememberPwdState.getValue())
                    safeUnboxViewModelRememberPwdStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRememberPwdStateGetValue);
            }
            // The three callbacks depend only on which model is set, so only bits 7 and 8 cause
            // them to be read again.
            if ((dirtyFlags & 0x180) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rememberPrivacyAndPolicyCheck
                        viewModelRememberPrivacyAndPolicyCheck = viewModel.getRememberPrivacyAndPolicyCheck();
                        // read viewModel.passwordVisibleCheck
                        viewModelPasswordVisibleCheck = viewModel.getPasswordVisibleCheck();
                        // read viewModel.rememberPwdCheck
                        viewModelRememberPwdCheck = viewModel.getRememberPwdCheck();
                    }
            }
            if ((dirtyFlags & 0x188) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rememberPrivacyAndPolicyState
                        viewModelRememberPrivacyAndPolicyState = viewModel.getRememberPrivacyAndPolicyState();
                    }
                    updateLiveDataRegistration(3, viewModelRememberPrivacyAndPolicyState);


                    if (viewModelRememberPrivacyAndPolicyState != null) {
                        // read viewModel.rememberPrivacyAndPolicyState.getValue()
                        viewModelRememberPrivacyAndPolicyState.getValue();
                    }
            }
            // Email and password are read together because loginBtn needs both. A change to either
            // one (0x10 or 0x40) re-reads and re-registers both.
            if ((dirtyFlags & 0x1d0) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginUserEmail
                        viewModelLoginUserEmail = viewModel.getLoginUserEmail();
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(4, viewModelLoginUserEmail);
                    updateLiveDataRegistration(6, viewModelPassword);


                    if (viewModelLoginUserEmail != null) {
                        // read viewModel.loginUserEmail.getValue()
                        viewModelLoginUserEmailGetValue = viewModelLoginUserEmail.getValue();
                    }
                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
        }
        // Example: a password edit sets 0x40. 0x40 & 0x1d0 is non-zero, so loginBtn runs with both
        // current values. 0x40 & 0x190 is zero, so the email text is not rewritten.
        if ((dirtyFlags & 0x1d0) != 0) {

            com.dorrilix.module_user.dialog.utils.UserDataBindingUtils.loginBtn(this.btnLogin, viewModelLoginUserEmailGetValue, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x182) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbRemember, safeUnboxViewModelRememberPwdStateGetValue);
        }
        if ((dirtyFlags & 0x180) != 0) {

            com.dorrilix.module_user.dialog.utils.UserDataBindingUtils.rememberPwdCheck(this.cbRemember, viewModelRememberPwdCheck);
            // Hands the model's callbacks to the includes as variables, only when the model
            // changes or on a full pass.
            this.inPrivacyAndPolicy.setRememberPrivacyAndPolicyCheck(viewModelRememberPrivacyAndPolicyCheck);
            this.togglePassword.setPasswordVisibleCheck(viewModelPasswordVisibleCheck);
        }
        if ((dirtyFlags & 0x190) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputEmail, viewModelLoginUserEmailGetValue);
        }
        // Only a full pass from invalidateAll attaches the watcher and sets the hint. Replacing
        // the model does not repeat this step.
        if ((dirtyFlags & 0x100) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputEmailandroidTextAttrChanged);
            this.togglePassword.setEditHints(getRoot().getResources().getString(com.dorrilix.lib_base_res.R.string.login_please_input_password));
        }
        if ((dirtyFlags & 0x188) != 0) {

            // Passes the LiveData object itself rather than its value, so the include can observe
            // it; a change of the object or the model passes it again.
            this.inPrivacyAndPolicy.setRememberPrivacyAndPolicyState(viewModelRememberPrivacyAndPolicyState);
        }
        if ((dirtyFlags & 0x181) != 0) {

            this.togglePassword.setPasswordVisible(viewModelPasswordVisible);
        }
        if ((dirtyFlags & 0x1c0) != 0) {

            // 0x1c0 leaves out 0x10, so an email edit does not pass the password LiveData to the
            // include again.
            this.togglePassword.setPassword(viewModelPassword);
        }
        // Flushes both includes after their variables are set above, so they apply this pass's
        // values now rather than on a later frame.
        executeBindingsOn(togglePassword);
        executeBindingsOn(inPrivacyAndPolicy);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordVisible
        flag 1 (0x2L): viewModel.rememberPwdState
        flag 2 (0x4L): inPrivacyAndPolicy
        flag 3 (0x8L): viewModel.rememberPrivacyAndPolicyState
        flag 4 (0x10L): viewModel.loginUserEmail
        flag 5 (0x20L): togglePassword
        flag 6 (0x40L): viewModel.password
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
