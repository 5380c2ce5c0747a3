/*
 * Declares the abstract binding for a password-input layout made of an edit text and a toggle text
 * view, exposing both views and a bindable UserModel. Its static inflate and bind overloads create
 * or attach an instance through ViewDataBinding for that one layout resource; the concrete
 * subclass supplies setViewModel.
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

public abstract class ModuleUserLayoutInputPwdAgainBinding extends ViewDataBinding {
  @NonNull
  public final REditText etPassword;

  @NonNull
  public final RTextView tvTogglePassword;

  @Bindable
  protected UserModel mViewModel;

  /**
   * Subclasses pass in the views already located in the layout; _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected ModuleUserLayoutInputPwdAgainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, REditText etPassword, RTextView tvTogglePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.tvTogglePassword = tvTogglePassword;
  }

  /**
   * Subclasses must store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable UserModel viewModel);

  @Nullable
  public UserModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot has the usual LayoutInflater meaning.
   */
  @NonNull
  public static ModuleUserLayoutInputPwdAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ModuleUserLayoutInputPwdAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUserLayoutInputPwdAgainBinding>inflateInternal(inflater, R.layout.module_user_layout_input_pwd_again, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the root view itself.
   */
  @NonNull
  public static ModuleUserLayoutInputPwdAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ModuleUserLayoutInputPwdAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUserLayoutInputPwdAgainBinding>inflateInternal(inflater, R.layout.module_user_layout_input_pwd_again, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout; it fails if the view was inflated from a
   * different layout.
   */
  public static ModuleUserLayoutInputPwdAgainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ModuleUserLayoutInputPwdAgainBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleUserLayoutInputPwdAgainBinding)bind(component, view, R.layout.module_user_layout_input_pwd_again);
  }
}
