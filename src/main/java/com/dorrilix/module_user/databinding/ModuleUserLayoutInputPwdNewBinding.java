/*
 * Declares the binding for layout module_user_layout_input_pwd_new. It takes four separate
 * variables instead of one model. The password text and visibility are MutableLiveData, the toggle
 * gets a callback taking a Boolean, and the hint is a plain string. Getters return whatever the
 * matching setter last received, possibly null. The setters are left to the subclass, which
 * registers the LiveData and schedules view updates. The inflate and bind overloads without a
 * component delegate to the deprecated ones using the default component.
 */
package com.dorrilix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.dorrilix.module_user.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ModuleUserLayoutInputPwdNewBinding extends ViewDataBinding {
  @NonNull
  public final REditText etPassword;

  @NonNull
  public final RTextView tvTogglePassword;

  /**
   * Two-way: its value is shown in the EditText, and typed text is written back into it.
   */
  @Bindable
  protected MutableLiveData<String> mPassword;

  /**
   * Read only. Its Boolean value drives how the EditText shows the password.
   */
  @Bindable
  protected MutableLiveData<Boolean> mPasswordVisible;

  /**
   * A plain reference, not observed, so a new callback reaches the toggle view only through
   * setPasswordVisibleCheck.
   */
  @Bindable
  protected Function1<Boolean, Unit> mPasswordVisibleCheck;

  /**
   * Not observed either. The hint changes only when setEditHints is called again.
   */
  @Bindable
  protected String mEditHints;

  /**
   * _localFieldCount counts the observable fields tracked by the subclass, here the two LiveData.
   */
  protected ModuleUserLayoutInputPwdNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, REditText etPassword, RTextView tvTogglePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.tvTogglePassword = tvTogglePassword;
  }

  /**
   * Implementations must also move LiveData observation to the new instance, not just store it.
   */
  public abstract void setPassword(@Nullable MutableLiveData<String> password);

  @Nullable
  public MutableLiveData<String> getPassword() {
    return mPassword;
  }

  public abstract void setPasswordVisible(@Nullable MutableLiveData<Boolean> passwordVisible);

  @Nullable
  public MutableLiveData<Boolean> getPasswordVisible() {
    return mPasswordVisible;
  }

  public abstract void setPasswordVisibleCheck(@Nullable Function1<Boolean, Unit> passwordVisibleCheck);

  @Nullable
  public Function1<Boolean, Unit> getPasswordVisibleCheck() {
    return mPasswordVisibleCheck;
  }

  public abstract void setEditHints(@Nullable String editHints);

  @Nullable
  public String getEditHints() {
    return mEditHints;
  }

  @NonNull
  public static ModuleUserLayoutInputPwdNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUserLayoutInputPwdNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent. With false, parent only supplies layout params.
    return ViewDataBinding.<ModuleUserLayoutInputPwdNewBinding>inflateInternal(inflater, R.layout.module_user_layout_input_pwd_new, parent, attachToParent, component);
  }

  @NonNull
  public static ModuleUserLayoutInputPwdNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUserLayoutInputPwdNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the returned root to a view tree.
    return ViewDataBinding.<ModuleUserLayoutInputPwdNewBinding>inflateInternal(inflater, R.layout.module_user_layout_input_pwd_new, null, false, component);
  }

  @NonNull
  public static ModuleUserLayoutInputPwdNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUserLayoutInputPwdNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of an inflated module_user_layout_input_pwd_new.
    return (ModuleUserLayoutInputPwdNewBinding)bind(component, view, R.layout.module_user_layout_input_pwd_new);
  }
}
