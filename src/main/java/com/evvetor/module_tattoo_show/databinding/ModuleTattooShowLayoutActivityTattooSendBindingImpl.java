/*
 * Concrete send-screen binding: it registers the two LiveData variables as observable slots 0 and
 * 1, so a value change sets bit 0x1 or 0x2 and requests a rebind. executeBindings pushes the
 * content value into the EditText and the limit TextView, and the picture list into btnSend
 * through tattooSend. On a full refresh (bit 0x4) it also installs the listener that writes typed
 * text back into the content LiveData, which forms a two-way loop. Flags are copied and cleared
 * under the lock before the LiveData values are read.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvetor.module_tattoo_show.BR;
import com.evvetor.module_tattoo_show.R;

public class ModuleTattooShowLayoutActivityTattooSendBindingImpl extends ModuleTattooShowLayoutActivityTattooSendBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists only ids 4 and 5. Indices 0 to 3 are bound views, found separately, whose tags the
   * constructor clears.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_finish, 4);
    sViewsWithIds.put(R.id.rv_multimedia_upload, 5);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  private final android.widget.EditText mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  // Inverse Binding Event Handlers
  // writes text typed into mboundView1 back to contentLiveData
  private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
      // localize variables for thread safety
      androidx.lifecycle.MutableLiveData<java.lang.String> contentLiveData = mContentLiveData;

      // With no LiveData set, typed text is dropped. setValue requires the main thread, and
      // text-change callbacks run there.
      if (contentLiveData != null) {
        contentLiveData.setValue(callbackArg_0);
      }
    }
  };

  public ModuleTattooShowLayoutActivityTattooSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the length of the bindings array, covering indices 0 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ModuleTattooShowLayoutActivityTattooSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves 2 observable slots: slot 0 for contentLiveData and slot 1 for picLiveData, as used
    // by updateLiveDataRegistration.
    super(bindingComponent, root, 2
        , (com.ruffian.library.widget.RTextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    this.btnSend.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.EditText) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 passes the 0x5 and 0x6 masks (0x4 & 0x5 = 4, 0x4 & 0x6 = 4) as well as its own check,
      // so a full refresh updates every view and installs the watcher.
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
    if (BR.contentLiveData == variableId) {
      setContentLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
    }
    else if (BR.picLiveData == variableId) {
      setPicLiveData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContentLiveData(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> ContentLiveData) {
    // Moves observation from the previous LiveData to this one in slot 0, so only the current
    // instance can set bit 0x1. LiveData is observed only once a lifecycle owner is set on the
    // binding.
    updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.String>) ContentLiveData);
    this.mContentLiveData = ContentLiveData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.contentLiveData);
    super.requestRebind();
  }
  @Override
  public void setPicLiveData(@Nullable androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>> PicLiveData) {
    // The same registration in slot 1, so only the current picture LiveData can set bit 0x2.
    updateLiveDataRegistration(1, (androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>>) PicLiveData);
    this.mPicLiveData = PicLiveData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.picLiveData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match the updateLiveDataRegistration indices. A true result tells the base
    // class that the change needs a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeContentLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangePicLiveData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContentLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ContentLiveData, int fieldId) {
    switch (fieldId) {
      // LiveData changes arrive as BR._all, so any new value sets bit 0x1.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangePicLiveData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>> PicLiveData, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the fields once, so the whole pass uses the same pair of LiveData objects.
    androidx.lifecycle.MutableLiveData<java.lang.String> contentLiveData = mContentLiveData;
    androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>> picLiveData = mPicLiveData;
    java.lang.String contentLiveDataGetValue = null;
    java.util.ArrayList<java.lang.String> picLiveDataGetValue = null;

    // Mask 0x5 matches a content change (0x1) or a full refresh (0x4).
    if ((dirtyFlags & 0x5L) != 0) {

        if (contentLiveData != null) {
            // read contentLiveData.getValue()
            contentLiveDataGetValue = contentLiveData.getValue();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        if (picLiveData != null) {
            // read picLiveData.getValue()
            picLiveDataGetValue = picLiveData.getValue();
        }
    }
    // tattooSend receives null when no picture LiveData is set or it holds no value.
    if ((dirtyFlags & 0x6L) != 0) {
        com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.tattooSend(this.btnSend, picLiveDataGetValue);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // When the listener writes text back, the LiveData returns the same text here. setText
        // skips unchanged text, which stops the loop from repeating and resetting the cursor.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contentLiveDataGetValue);
        com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.tattooContentLimit(this.mboundView2, contentLiveDataGetValue);
    }
    // Runs only when bit 0x4 is set, that is after invalidateAll, not on every content change.
    if ((dirtyFlags & 0x4L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): contentLiveData
      flag 1 (0x2L): picLiveData
      flag 2 (0x4L): null
    flag mapping end*/
}
