/*
 * Declares the binding for layout module_user_layout_input_pwd. It exposes the password EditText
 * and the toggle text view, holds the UserModel variable, and offers static factories. The inflate
 * and bind overloads without a component pass the default component on to the deprecated
 * overloads. Those either inflate the layout through inflateInternal or attach to an existing tree
 * through bind. The subclass implements setViewModel and does all view updating.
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

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.dorrilix.module_user.R;
import com.dorrilix.module_user.dialog.model.UserModel;

public abstract class ModuleUserLayoutInputPwdBinding extends ViewDataBinding {
  @NonNull
  public final REditText etPassword;

  @NonNull
  public final RTextView tvTogglePassword;

  /**
   * Set only through setViewModel. getViewModel returns whatever was last set, possibly null.
   */
  @Bindable
  protected UserModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The two
   * views come from the subclass's mapped view array.
   */
  protected ModuleUserLayoutInputPwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, REditText etPassword, RTextView tvTogglePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.tvTogglePassword = tvTogglePassword;
  }

  public abstract void setViewModel(@Nullable UserModel viewModel);

  @Nullable
  public UserModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModuleUserLayoutInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUserLayoutInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent. With false, parent only supplies
    // layout params.
    return ViewDataBinding.<ModuleUserLayoutInputPwdBinding>inflateInternal(inflater, R.layout.module_user_layout_input_pwd, parent, attachToParent, component);
  }

  @NonNull
  public static ModuleUserLayoutInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUserLayoutInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the root view itself.
    return ViewDataBinding.<ModuleUserLayoutInputPwdBinding>inflateInternal(inflater, R.layout.module_user_layout_input_pwd, null, false, component);
  }

  @NonNull
  public static ModuleUserLayoutInputPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUserLayoutInputPwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of an inflated module_user_layout_input_pwd.
    return (ModuleUserLayoutInputPwdBinding)bind(component, view, R.layout.module_user_layout_input_pwd);
  }
}
