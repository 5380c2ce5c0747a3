/*
 * Declares the binding type for the tattoo legality layout. It holds two bindable variables, a
 * nullable Boolean audit status and an audit reason, with getters here and setters left to a
 * subclass, plus static inflate and bind methods. It exposes no view fields.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.R;

public abstract class ModuleTattooShowLayoutIsTattooLegalBinding extends ViewDataBinding {
  /**
   * A Boolean object rather than a primitive, so null is a third state apart from true and false.
   */
  @Bindable
  protected Boolean mAuditStatus;

  @Bindable
  protected String mAuditReason;

  protected ModuleTattooShowLayoutIsTattooLegalBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No views are passed up, because this layout exposes none as fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can mark the value dirty and rebind; the getter below only
   * returns the stored field.
   */
  public abstract void setAuditStatus(@Nullable Boolean auditStatus);

  @Nullable
  public Boolean getAuditStatus() {
    return mAuditStatus;
  }

  public abstract void setAuditReason(@Nullable String auditReason);

  @Nullable
  public String getAuditReason() {
    return mAuditReason;
  }

  @NonNull
  public static ModuleTattooShowLayoutIsTattooLegalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutIsTattooLegalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates this layout and creates its binding, adding the view to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ModuleTattooShowLayoutIsTattooLegalBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_is_tattoo_legal, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutIsTattooLegalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutIsTattooLegalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowLayoutIsTattooLegalBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_is_tattoo_legal, null, false, component);
  }

  public static ModuleTattooShowLayoutIsTattooLegalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleTattooShowLayoutIsTattooLegalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of a view inflated from this layout; the result is cast to this
    // type.
    return (ModuleTattooShowLayoutIsTattooLegalBinding)bind(component, view, R.layout.module_tattoo_show_layout_is_tattoo_legal);
  }
}
