/*
 * Declares the abstract data-binding class for one editor control item, exposing its icon and
 * label views and a bindable EditorControlItem. Callers get an instance through inflate or bind,
 * which pass this layout's ID to ViewDataBinding and return a concrete subclass. Data is supplied
 * through setItem, which subclasses implement, and getItem returns the protected mItem field as it
 * stands.
 */
package com.dorrilix.module_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_editor.R;
import com.dorrilix.module_editor.bean.EditorControlItem;

public abstract class ModuleEditorEditorControlItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvItem;

  /**
   * Protected, so subclasses can write it; getItem reads it directly and returns null until
   * something assigns it.
   */
  @Bindable
  protected EditorControlItem mItem;

  protected ModuleEditorEditorControlItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivItem, TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItem = ivItem;
    this.tvItem = tvItem;
  }

  /**
   * Abstract here, so this class neither stores the item nor requests a rebind itself.
   */
  public abstract void setItem(@Nullable EditorControlItem item);

  @Nullable
  public EditorControlItem getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleEditorEditorControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so this overload behaves like the deprecated one called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleEditorEditorControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleEditorEditorControlItemBinding>inflateInternal(inflater, R.layout.module_editor_editor_control_item, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleEditorEditorControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleEditorEditorControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag give a detached root.
    return ViewDataBinding.<ModuleEditorEditorControlItemBinding>inflateInternal(inflater, R.layout.module_editor_editor_control_item, null, false, component);
  }

  public static ModuleEditorEditorControlItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleEditorEditorControlItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind producing a binding for
    // module_editor_editor_control_item; a view from another layout does not yield this type.
    return (ModuleEditorEditorControlItemBinding)bind(component, view, R.layout.module_editor_editor_control_item);
  }
}
