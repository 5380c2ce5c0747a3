/*
 * Abstract base for one material icon cell. It exposes the ImageView and the bound Template and
 * leaves setItem to the concrete implementation. Its inflate and bind overloads pass
 * module_editor_material_icon_item to ViewDataBinding helpers. The overloads without a component
 * fall back to DataBindingUtil's default one.
 */
package com.dorrilix.module_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_editor.R;

/**
 * Binding of one icon of the material library: the picture of the bound Template.
 */
public abstract class ModuleEditorMaterialIconItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivMaterial;

  @Bindable
  protected com.dorrilix.lib_common.bean.Template mItem;

  protected ModuleEditorMaterialIconItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivMaterial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMaterial = ivMaterial;
  }

  /**
   * The implementation stores the item and requests a rebind, and the picture is loaded during
   * that pass, not in this call. A null item is allowed.
   */
  public abstract void setItem(@Nullable com.dorrilix.lib_common.bean.Template item);

  @Nullable
  public com.dorrilix.lib_common.bean.Template getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleEditorMaterialIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the cell layout params for that parent
    // without adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleEditorMaterialIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleEditorMaterialIconItemBinding>inflateInternal(inflater, R.layout.module_editor_material_icon_item, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleEditorMaterialIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleEditorMaterialIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleEditorMaterialIconItemBinding>inflateInternal(inflater, R.layout.module_editor_material_icon_item, null, false, component);
  }

  public static ModuleEditorMaterialIconItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleEditorMaterialIconItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the tagged root of this layout. DataBinderMapperImpl throws if the tag is
    // missing or names another layout.
    return (ModuleEditorMaterialIconItemBinding) bind(component, view, R.layout.module_editor_material_icon_item);
  }
}
