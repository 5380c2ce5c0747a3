/*
 * Drives the password field of its layout from four separate variables. password is two-way: its
 * LiveData value fills the EditText and typed text is written back. passwordVisible is handed to
 * UserDataBindingUtils.passwordEditIsVisible. editHints becomes the hint. passwordVisibleCheck
 * goes to the toggle through UserDataBindingUtils.passwordShow. Each setter or LiveData change
 * sets one bit (0x1 password, 0x2 passwordVisible, 0x4 editHints, 0x8 passwordVisibleCheck, 0x10
 * full refresh) and requests a rebind, after which executeBindings updates only the views those
 * bits select.
 */
package com.dorrilix.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_user.BR;

public class ModuleUserLayoutInputPwdNewBindingImpl extends ModuleUserLayoutInputPwdNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id. All three come from binding tags, with the EditText in slot 2
        // and the toggle in slot 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RConstraintLayout mboundView0;

    public ModuleUserLayoutInputPwdNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModuleUserLayoutInputPwdNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: the password LiveData in slot 0 and the visibility LiveData in slot
        // 1.
        super(bindingComponent, root, 2
            , (com.ruffian.library.widget.REditText) bindings[2]
            , (com.ruffian.library.widget.RTextView) bindings[1]
            );
        this.etPassword.setTag(null);
        this.mboundView0 = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toggle is bound here through passwordShow and was found by tag, so its tag is
        // cleared like the others.
        this.tvTogglePassword.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask used in executeBindings (0x11, 0x12, 0x14, 0x18 and 0x10
                // itself). A full refresh therefore updates each view and installs the text
                // watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id, and returns false for any id this layout does not declare.
        if (BR.password == variableId) {
            setPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else if (BR.editHints == variableId) {
            setEditHints((java.lang.String) variable);
        }
        else if (BR.passwordVisible == variableId) {
            setPasswordVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else if (BR.passwordVisibleCheck == variableId) {
            setPasswordVisibleCheck((kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassword(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> Password) {
        // Moves the slot-0 observer from the old LiveData to this one before storing it, and null
        // just stops observing. LiveData is observed only while the binding has a lifecycle owner.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.String>) Password);
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.password);
        super.requestRebind();
    }
    @Override
    public void setEditHints(@Nullable java.lang.String EditHints) {
        // Not registered for observation. Bit 0x4 reaches only the 0x14 mask, since 4 & 0x11, 4 &
        // 0x12 and 4 & 0x18 are all 0, so only the hint is reapplied.
        this.mEditHints = EditHints;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.editHints);
        super.requestRebind();
    }
    @Override
    public void setPasswordVisible(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> PasswordVisible) {
        // Slot 1. Later changes set 0x2, which only the 0x12 branch picks up.
        updateLiveDataRegistration(1, (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) PasswordVisible);
        this.mPasswordVisible = PasswordVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.passwordVisible);
        super.requestRebind();
    }
    @Override
    public void setPasswordVisibleCheck(@Nullable kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> PasswordVisibleCheck) {
        // Bit 0x8 matches only the 0x18 mask, so only the toggle is rebound.
        this.mPasswordVisibleCheck = PasswordVisibleCheck;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.passwordVisibleCheck);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls in the setters.
        switch (localFieldId) {
            case 0 :
                return onChangePassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePasswordVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePassword(androidx.lifecycle.MutableLiveData<java.lang.String> Password, int fieldId) {
        // LiveData changes arrive with BR._all. Returning true tells the caller a rebind is
        // needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePasswordVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PasswordVisible, int fieldId) {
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
            // Swapping under the lock gives this pass its own copy. Bits raised meanwhile are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> password = mPassword;
        java.lang.String editHints = mEditHints;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> passwordVisible = mPasswordVisible;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> passwordVisibleCheck = mPasswordVisibleCheck;
        java.lang.String passwordGetValue = null;
        boolean passwordVisibleGetValue = false;

        if ((dirtyFlags & 0x11L) != 0) {



                // A null LiveData or a null value leaves passwordGetValue null.
                if (password != null) {
                    // read password.getValue()
                    passwordGetValue = password.getValue();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {



                // safeUnbox turns a null value into false, and a null LiveData keeps the default
                // false.
                if (passwordVisible != null) {
                    // read passwordVisible.getValue()
                    passwordVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(passwordVisible.getValue());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.etPassword.setHint(editHints);
        }
        // Needs 0x1 or 0x10, so a hint or toggle change alone never rewrites the text.
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, passwordGetValue);
        }
        // The flag passed is false whenever the visibility LiveData or its value is missing.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            com.dorrilix.module_user.dialog.utils.UserDataBindingUtils.passwordEditIsVisible(this.etPassword, passwordVisibleGetValue);
        }
        // Only a full refresh installs the watcher, so setter calls do not stack extra listeners.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        // Runs on a new callback or a full refresh. If no callback was set, null is passed on.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            com.dorrilix.module_user.dialog.utils.UserDataBindingUtils.passwordShow(this.tvTogglePassword, passwordVisibleCheck);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit, through the watcher installed by the 0x10 branch.
        @Override
        public void onChange() {
            // Inverse of mPassword.value
            //         is mPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // mPassword != null
            boolean mPasswordJavaLangObjectNull = false;
            // mPassword.setValue((java.lang.String) callbackArg_0)
            androidx.lifecycle.MutableLiveData<java.lang.String> mPassword = ModuleUserLayoutInputPwdNewBindingImpl.this.mPassword;
            // mPassword != null
            mPasswordJavaLangObjectNull = (mPassword) != (null);
            // Without a password LiveData the typed text is not stored anywhere.
            if (mPasswordJavaLangObjectNull) {




                // LiveData notifies even for an equal value, so each edit returns as bit 0x1 and a
                // setText call. TextViewBindingAdapter.setText returns without touching the view
                // when the text matches, which prevents a loop and keeps the cursor in place.
                mPassword.setValue(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
