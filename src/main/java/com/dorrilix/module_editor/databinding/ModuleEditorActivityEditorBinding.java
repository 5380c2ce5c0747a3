/*
 * Holds typed references to the editor activity layout's views: the title bar, the back and print
 * images, the element-size and unit texts, the unit switch and the three editor views. The static
 * inflate overloads build the view tree from R.layout.module_editor_activity_editor through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that already exists.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass ModuleEditorActivityEditorBindingImpl finds each view and hands them all to the
 * protected constructor.
 */
package com.dorrilix.module_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_editor.R;
import com.dorrilix.module_editor.view.layout.EditorChildControlView;
import com.dorrilix.module_editor.view.layout.EditorControlView;
import com.dorrilix.module_editor.view.layout.EditorRootView;

public abstract class ModuleEditorActivityEditorBinding extends ViewDataBinding {
   @NonNull
   public final ImageView btnBack;
   @NonNull
   public final LinearLayout btnSwitchUnit;
   @NonNull
   public final EditorChildControlView editorChildControlView;
   @NonNull
   public final EditorControlView editorControlView;
   @NonNull
   public final EditorRootView editorRootView;
   @NonNull
   public final ImageView ivPrint;
   @NonNull
   public final TextView tvElementSize;
   @NonNull
   public final TextView tvUnit;
   @NonNull
   public final ConstraintLayout viewTitle;

   /**
    * Only stores the views the subclass has already found; _localFieldCount goes to the base class
    * unchanged, and the subclass passes 0.
    */
   protected ModuleEditorActivityEditorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, LinearLayout btnSwitchUnit, EditorChildControlView editorChildControlView, EditorControlView editorControlView, EditorRootView editorRootView, ImageView ivPrint, TextView tvElementSize, TextView tvUnit, ConstraintLayout viewTitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnBack = btnBack;
      this.btnSwitchUnit = btnSwitchUnit;
      this.editorChildControlView = editorChildControlView;
      this.editorControlView = editorControlView;
      this.editorRootView = editorRootView;
      this.ivPrint = ivPrint;
      this.tvElementSize = tvElementSize;
      this.tvUnit = tvUnit;
      this.viewTitle = viewTitle;
   }

   @NonNull
   public static ModuleEditorActivityEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default binding component so callers need not supply one.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ModuleEditorActivityEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The cast holds only while this layout id maps to this binding class.
      return (ModuleEditorActivityEditorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_editor_activity_editor, root, attachToRoot, component);
   }

   @NonNull
   public static ModuleEditorActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates a detached tree, with no parent, using the default component.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ModuleEditorActivityEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // With a null parent and false, the root is not attached and gets no layout params from a
      // parent.
      return (ModuleEditorActivityEditorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_editor_activity_editor, (ViewGroup)null, false, component);
   }

   public static ModuleEditorActivityEditorBinding bind(@NonNull View view) {
      // Wraps an existing view tree inflated from the editor activity layout instead of inflating
      // a new one.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ModuleEditorActivityEditorBinding bind(@NonNull View view, @Nullable Object component) {
      // Looks the binding up by the same layout id the inflate overloads use.
      return (ModuleEditorActivityEditorBinding)bind(component, view, R.layout.module_editor_activity_editor);
   }
}
