/*
 * Exposes the SMS-code input row as a binding: the edit field, the tvLine text view and the tvSms
 * text view are fields, and three LiveData variables feed the layout. Callers get an instance from
 * the inflate or bind factories, which all pass this layout's resource to the data binding
 * library. They then hand in LiveData through the abstract setters, which a subclass implements.
 */
package com.dorrilix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.dorrilix.module_user.R;

public abstract class ModuleUserLayoutInputSmsBinding extends ViewDataBinding {

  @NonNull
  public final REditText etSms;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final RTextView tvSms;

  /**
   * Boolean passed to the button-state helper for tvSms; null until setSmsStatus runs, and the
   * getter returns the stored reference.
   */
  @Bindable
  protected MutableLiveData<Boolean> mSmsStatus;

  /**
   * Text shown on tvSms.
   */
  @Bindable
  protected MutableLiveData<String> mSmsClickCodeState;

  /**
   * Two-way: its value is pushed into etSms, and text typed into etSms is written back into it.
   */
  @Bindable
  protected MutableLiveData<String> mSmsCode;

  /**
   * Receives views the subclass has already located; _localFieldCount sizes the observation slots
   * the base class reserves.
   */
  protected ModuleUserLayoutInputSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      REditText etSms, TextView tvLine, RTextView tvSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSms = etSms;
    this.tvLine = tvLine;
    this.tvSms = tvSms;
  }

  public abstract void setSmsStatus(@Nullable MutableLiveData<Boolean> smsStatus);

  public MutableLiveData<Boolean> getSmsStatus() {
    return mSmsStatus;
  }

  public abstract void setSmsClickCodeState(@Nullable MutableLiveData<String> smsClickCodeState);

  public MutableLiveData<String> getSmsClickCodeState() {
    return mSmsClickCodeState;
  }

  public abstract void setSmsCode(@Nullable MutableLiveData<String> smsCode);

  public MutableLiveData<String> getSmsCode() {
    return mSmsCode;
  }

  /**
   * Default-component variant; attachToRoot decides whether the inflated row is added to root.
   */
  @NonNull
  public static ModuleUserLayoutInputSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component straight through; the shorter overloads call this with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static ModuleUserLayoutInputSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUserLayoutInputSmsBinding>inflateInternal(inflater, R.layout.module_user_layout_input_sms, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row comes back detached and any layout params from a container are
   * not applied.
   */
  @NonNull
  public static ModuleUserLayoutInputSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUserLayoutInputSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUserLayoutInputSmsBinding>inflateInternal(inflater, R.layout.module_user_layout_input_sms, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout and casts the result to this type.
   */
  @NonNull
  public static ModuleUserLayoutInputSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUserLayoutInputSmsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleUserLayoutInputSmsBinding)bind(component, view, R.layout.module_user_layout_input_sms);
  }
}
