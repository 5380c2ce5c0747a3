/*
 * Abstract base for the material page layout. It holds the refresh layout and its RecyclerView.
 * Its static inflate and bind methods pass module_editor_material_fragment to ViewDataBinding
 * helpers, which return the concrete implementation. The overloads without a component use
 * DataBindingUtil's default one, and the deprecated overloads take the component explicitly.
 */
package com.dorrilix.module_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_editor.R;

/**
 * Binding of one category page of the material library: the icon grid in a refresh layout
 * (pull to refresh, load more).
 */
public abstract class ModuleEditorMaterialFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMaterial;

  /**
   * The implementation passes the refresh layout, which is the layout's root, and 0 for
   * _localFieldCount because it observes nothing.
   */
  protected ModuleEditorMaterialFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvMaterial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvMaterial = rvMaterial;
  }

  @NonNull
  public static ModuleEditorMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleEditorMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root. With false, root only
    // supplies layout params.
    return ViewDataBinding.<ModuleEditorMaterialFragmentBinding>inflateInternal(inflater, R.layout.module_editor_material_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleEditorMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleEditorMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleEditorMaterialFragmentBinding>inflateInternal(inflater, R.layout.module_editor_material_fragment, null, false, component);
  }

  public static ModuleEditorMaterialFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleEditorMaterialFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the tagged root of this layout. DataBinderMapperImpl throws if the tag is
    // missing or names another layout.
    return (ModuleEditorMaterialFragmentBinding) bind(component, view, R.layout.module_editor_material_fragment);
  }
}
