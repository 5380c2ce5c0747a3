/*
 * Declares typed handles for the four views of the personal-sign layout that carry ids, and the
 * static factories that create or attach a binding for that layout. The inflate overloads without
 * a component fill in DataBindingUtil's default component and delegate to their deprecated twins.
 * Those twins call inflateInternal with the layout id. bind follows the same path for a view that
 * already exists. A concrete subclass calls the protected constructor with views it has looked up,
 * and the fields are never reassigned.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.R;

/**
 * Holds the views of module_mine_activity_personal_sign that carry an id.
 */
public abstract class ModuleMineActivityPersonalSignBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnPublish;

  @NonNull
  public final com.dorrilix.framework.view.CustomTitleBar ctbTitle;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.TextView tvPersonalSignCount;

  /**
   * Stores each view in its final field. _localFieldCount goes to ViewDataBinding, which sizes its
   * observed-field tracking from it.
   */
  protected ModuleMineActivityPersonalSignBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnPublish, com.dorrilix.framework.view.CustomTitleBar ctbTitle, android.widget.EditText etContent, android.widget.TextView tvPersonalSignCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublish = btnPublish;
    this.ctbTitle = ctbTitle;
    this.etContent = etContent;
    this.tvPersonalSignCount = tvPersonalSignCount;
  }

  @NonNull
  public static ModuleMineActivityPersonalSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityPersonalSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the personal-sign layout id, so the returned object is the
    // binding built for that layout.
    return ViewDataBinding.<ModuleMineActivityPersonalSignBinding>inflateInternal(inflater, R.layout.module_mine_activity_personal_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineActivityPersonalSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityPersonalSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is left detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ModuleMineActivityPersonalSignBinding>inflateInternal(inflater, R.layout.module_mine_activity_personal_sign, null, false, component);
  }

  public static ModuleMineActivityPersonalSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineActivityPersonalSignBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of the personal-sign layout. The cast narrows the library's
    // result to this type.
    return (ModuleMineActivityPersonalSignBinding)bind(component, view, R.layout.module_mine_activity_personal_sign);
  }
}
