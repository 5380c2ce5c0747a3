/*
 * Declares the four id-carrying views of a recharge result dialog, a divider and three text views,
 * and the static factories that produce its binding. Overloads that take the default component
 * fetch it from DataBindingUtil and forward. The overloads that take a component call
 * ViewDataBinding with this layout id to inflate or bind, and cast the result to this type.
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
 * Holds the views of module_mine_dialog_recharge_success that carry an id.
 */
public abstract class ModuleMineDialogRechargeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View dividerPay;

  @NonNull
  public final android.widget.TextView tvPayContent;

  @NonNull
  public final android.widget.TextView tvPayOk;

  @NonNull
  public final android.widget.TextView tvPayTitle;

  /**
   * The parameters follow alphabetical field order, and a subclass must pass its slots in that
   * same order.
   */
  protected ModuleMineDialogRechargeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View dividerPay, android.widget.TextView tvPayContent, android.widget.TextView tvPayOk, android.widget.TextView tvPayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerPay = dividerPay;
    this.tvPayContent = tvPayContent;
    this.tvPayOk = tvPayOk;
    this.tvPayTitle = tvPayTitle;
  }

  @NonNull
  public static ModuleMineDialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component; the layout is attached to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineDialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineDialogRechargeSuccessBinding>inflateInternal(inflater, R.layout.module_mine_dialog_recharge_success, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineDialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineDialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the returned root is unattached.
    return ViewDataBinding.<ModuleMineDialogRechargeSuccessBinding>inflateInternal(inflater, R.layout.module_mine_dialog_recharge_success, null, false, component);
  }

  public static ModuleMineDialogRechargeSuccessBinding bind(@NonNull View view) {
    // Same as bind(view, component) with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineDialogRechargeSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (ModuleMineDialogRechargeSuccessBinding)bind(component, view, R.layout.module_mine_dialog_recharge_success);
  }
}
