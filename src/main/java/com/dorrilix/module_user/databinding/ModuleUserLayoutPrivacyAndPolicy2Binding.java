/*
 * Exposes the privacy-agreement row as a binding that holds a CheckBox and a
 * HighlightClickableTextView. It has two bindable variables: a LiveData Boolean for the checkbox
 * state and a Kotlin function that takes a Boolean. The inflate and bind factories all pass this
 * layout's resource to the data binding library. The abstract setters are left to a subclass,
 * which stores the variables and schedules a rebind.
 */
package com.dorrilix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dorrilix.framework.view.HighlightClickableTextView;
import com.dorrilix.module_user.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ModuleUserLayoutPrivacyAndPolicy2Binding extends ViewDataBinding {

  @NonNull
  public final CheckBox cbAgreePrivacy;

  @NonNull
  public final HighlightClickableTextView htPrivacyAndPolicy;

  /**
   * Checked state shown by cbAgreePrivacy; null until set, and the getter returns the stored
   * reference.
   */
  @Bindable
  protected MutableLiveData<Boolean> mRememberPrivacyAndPolicyState;

  /**
   * Callback taking a Boolean and returning Unit; it is handed to a helper together with
   * cbAgreePrivacy and is not observed for changes.
   */
  @Bindable
  protected Function1<Boolean, Unit> mRememberPrivacyAndPolicyCheck;

  /**
   * The subclass passes the views it found; _localFieldCount sizes the observation slots the base
   * class keeps.
   */
  protected ModuleUserLayoutPrivacyAndPolicy2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAgreePrivacy, HighlightClickableTextView htPrivacyAndPolicy
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreePrivacy = cbAgreePrivacy;
    this.htPrivacyAndPolicy = htPrivacyAndPolicy;
  }

  public abstract void setRememberPrivacyAndPolicyState(
      @Nullable MutableLiveData<Boolean> rememberPrivacyAndPolicyState);

  public MutableLiveData<Boolean> getRememberPrivacyAndPolicyState() {
    return mRememberPrivacyAndPolicyState;
  }

  public abstract void setRememberPrivacyAndPolicyCheck(
      @Nullable Function1<Boolean, Unit> rememberPrivacyAndPolicyCheck);

  public Function1<Boolean, Unit> getRememberPrivacyAndPolicyCheck() {
    return mRememberPrivacyAndPolicyCheck;
  }

  /**
   * Default-component variant; attachToRoot decides whether the inflated row is added to root.
   */
  @NonNull
  public static ModuleUserLayoutPrivacyAndPolicy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component straight through; the shorter overloads call this with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static ModuleUserLayoutPrivacyAndPolicy2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUserLayoutPrivacyAndPolicy2Binding>inflateInternal(inflater, R.layout.module_user_layout_privacy_and_policy2, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row is returned detached.
   */
  @NonNull
  public static ModuleUserLayoutPrivacyAndPolicy2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUserLayoutPrivacyAndPolicy2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUserLayoutPrivacyAndPolicy2Binding>inflateInternal(inflater, R.layout.module_user_layout_privacy_and_policy2, null, false, component);
  }

  /**
   * Binds an existing view of this layout and casts the result to this type.
   */
  @NonNull
  public static ModuleUserLayoutPrivacyAndPolicy2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUserLayoutPrivacyAndPolicy2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleUserLayoutPrivacyAndPolicy2Binding)bind(component, view, R.layout.module_user_layout_privacy_and_policy2);
  }
}
