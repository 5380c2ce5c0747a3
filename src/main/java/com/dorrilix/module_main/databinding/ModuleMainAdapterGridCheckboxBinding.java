/*
 * Gives typed access to the ivCheckBox and viewSelectTheme views of the grid checkbox item layout.
 * Every static inflate and bind entry point ends in the data binding library with that same layout
 * resource. The overloads without a component argument pass DataBindingUtil's default component;
 * the deprecated ones pass the caller's. The class is abstract and has no bindable variables, so
 * each instance is whatever concrete subclass inflateInternal or bind returns.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.R;

public abstract class ModuleMainAdapterGridCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final View viewSelectTheme;

  protected ModuleMainAdapterGridCheckboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheckBox, View viewSelectTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckBox = ivCheckBox;
    this.viewSelectTheme = viewSelectTheme;
  }

  @NonNull
  public static ModuleMainAdapterGridCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainAdapterGridCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated layout is added to root, so root must then be
    // non-null.
    return ViewDataBinding.<ModuleMainAdapterGridCheckboxBinding>inflateInternal(inflater, R.layout.module_main_adapter_grid_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainAdapterGridCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainAdapterGridCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout_ attributes on the layout's root are not turned into layout params.
    return ViewDataBinding.<ModuleMainAdapterGridCheckboxBinding>inflateInternal(inflater, R.layout.module_main_adapter_grid_checkbox, null, false, component);
  }

  public static ModuleMainAdapterGridCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainAdapterGridCheckboxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from this layout.
    return (ModuleMainAdapterGridCheckboxBinding)bind(component, view, R.layout.module_main_adapter_grid_checkbox);
  }
}
