/*
 * Binds the top-banner item by keeping a bitmask of pending changes and, when a rebind runs,
 * loading the advert's picture into the root image view. setAdvert and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * object lock, reads the picture, and hands it to HomeDataBindingUtils.loadHomeBannerImage. Every
 * access to mDirtyFlags is synchronized on this instance, so a setter on one thread and a rebind
 * on another do not lose bits.
 */
package com.dorrilix.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.BR;

public class ModuleMainLayoutHomeTopbannerItemBindingImpl extends ModuleMainLayoutHomeTopbannerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final com.ruffian.library.widget.RImageView mboundView0;

  public ModuleMainLayoutHomeTopbannerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects one slot, the root image at index 0, since this layout has no includes
    // and no id-mapped children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ModuleMainLayoutHomeTopbannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mDirtyFlags = -1;
    this.mboundView0 = (com.ruffian.library.widget.RImageView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Right after construction invalidateAll narrows the flags to 0x2, so the first rebind loads
    // the image even if no advert was ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Bit 0x2 is the full-refresh bit and falls inside the 0x3 mask that executeBindings
          // tests.
          mDirtyFlags = 0x2L;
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
    // Only the advert variable is accepted; any other id returns false so the caller knows the
    // layout has no such variable.
    if (BR.advert == variableId) {
      setAdvert((com.dorrilix.module_main.bean.HomeAdvertBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setAdvert(@Nullable com.dorrilix.module_main.bean.HomeAdvertBean Advert) {
    this.mAdvert = Advert;
    synchronized(this) {
      // OR-ing keeps a pending full-refresh bit (0x2) if one is already set.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.advert);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing in one lock means a setAdvert arriving mid-bind sets fresh bits for the
    // next pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String advertPic = null;
    com.dorrilix.module_main.bean.HomeAdvertBean advert = mAdvert;

    // Example: after setAdvert alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the picture
    // is read; with no pending bits the image is left alone.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null advert leaves advertPic null, and that null is still passed to the image loader.
        if (advert != null) {
          // read advert.pic
          advertPic = advert.getPic();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      com.dorrilix.module_main.ui.HomeDataBindingUtils.loadHomeBannerImage(this.mboundView0, advertPic);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): advert
      flag 1 (0x2L): null
    flag mapping end*/
}
