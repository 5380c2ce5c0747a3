/*
 * Exposes the privacy and user-agreement row as a binding with a CheckBox and two TextViews as
 * fields and a single UserModel variable. The inflate and bind factories all pass this layout's
 * resource to the data binding library. setViewModel is abstract, so a subclass stores the model
 * and schedules the rebind, while getViewModel returns the last stored model.
 */
package com.dorrilix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_user.R;
import com.dorrilix.module_user.dialog.model.UserModel;

public abstract class ModuleUserLayoutPrivacyAndPolicyBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox cbAgreePrivacy;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Null until setViewModel is called; the getter returns it as stored.
   */
  @Bindable
  protected UserModel mViewModel;

  /**
   * Takes the views already found by the subclass; _localFieldCount sizes the base class's
   * observation slots.
   */
  protected ModuleUserLayoutPrivacyAndPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAgreePrivacy, TextView tvPrivacyPolicy,
      TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreePrivacy = cbAgreePrivacy;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  public abstract void setViewModel(@Nullable UserModel viewModel);

  public UserModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether the row is added to root.
   */
  @NonNull
  public static ModuleUserLayoutPrivacyAndPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component straight through; the shorter overloads call this with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static ModuleUserLayoutPrivacyAndPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUserLayoutPrivacyAndPolicyBinding>inflateInternal(inflater, R.layout.module_user_layout_privacy_and_policy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row comes back detached.
   */
  @NonNull
  public static ModuleUserLayoutPrivacyAndPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUserLayoutPrivacyAndPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUserLayoutPrivacyAndPolicyBinding>inflateInternal(inflater, R.layout.module_user_layout_privacy_and_policy, null, false, component);
  }

  /**
   * Binds a view that was inflated from this layout and casts the result to this type.
   */
  @NonNull
  public static ModuleUserLayoutPrivacyAndPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component to the library's bind; the single-argument overload supplies the
   * default one.
   */
  @NonNull
  @Deprecated
  public static ModuleUserLayoutPrivacyAndPolicyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleUserLayoutPrivacyAndPolicyBinding)bind(component, view, R.layout.module_user_layout_privacy_and_policy);
  }
}
