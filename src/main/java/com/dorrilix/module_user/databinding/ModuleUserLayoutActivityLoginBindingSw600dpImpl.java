/*
 * Binds a login screen's views to a UserLoginModel and keeps them in step both ways. The
 * view-model values feed an email field, a remember checkbox, a login button and two included
 * layouts (password input, privacy block). setViewModel, invalidateAll and the onFieldChange
 * handlers each set a bit in mDirtyFlags and schedule a rebind. executeBindings then takes and
 * clears those bits, reads only the values whose masks match, re-registers the LiveData it
 * observes, pushes the results to views and includes, and finally runs the included bindings.
 * Typing in the email field flows back through an inverse listener into loginUserEmail.
 * mDirtyFlags is the shared state and is only touched under synchronized(this).
 */
package com.dorrilix.module_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrilix.module_user.BR;
import com.dorrilix.module_user.R;

/**
 * Concrete subclass: its constructor fills the inherited view fields, and its overrides record in
 * mDirtyFlags which view-model values changed, so that executeBindings updates only the views that
 * depend on them.
 */
public class ModuleUserLayoutActivityLoginBindingSw600dpImpl extends ModuleUserLayoutActivityLoginBinding  {

    /**
     * Describes the two layouts included inside the view at binding index 1; it is static and
     * shared by every instance, and is only read while mapBindings builds the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the size of the array mapBindings fills: slots 0-4 for tagged views, 5-6 for the
        // includes, 7-14 for views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The includes sit under slot 1 (llContent): the password input lands in slot 5 and the
        // privacy block in slot 6, matching the casts of bindings[5] and bindings[6] in the
        // private constructor.
        sIncludes.setIncludes(1, 
            new String[] {"module_user_layout_input_pwd_new", "module_user_layout_privacy_and_policy2"},
            new int[] {5, 6},
            new int[] {R.layout.module_user_layout_input_pwd_new,
                R.layout.module_user_layout_privacy_and_policy2});
        // Views that carry no binding expression but are still exposed as fields, mapped from
        // their resource id to slots 7-14 of the bindings array.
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
    /**
     * Slot 0 is the root view; it is not passed to the superclass constructor, so this class keeps
     * its own reference.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etInputEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reverse path for the email field: copies the edit text's current text into
        // viewModel.loginUserEmail. That LiveData is registered as local field 4, so the write
        // comes back through onFieldChange and schedules another rebind.
        @Override
        public void onChange() {
            // Inverse of viewModel.loginUserEmail.getValue()
            //         is viewModel.loginUserEmail.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInputEmail);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelLoginUserEmailJavaLangObjectNull = false;
            // viewModel.loginUserEmail
            com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelLoginUserEmail = null;
            // viewModel
            com.dorrilix.module_user.dialog.model.UserLoginModel viewModel = mViewModel;



            // With no view model set yet, the typed text is not stored anywhere.
            viewModelLoginUserEmailJavaLangObjectNull = (viewModel) != (null);
            if (viewModelLoginUserEmailJavaLangObjectNull) {
                viewModelLoginUserEmail = viewModel.getLoginUserEmail();

                // If getLoginUserEmail returns null, the text is dropped.
                if (viewModelLoginUserEmail != null) {
                    viewModelLoginUserEmail.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Public entry point: mapBindings walks the root view once and returns the 15-slot array that
     * the private constructor casts into fields.
     */
    public ModuleUserLayoutActivityLoginBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ModuleUserLayoutActivityLoginBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, ids 0-6 in onFieldChange. Each bindings index
        // must match the slot given in sIncludes and sViewsWithIds, and the argument order must
        // follow the superclass constructor's parameters.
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
        // Clears the tags that mapBindings matched on, now that these views are held in fields.
        this.btnLogin.setTag(null);
        this.cbRemember.setTag(null);
        this.etInputEmail.setTag(null);
        // Marks the include as contained in this binding; this pass later runs it through
        // executeBindingsOn.
        setContainedBinding(this.inPrivacyAndPolicy);
        this.llContent.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setContainedBinding(this.togglePassword);
        // Tags the root with this binding so that a later lookup on the same view can find it.
        setRootTag(root);
        // Schedules the first pass, so the views get view-model values, or the null/false defaults
        // when no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 0x100 is in every mask tested by executeBindings, so this
        // bit alone forces a full pass, including the one-time text watcher and password hint.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The includes keep their own dirty flags, so each one is invalidated separately.
        togglePassword.invalidateAll();
        inPrivacyAndPolicy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding or either include has dirty bits. The includes are
        // checked outside the lock because their flags are their own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Only the viewModel variable is known here; any other id returns false, so the caller
        // knows the value was not applied.
        if (BR.viewModel == variableId) {
            // A value of another type fails this cast with ClassCastException.
            setViewModel((com.dorrilix.module_user.dialog.model.UserLoginModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrilix.module_user.dialog.model.UserLoginModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every executeBindings mask, so a new view model rereads all of its
            // LiveData and rebinds every dependent view.
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners on this binding's bindable viewModel property about the change before
        // the rebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bindings observe their LiveData with the same owner as this
        // one.
        togglePassword.setLifecycleOwner(lifecycleOwner);
        inPrivacyAndPolicy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id to the handler that sets the matching dirty bit. Ids 0, 1, 3, 4
        // and 6 are the LiveData registered in executeBindings; 2 and 5 are the includes. The
        // return value says whether a rebind is needed.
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
        // An unknown id changes nothing and requests no rebind.
        return false;
    }
    private boolean onChangeViewModelPasswordVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasswordVisible, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; any other field id returns
        // false. Every handler below follows the same pattern with its own bit.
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
    /**
     * Bit 0x4 is in no mask of executeBindings, so a change here only leads to
     * executeBindingsOn(inPrivacyAndPolicy) at the end of a pass.
     */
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
    /**
     * Like 0x4, bit 0x20 only makes the pass run executeBindingsOn(togglePassword); nothing in
     * this binding is reread.
     */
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
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false. They stay that way when viewModel or one of its LiveData
        // is null, and those defaults are then pushed to the views.
        java.lang.String viewModelLoginUserEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordVisible = null;
        java.lang.Boolean viewModelPasswordVisibleGetValue = null;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRememberPwdState = null;
        boolean viewModelRememberPwdStateGetValue = false;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelRememberPrivacyAndPolicyCheck = null;
        com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelLoginUserEmail = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelPasswordVisibleCheck = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRememberPrivacyAndPolicyState = null;
        java.lang.Boolean viewModelRememberPrivacyAndPolicyStateGetValue = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelRememberPwdCheck = null;
        com.dorrilix.module_user.dialog.bean.TrimmedLiveData viewModelPassword = null;
        com.dorrilix.module_user.dialog.model.UserLoginModel viewModel = mViewModel;

        // 0x1db is the union of the read masks below: 0x100, 0x80 and the LiveData bits 0x1, 0x2,
        // 0x8, 0x10, 0x40. A pass dirtied only by bits 0x4 or 0x20 skips every read.
        if ((dirtyFlags & 0x1dbL) != 0) {


            // 0x181 matches a full rebind, a new view model, or a passwordVisible change.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordVisible
                        viewModelPasswordVisible = viewModel.getPasswordVisible();
                    }
                    // Points local field 0 at the current LiveData so its later changes reach
                    // onFieldChange. A null value leaves the field with nothing observed.
                    updateLiveDataRegistration(0, viewModelPasswordVisible);


                    if (viewModelPasswordVisible != null) {
                        // read viewModel.passwordVisible.getValue()
                        viewModelPasswordVisibleGetValue = viewModelPasswordVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rememberPwdState
                        viewModelRememberPwdState = viewModel.getRememberPwdState();
                    }
                    updateLiveDataRegistration(1, viewModelRememberPwdState);


                    // safeUnbox turns a null Boolean into false, so an unset state leaves the
                    // checkbox unchecked.
                    if (viewModelRememberPwdState != null) {
                        // read viewModel.rememberPwdState.getValue()
                        viewModelRememberPwdStateGetValue = safeUnbox(viewModelRememberPwdState.getValue());
                    }
            }
            // The three callbacks are plain getters, not LiveData, so they are reread only on a
            // full rebind or when the view model is replaced.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rememberPrivacyAndPolicyCheck
                        viewModelRememberPrivacyAndPolicyCheck = viewModel.getRememberPrivacyAndPolicyCheck();
                        // read viewModel.passwordVisibleCheck
                        viewModelPasswordVisibleCheck = viewModel.getPasswordVisibleCheck();
                        // read viewModel.rememberPwdCheck
                        viewModelRememberPwdCheck = viewModel.getRememberPwdCheck();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rememberPrivacyAndPolicyState
                        viewModelRememberPrivacyAndPolicyState = viewModel.getRememberPrivacyAndPolicyState();
                    }
                    updateLiveDataRegistration(3, viewModelRememberPrivacyAndPolicyState);


