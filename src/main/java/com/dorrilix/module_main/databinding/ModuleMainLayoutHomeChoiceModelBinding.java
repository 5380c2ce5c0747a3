/*
 * Wraps the choice section layout, which exposes no view fields and declares no variables. A
 * binding of it therefore serves only to inflate the section and reach its root through getRoot.
 * Every inflate overload ends in a single call to inflateInternal with
 * R.layout.module_main_layout_home_choice_model, and bind does the same lookup for a tree that
 * already exists.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.R;

/**
 * Binding of the home page's choice section (included as inChoice). No view of it is read by
 * code and it declares no variables.
 */
public abstract class ModuleMainLayoutHomeChoiceModelBinding extends ViewDataBinding {
  /**
   * Passes everything unchanged to ViewDataBinding. The subclass supplies 0 as the local field
   * count because nothing in the layout is observed.
   */
  protected ModuleMainLayoutHomeChoiceModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ModuleMainLayoutHomeChoiceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot behave as in LayoutInflater.inflate; the default component fills in
    // the last argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutHomeChoiceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMainLayoutHomeChoiceModelBinding>inflateInternal(inflater, R.layout.module_main_layout_home_choice_model, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainLayoutHomeChoiceModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutHomeChoiceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back unattached and without parent layout params.
    return ViewDataBinding.<ModuleMainLayoutHomeChoiceModelBinding>inflateInternal(inflater, R.layout.module_main_layout_home_choice_model, null, false, component);
  }

  public static ModuleMainLayoutHomeChoiceModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainLayoutHomeChoiceModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout's id; the cast holds when the view is the root of this layout.
    return (ModuleMainLayoutHomeChoiceModelBinding)bind(component, view, R.layout.module_main_layout_home_choice_model);
  }
}
