/*
 * Implements the SMS input binding. Each setter stores its LiveData, registers it for observation
 * in a numbered slot, sets a dirty bit and asks for a rebind. executeBindings later snapshots and
 * clears those bits, reads only the LiveData whose bits are set, and pushes the values into etSms,
 * tvSms and the button-state helper. Text typed into etSms flows back through the inverse listener
 * into the smsCode LiveData, so the code field is two-way. Bit 0x8 marks a full refresh and is
 * part of every mask, so the first pass after construction binds everything.
 */
package com.dorrilix.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dorrilix.module_user.BR;
import com.dorrilix.module_user.R;

public class ModuleUserLayoutInputSmsBindingImpl extends ModuleUserLayoutInputSmsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_line is listed by id so mapBindings puts it in slot 3, which the constructor hands on
        // as tvLine; executeBindings never writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_line, 3);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    // writes the edited text of etSms back into smsCode
    private InverseBindingListener etSmsandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = TextViewBindingAdapter.getTextString(etSms);
            MutableLiveData<String> smsCode = mSmsCode;
            // With no smsCode LiveData set, the typed text is read and then dropped rather than
            // stored.
            if (smsCode != null) {
                smsCode.setValue(textString);
            }
        }
    };

    public ModuleUserLayoutInputSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 tvSms, 2 etSms, 3 tvLine, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModuleUserLayoutInputSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observation slots, one for each id 0 to 2 used by the
        // setters and onFieldChange.
        super(bindingComponent, root, 3
            , (com.ruffian.library.widget.REditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.ruffian.library.widget.RTextView) bindings[1]
            );
        // The tags served to locate the views; clearing them returns each view's tag to null.
        this.etSms.setTag(null);
        this.mboundView0 = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSms.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees the full-refresh bit and sets every view,
        // even before any variable is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough because every mask in
                // executeBindings includes it, e.g. 0x8 & 0x9 = 0x8, which is non-zero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending full refresh, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids leave the binding untouched and return false, so callers can tell
        // the id does not belong to this layout.
        boolean variableSet = true;
        if (BR.smsStatus == variableId) {
            setSmsStatus((MutableLiveData<Boolean>) variable);
        }
        else if (BR.smsClickCodeState == variableId) {
            setSmsClickCodeState((MutableLiveData<String>) variable);
        }
        else if (BR.smsCode == variableId) {
            setSmsCode((MutableLiveData<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSmsStatus(@Nullable MutableLiveData<Boolean> SmsStatus) {
        // Slot 0 must match case 0 in onFieldChange; this replaces whatever LiveData was
        // registered in that slot.
        updateLiveDataRegistration(0, (MutableLiveData<Boolean>) SmsStatus);
        this.mSmsStatus = SmsStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers of this binding are notified before the rebind is queued.
        notifyPropertyChanged(BR.smsStatus);
        super.requestRebind();
    }
    public void setSmsClickCodeState(@Nullable MutableLiveData<String> SmsClickCodeState) {
        updateLiveDataRegistration(1, (MutableLiveData<String>) SmsClickCodeState);
        this.mSmsClickCodeState = SmsClickCodeState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.smsClickCodeState);
        super.requestRebind();
    }
    public void setSmsCode(@Nullable MutableLiveData<String> SmsCode) {
        // Slot 2 and bit 0x4 pair with case 2 and onChangeSmsCode; changing one without the others
        // breaks updates for the code field.
        updateLiveDataRegistration(2, (MutableLiveData<String>) SmsCode);
        this.mSmsCode = SmsCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.smsCode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given at registration; an unknown slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSmsStatus((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSmsClickCodeState((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeSmsCode((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSmsStatus(MutableLiveData<Boolean> SmsStatus, int fieldId) {
        // Only a whole-value change sets the bit; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmsClickCodeState(MutableLiveData<String> SmsClickCodeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmsCode(MutableLiveData<String> SmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter or LiveData change that arrives
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when smsStatus is null; safeUnbox also turns a null Boolean value into
        // false.
        boolean smsStatusGetValue = false;
        androidx.lifecycle.MutableLiveData<Boolean> smsStatus = mSmsStatus;
        androidx.lifecycle.MutableLiveData<String> smsClickCodeState = mSmsClickCodeState;
        androidx.lifecycle.MutableLiveData<String> smsCode = mSmsCode;
        java.lang.String smsClickCodeStateGetValue = null;
        java.lang.String smsCodeGetValue = null;

        // 0x9 is the smsStatus bit plus the full-refresh bit: dirtyFlags 0x2 skips this block,
        // while 0x8 enters it.
        if ((dirtyFlags & 0x9L) != 0) {



                if (smsStatus != null) {
                    // read smsStatus.getValue()
                    smsStatusGetValue = ViewDataBinding.safeUnbox(smsStatus.getValue());
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                if (smsClickCodeState != null) {
                    // read smsClickCodeState.getValue()
                    smsClickCodeStateGetValue = smsClickCodeState.getValue();
                }
        }
        // A null smsCode leaves smsCodeGetValue null, so etSms is given null text.
        if ((dirtyFlags & 0xcL) != 0) {



                if (smsCode != null) {
                    // read smsCode.getValue()
                    smsCodeGetValue = smsCode.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // On the first pass this runs before the watcher is attached, so seeding the text does
            // not echo back into smsCode.
            TextViewBindingAdapter.setText(this.etSms, smsCodeGetValue);
        }
        // The watcher that feeds etSmsandroidTextAttrChanged is installed only on a full refresh,
        // since no setter raises 0x8.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSms, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmsandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.tvSms, smsClickCodeStateGetValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Receives false whenever smsStatus or its value is null.
            com.dorrilix.module_user.dialog.utils.UserDataBindingUtils.smsBtnState(this.tvSms, smsStatusGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smsStatus
        flag 1 (0x2L): smsClickCodeState
        flag 2 (0x4L): smsCode
        flag 3 (0x8L): null
    flag mapping end*/
}
