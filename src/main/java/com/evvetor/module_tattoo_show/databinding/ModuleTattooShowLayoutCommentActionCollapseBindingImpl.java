/*
 * Concrete binding for the collapse control. mapBindings yields a one-slot array holding only the
 * root LinearLayout, and the constructor keeps that root and tags it with this binding. The layout
 * has no variables, so the dirty flags only say whether a rebind is pending: invalidateAll sets
 * bit 0 and requests one, and executeBindings clears the bit.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.R;

/**
 * Binds module_tattoo_show_layout_comment_action_collapse: no variables; its views are found by id.
 */
public class ModuleTattooShowLayoutCommentActionCollapseBindingImpl extends ModuleTattooShowLayoutCommentActionCollapseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ModuleTattooShowLayoutCommentActionCollapseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 1 holds only the root, because sViewsWithIds is null and no child is mapped
    // by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ModuleTattooShowLayoutCommentActionCollapseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root's inflater tag is cleared on the line above, so this step can store the binding on
    // the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag here, so setting it marks the whole binding dirty.
      mDirtyFlags = 0x1L;
    }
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
      // The pass has no views to update, so it only clears the flags, and hasPendingBindings
      // reports false afterwards.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits start set, and the constructor's invalidateAll narrows them to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