                    if (viewModelRememberPrivacyAndPolicyState != null) {
                        // read viewModel.rememberPrivacyAndPolicyState.getValue()
                        viewModelRememberPrivacyAndPolicyStateGetValue = viewModelRememberPrivacyAndPolicyState.getValue();
                    }
            }
            // Email and password are read together because loginBtn needs both. For example, a
            // password change sets 0x40, which hits this 0x1d0 mask, so the email is reread as
            // well.
            if ((dirtyFlags & 0x1d0L) != 0) {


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
        // Worked case: typing an email sets 0x10. That matches 0x1d0 here and 0x190 below but not
        // 0x1c0, so the button and the email text update while setPassword is skipped.
        if ((dirtyFlags & 0x1d0L) != 0) {

            com.dorrilix.module_user.dialog.utils.UserDataBindingUtils.loginBtn(this.btnLogin, viewModelLoginUserEmailGetValue, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbRemember, viewModelRememberPwdStateGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The callbacks go to the checkbox and into the includes' variables; each include
            // applies them in its own executeBindings.
            com.dorrilix.module_user.dialog.utils.UserDataBindingUtils.rememberPwdCheck(this.cbRemember, viewModelRememberPwdCheck);
            this.inPrivacyAndPolicy.setRememberPrivacyAndPolicyCheck(viewModelRememberPrivacyAndPolicyCheck);
            this.togglePassword.setPasswordVisibleCheck(viewModelPasswordVisibleCheck);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputEmail, viewModelLoginUserEmailGetValue);
        }
        // Runs only on a full rebind. The watcher is installed once, which hooks the inverse
        // listener to etInputEmail, and the hint is loaded from resources.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputEmailandroidTextAttrChanged);
            this.togglePassword.setEditHints(getRoot().getResources().getString(com.dorrilix.lib_base_res.R.string.login_please_input_password));
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The include is handed the LiveData object itself, not its value, and observes it
            // through its own binding.
            this.inPrivacyAndPolicy.setRememberPrivacyAndPolicyState(viewModelRememberPrivacyAndPolicyState);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.togglePassword.setPasswordVisible(viewModelPasswordVisible);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.togglePassword.setPassword(viewModelPassword);
        }
        // The includes run last, after their variables were set above, so they bind the new values
        // within this same pass.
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
