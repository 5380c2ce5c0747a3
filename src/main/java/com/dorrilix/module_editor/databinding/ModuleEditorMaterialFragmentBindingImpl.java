/*
 * Resolves two slots, the SmartRefreshLayout and its RecyclerView, and has nothing to write into
 * them. Its dirty flags only record whether a pass is pending: invalidateAll sets 0x1, and
 * executeBindings clears it without touching any view.
 */
package com.dorrilix.module_editor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_editor.BR;
import com.dorrilix.module_editor.R;

/**
 * Binds a category page of the material library; the refresh layout is the root. No variables.
 */
public class ModuleEditorMaterialFragmentBindingImpl extends ModuleEditorMaterialFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the views found by id take the slots after it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvMaterial, 1);
  }
  private long mDirtyFlags = -1L;

  public ModuleEditorMaterialFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the refresh layout at 0, found by its layout tag, and the list at 1, found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ModuleEditorMaterialFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
    // The refresh layout is the root, so its tag is cleared through the inherited field and no
    // separate root field is kept.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // After the first pass the flags are 0, so hasPendingBindings reports false until
    // invalidateAll runs again.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
