/*
 * Connects an EditorControlItem to an icon and a label. setItem stores the item and sets bit 0x1,
 * invalidateAll sets bit 0x2, and both then request a rebind. When the rebind runs,
 * executeBindings takes the flags and clears them under the lock. If either bit is set, it hands
 * the icon and the label to EditDataBindingUtil along with the item, then sets the label text.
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
 * Binds one tool of the editor's bottom strip: its icon and label follow the item, in the
 * active colour while it is the active tool.
 */
public class ModuleEditorEditorControlItemBindingImpl extends ModuleEditorEditorControlItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the views found by id take the slots after it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivItem, 1);
    sViewsWithIds.put(R.id.tvItem, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts at -1, so every bit reads dirty until the constructor's invalidateAll sets the field to
   * 0x2.
   */
  private long mDirtyFlags = -1L;

  public ModuleEditorEditorControlItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root and the two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ModuleEditorEditorControlItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings used to find the root. setRootTag then attaches this
    // binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 stands for everything. The 0x3 mask in executeBindings makes it trigger the same
      // updates as a new item.
      mDirtyFlags = 0x2L;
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
    if (BR.item == variableId) {
      // A value for BR.item that is not an EditorControlItem throws ClassCastException here. A
      // null value is accepted.
      setItem((com.dorrilix.module_editor.bean.EditorControlItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.dorrilix.module_editor.bean.EditorControlItem item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are copied and then cleared under the lock. A setItem that arrives during this
    // pass therefore sets fresh bits and schedules another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrilix.module_editor.bean.EditorControlItem value = this.mItem;
    if ((dirtyFlags & 0x3L) != 0) {
      com.dorrilix.module_editor.util.EditDataBindingUtil.setEditorBottomImageResource(this.ivItem, value);
      com.dorrilix.module_editor.util.EditDataBindingUtil.setEditorBottomTextColor(this.tvItem, value);
      // A null item gives null text, which TextView shows as empty.
      this.tvItem.setText(value == null ? null : value.getText());
    }
  }
}
