/*
 * Concrete binding for the editor activity layout. The static block gives each of nine view ids a
 * slot number. The public constructor has mapBindings fill a 10-slot array, with slot 0 for the
 * root ConstraintLayout, and then casts slots 1 to 9 into the parent's fields. The class declares
 * no variables or observable fields, so a binding pass only clears the dirty-flag word.
 */
package com.dorrilix.module_editor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_editor.R;
import com.dorrilix.module_editor.view.layout.EditorChildControlView;
import com.dorrilix.module_editor.view.layout.EditorControlView;
import com.dorrilix.module_editor.view.layout.EditorRootView;

public class ModuleEditorActivityEditorBindingImpl extends ModuleEditorActivityEditorBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   @NonNull
   private final ConstraintLayout mboundView0;

   static {
      // Null because this layout includes no other layouts.
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // Each slot number must match the index the private constructor reads; for example btnBack
      // is put at 2 and cast from bindings[2].
      sViewsWithIds.put(R.id.viewTitle, 1);
      sViewsWithIds.put(R.id.btnBack, 2);
      sViewsWithIds.put(R.id.tvElementSize, 3);
      sViewsWithIds.put(R.id.btnSwitchUnit, 4);
      sViewsWithIds.put(R.id.tvUnit, 5);
      sViewsWithIds.put(R.id.ivPrint, 6);
      sViewsWithIds.put(R.id.editorRootView, 7);
      sViewsWithIds.put(R.id.editorControlView, 8);
      sViewsWithIds.put(R.id.editorChildControlView, 9);
   }

   public ModuleEditorActivityEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The size 10 covers slot 0 for the root plus slots 1 to 9 from the table.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
   }

   private ModuleEditorActivityEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView)bindings[2], (LinearLayout)bindings[4], (EditorChildControlView)bindings[9], (EditorControlView)bindings[8], (EditorRootView)bindings[7], (ImageView)bindings[6], (TextView)bindings[3], (TextView)bindings[5], (ConstraintLayout)bindings[1]);
      // Starts with every bit dirty; invalidateAll below then sets it to 1.
      this.mDirtyFlags = -1L;
      this.mboundView0 = (ConstraintLayout)bindings[0];
      // Clears the tag on the root container after mapping, and setRootTag then records this
      // binding on root.
      this.mboundView0.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      // The lock keeps mDirtyFlags consistent with hasPendingBindings and executeBindings.
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      // Schedules a binding pass, which ends in executeBindings.
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // There are no expressions to apply, so the pass only resets the flags.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // There are no observed fields, so no change ever needs a rebind.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for any variableId and stores nothing.
      return true;
   }
}
