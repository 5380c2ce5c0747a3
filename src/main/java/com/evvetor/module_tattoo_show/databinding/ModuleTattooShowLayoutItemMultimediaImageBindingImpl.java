/*
 * Concrete binding for the multimedia image item. The static table sends three ids to array slots
 * 1 to 3, and mapBindings walks the inflated tree into a four-slot array. The private constructor
 * casts those slots to their widget types for the base class and keeps slot 0 as the root. The
 * layout has no variables, so the dirty flags only mark a pending rebind: invalidateAll sets bit 0
 * and requests a rebind, and executeBindings clears it.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.R;

/**
 * Binds module_tattoo_show_layout_item_multimedia_image: no variables; its views are found by id.
 */
public class ModuleTattooShowLayoutItemMultimediaImageBindingImpl extends ModuleTattooShowLayoutItemMultimediaImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the views found by id take slots 1 to 3.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv, 1);
    sViewsWithIds.put(R.id.iv_delete, 2);
    sViewsWithIds.put(R.id.rcl_image, 3);
  }
  @NonNull
  private final com.ruffian.library.widget.RConstraintLayout mboundView0;

  public ModuleTattooShowLayoutItemMultimediaImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 4 is the root plus the three mapped ids, so every index in sViewsWithIds must
    // stay below it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ModuleTattooShowLayoutItemMultimediaImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order must match the table: slot 1 is iv as an RImageView, slot 2 is iv_delete as
    // an RTextView, and slot 3 is rcl_image as an RConstraintLayout. If a layout widget's type
    // changes, these casts fail during construction.
    super(bindingComponent, root, 0
        , (com.ruffian.library.widget.RImageView) bindings[1]
        , (com.ruffian.library.widget.RTextView) bindings[2]
        , (com.ruffian.library.widget.RConstraintLayout) bindings[3]);
    this.mboundView0 = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
    // The root's inflater tag is cleared so that setRootTag can record this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag in the mapping, so setting it marks the whole item dirty.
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
      // No view depends on a variable, so the pass only resets the flags, and hasPendingBindings
      // then reports false.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits start set, and the constructor's invalidateAll narrows them to 0x1 before any bind
   * pass runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
