/*
 * Declares typed handles for the fourteen views of the settings layout that carry ids, and the
 * static factories that create or attach a binding for that layout. The factories without a
 * component use DataBindingUtil's default component and forward to the deprecated overloads with
 * an explicit component. Those overloads call inflateInternal or bind with
 * R.layout.module_mine_activity_settings. The protected constructor is the only place the fields
 * are set, and it must receive the views in its parameter order.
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
 * Holds the views of module_mine_activity_settings that carry an id.
 */
public abstract class ModuleMineActivitySettingsBinding extends ViewDataBinding {
  /**
   * Each field is final and public, set once in the constructor from the view found for its id.
   */
  @NonNull
  public final android.widget.TextView btnLogout;

  @NonNull
  public final android.widget.TextView btnSwitchEnv;

  @NonNull
  public final com.dorrilix.framework.view.CustomTitleBar ctbTitle;

  @NonNull
  public final android.widget.ImageView ivCommonRedDot;

  /**
   * Six RelativeLayout fields follow. Because they share a type, only the constructor's argument
   * order keeps each one tied to the right view.
   */
  @NonNull
  public final android.widget.RelativeLayout rlChangeEmail;

  @NonNull
  public final android.widget.RelativeLayout rlChangeUnit;

  @NonNull
  public final android.widget.RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final android.widget.RelativeLayout rlSwitchLanguage;

  @NonNull
  public final android.widget.RelativeLayout rlUserAgreement;

  @NonNull
  public final android.widget.RelativeLayout rlVersionUpdate;

  @NonNull
  public final android.widget.TextView tvCancelAccount;

  @NonNull
  public final android.widget.TextView tvLanguage;

  @NonNull
  public final android.widget.TextView tvUnit;

  @NonNull
  public final android.widget.TextView tvVersionUpdate;

  /**
   * Copies the fourteen views into their fields. Parameters of the same type (TextView,
   * RelativeLayout) are told apart only by position, so a caller that swaps two would compile and
   * wire the wrong views.
   */
  protected ModuleMineActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnLogout, android.widget.TextView btnSwitchEnv, com.dorrilix.framework.view.CustomTitleBar ctbTitle, android.widget.ImageView ivCommonRedDot, android.widget.RelativeLayout rlChangeEmail, android.widget.RelativeLayout rlChangeUnit, android.widget.RelativeLayout rlPrivacyPolicy, android.widget.RelativeLayout rlSwitchLanguage, android.widget.RelativeLayout rlUserAgreement, android.widget.RelativeLayout rlVersionUpdate, android.widget.TextView tvCancelAccount, android.widget.TextView tvLanguage, android.widget.TextView tvUnit, android.widget.TextView tvVersionUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.btnSwitchEnv = btnSwitchEnv;
    this.ctbTitle = ctbTitle;
    this.ivCommonRedDot = ivCommonRedDot;
    this.rlChangeEmail = rlChangeEmail;
    this.rlChangeUnit = rlChangeUnit;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlSwitchLanguage = rlSwitchLanguage;
    this.rlUserAgreement = rlUserAgreement;
    this.rlVersionUpdate = rlVersionUpdate;
    this.tvCancelAccount = tvCancelAccount;
    this.tvLanguage = tvLanguage;
    this.tvUnit = tvUnit;
    this.tvVersionUpdate = tvVersionUpdate;
  }

  @NonNull
  public static ModuleMineActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the settings layout id.
    return ViewDataBinding.<ModuleMineActivitySettingsBinding>inflateInternal(inflater, R.layout.module_mine_activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so nothing is attached to a parent.
    return ViewDataBinding.<ModuleMineActivitySettingsBinding>inflateInternal(inflater, R.layout.module_mine_activity_settings, null, false, component);
  }

  public static ModuleMineActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of the settings layout. The result is cast to this type.
    return (ModuleMineActivitySettingsBinding)bind(component, view, R.layout.module_mine_activity_settings);
  }
}
