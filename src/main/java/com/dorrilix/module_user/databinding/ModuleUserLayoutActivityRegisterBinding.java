/*
 * Abstract binding for a registration layout. It holds final references to the layout's views and
 * to four included-layout bindings, and keeps the bindable UserRegisterModel. Static factories
 * either inflate module_user_layout_activity_register or wrap an existing view, and a subclass
 * supplies setViewModel and the actual binding logic.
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

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.dorrilix.framework.view.HighlightClickableTextView;
import com.dorrilix.module_user.R;
import com.dorrilix.module_user.dialog.model.UserRegisterModel;

/**
 * Its constructor only stores the views it is given; all expression evaluation and change tracking
 * belong to the subclass.
 */
public abstract class ModuleUserLayoutActivityRegisterBinding extends ViewDataBinding {
  protected ModuleUserLayoutActivityRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView btnRegister, REditText etInputEmail,
      ModuleUserLayoutInputSmsBinding inLayoutInputSms,
      ModuleUserLayoutPrivacyAndPolicy2Binding inPrivacyAndPolicy, RTextView ivClose,
      RTextView ivTag, RLinearLayout llContent, HighlightClickableTextView llLoginIn,
      ModuleUserLayoutInputPwdNewBinding togglePassword,
      ModuleUserLayoutInputPwdNewBinding togglePasswordConfirm, TextView tvTitle) {
    // _localFieldCount is the number of observed fields the subclass tracks through onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.etInputEmail = etInputEmail;
    this.inLayoutInputSms = inLayoutInputSms;
    this.inPrivacyAndPolicy = inPrivacyAndPolicy;
    this.ivClose = ivClose;
    this.ivTag = ivTag;
    this.llContent = llContent;
    this.llLoginIn = llLoginIn;
    this.togglePassword = togglePassword;
    this.togglePasswordConfirm = togglePasswordConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * Set once by the constructor. The includes are exposed as their own binding objects;
   * togglePassword and togglePasswordConfirm are two instances of the same binding type.
   */
  public final RTextView btnRegister;

  public final REditText etInputEmail;

  public final ModuleUserLayoutInputSmsBinding inLayoutInputSms;

  public final ModuleUserLayoutPrivacyAndPolicy2Binding inPrivacyAndPolicy;

  public final RTextView ivClose;

  public final RTextView ivTag;

  public final RLinearLayout llContent;

  public final HighlightClickableTextView llLoginIn;

  public final ModuleUserLayoutInputPwdNewBinding togglePassword;

  public final ModuleUserLayoutInputPwdNewBinding togglePasswordConfirm;

  public final TextView tvTitle;

  @Bindable
  protected UserRegisterModel mViewModel;

  public abstract void setViewModel(@Nullable UserRegisterModel viewModel);

  @Nullable
  public UserRegisterModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModuleUserLayoutActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; when attachToRoot is true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUserLayoutActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUserLayoutActivityRegisterBinding>inflateInternal(inflater, R.layout.module_user_layout_activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUserLayoutActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUserLayoutActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUserLayoutActivityRegisterBinding>inflateInternal(inflater, R.layout.module_user_layout_activity_register, null, false, component);
  }

  /**
   * Wraps a view already inflated from the register layout instead of inflating a new one.
   */
  public static ModuleUserLayoutActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUserLayoutActivityRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the layout-id lookup is cast to this type, so a binding of another class fails
    // here with ClassCastException.
    return (ModuleUserLayoutActivityRegisterBinding)bind(component, view, R.layout.module_user_layout_activity_register);
  }
}
