/*
 * Implements the privacy row binding. The Boolean LiveData is registered for observation in slot 0
 * and drives the checkbox's checked state. The Kotlin callback is only stored and passed to a
 * helper together with the checkbox. Each setter sets its dirty bit and requests a rebind;
 * executeBindings then snapshots and clears the bits and runs only the steps whose mask matches.
 * Bit 0x4 stands for a full refresh and is part of both masks, so the first pass after
 * construction sets both the checked state and the callback.
 */
package com.dorrilix.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dorrilix.module_user.BR;
import com.dorrilix.module_user.R;

public class ModuleUserLayoutPrivacyAndPolicy2BindingImpl extends ModuleUserLayoutPrivacyAndPolicy2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the ht_privacy_and_policy id to slot 2, handed on as htPrivacyAndPolicy; no step in
        // executeBindings writes to it.
        sViewsWithIds.put(R.id.ht_privacy_and_policy, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ModuleUserLayoutPrivacyAndPolicy2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root layout, 1 checkbox, 2 highlight text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModuleUserLayoutPrivacyAndPolicy2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observation slot is reserved, because the callback is a plain function and is
        // never registered.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (com.dorrilix.framework.view.HighlightClickableTextView) bindings[2]
            );
        this.cbAgreePrivacy.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the checkbox gets its state and callback even before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, since 0x4 & 0x5 and 0x4 & 0x6 are both non-zero.
                mDirtyFlags = 0x4L;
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
        // Any other variable id returns false and leaves the binding unchanged.
        if (BR.rememberPrivacyAndPolicyState == variableId) {
            setRememberPrivacyAndPolicyState((MutableLiveData<Boolean>) variable);
        }
        else if (BR.rememberPrivacyAndPolicyCheck == variableId) {
            setRememberPrivacyAndPolicyCheck((kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRememberPrivacyAndPolicyState(@Nullable MutableLiveData<Boolean> RememberPrivacyAndPolicyState) {
        // Slot 0 must match case 0 in onFieldChange; a later change of this LiveData then raises
        // bit 0x1.
        updateLiveDataRegistration(0, (MutableLiveData<Boolean>) RememberPrivacyAndPolicyState);
        this.mRememberPrivacyAndPolicyState = RememberPrivacyAndPolicyState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rememberPrivacyAndPolicyState);
        super.requestRebind();
    }
    public void setRememberPrivacyAndPolicyCheck(@Nullable kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> RememberPrivacyAndPolicyCheck) {
        // There is no observer registration here, so only assigning a new function through this
        // setter marks the callback dirty.
        this.mRememberPrivacyAndPolicyCheck = RememberPrivacyAndPolicyCheck;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rememberPrivacyAndPolicyCheck);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRememberPrivacyAndPolicyState((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRememberPrivacyAndPolicyState(MutableLiveData<Boolean> RememberPrivacyAndPolicyState, int fieldId) {
        // Only a whole-value change sets the bit; other field ids return false.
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
            // Copying and clearing under the lock means changes arriving mid-pass set new bits and
            // cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<Boolean> rememberPrivacyAndPolicyState = mRememberPrivacyAndPolicyState;
        // Defaults to false, so a null LiveData or a null value leaves the box unchecked.
        boolean rememberPrivacyAndPolicyStateGetValue = false;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> rememberPrivacyAndPolicyCheck = mRememberPrivacyAndPolicyCheck;

        // Mask 0x5 means the state bit or a full refresh; a callback-only change (0x2) skips
        // reading the LiveData.
        if ((dirtyFlags & 0x5L) != 0) {



                if (rememberPrivacyAndPolicyState != null) {
                    // read rememberPrivacyAndPolicyState.getValue()
                    rememberPrivacyAndPolicyStateGetValue = ViewDataBinding.safeUnbox(rememberPrivacyAndPolicyState.getValue());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbAgreePrivacy, rememberPrivacyAndPolicyStateGetValue);
        }
        // Mask 0x6 reruns the helper when the callback changes or on a full refresh, but not when
        // only the state changes: dirtyFlags 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives null if no callback has been set.
            com.dorrilix.module_user.dialog.utils.UserDataBindingUtils.rememberPrivacyAndPolicyCheck(this.cbAgreePrivacy, rememberPrivacyAndPolicyCheck);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rememberPrivacyAndPolicyState
        flag 1 (0x2L): rememberPrivacyAndPolicyCheck
        flag 2 (0x4L): null
    flag mapping end*/
}
