/*
 * Data-binding implementation for a layout with six views found by id and nothing bound.
 * mapBindings fills an array indexed by slot, and the private constructor hands slots 1 to 6 to
 * the superclass in order. invalidateAll and executeBindings then only set and clear the single
 * dirty bit under the lock on this. hasPendingBindings reads that bit under the same lock.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.R;

/**
 * Binds module_tattoo_show_layout_personal_activity_details2: no variables; its views are found by id.
 */
public class ModuleTattooShowLayoutPersonalActivityDetails2BindingImpl extends ModuleTattooShowLayoutPersonalActivityDetails2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the views found by id take slots 1 to 6.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_tool, 1);
    sViewsWithIds.put(R.id.in_top_bar, 2);
    sViewsWithIds.put(R.id.iv_finish, 3);
    sViewsWithIds.put(R.id.refresh_layout, 4);
    sViewsWithIds.put(R.id.rt_send, 5);
    sViewsWithIds.put(R.id.rv_tattoo_detail, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ModuleTattooShowLayoutPersonalActivityDetails2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 equals the root slot plus slots 1 to 6; the array must reach the highest slot put in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ModuleTattooShowLayoutPersonalActivityDetails2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match its view's type in the layout: slot 4 is a SyzRefreshLayout and slot 5
    // an RTextView, so changing either view's tag in the layout needs the cast changed too.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.dorrilix.framework.view.SyzRefreshLayout) bindings[4]
        , (com.ruffian.library.widget.RTextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared once mapBindings has read it, and setRootTag then ties this
    // binding to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings; here that only resets the flag to 0, since no view takes a value.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  /** The layout declares no variables, so every id is accepted and ignored. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
