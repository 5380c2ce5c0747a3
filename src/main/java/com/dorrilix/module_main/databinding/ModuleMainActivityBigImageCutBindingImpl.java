/*
 * Concrete binding for the big-image-cut layout. The constructor collects the layout's views into
 * an array through mapBindings and hands them to the abstract parent's fields. No variable is
 * stored and executeBindings sets no view, so a rebind cycle only clears one dirty bit.
 * invalidateAll raises that bit and calls requestRebind to schedule executeBindings, which resets
 * the flags to zero; hasPendingBindings then reports false.
 */
package com.dorrilix.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.R;

public class ModuleMainActivityBigImageCutBindingImpl extends ModuleMainActivityBigImageCutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array. Slot 0 is the root container, so numbering
    // starts at 1, and the size 8 passed to mapBindings covers slots 0 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ctbTitle, 1);
    sViewsWithIds.put(R.id.ns, 2);
    sViewsWithIds.put(R.id.keyRecommend, 3);
    sViewsWithIds.put(R.id.rvRecommend, 4);
    sViewsWithIds.put(R.id.keyCustom, 5);
    sViewsWithIds.put(R.id.rvCustom, 6);
    sViewsWithIds.put(R.id.tvConfirm, 7);
  }

  public ModuleMainActivityBigImageCutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ModuleMainActivityBigImageCutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 0 means no observable fields. Each cast picks its slot by the numbers in the table
    // above: for example, keyCustom reads bindings[5] and keyRecommend reads bindings[3], because
    // the parent takes keyCustom first.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.dorrilix.framework.view.CustomTitleBar) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[7]
        );
    // Clearing the container's tag removes the tag used while mapping the views. setRootTag then
    // stores this binding on the root, so a later bind of the same view can find it.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
