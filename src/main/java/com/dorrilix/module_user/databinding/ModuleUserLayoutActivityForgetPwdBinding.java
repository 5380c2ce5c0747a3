/*
 * Declares the typed view fields and the bindable ForgetPwdViewModel variable for the
 * forget-password layout, and leaves pushing values into views to a subclass that implements
 * setViewModel. Every inflate and bind overload funnels into ViewDataBinding with the
 * module_user_layout_activity_forget_pwd layout id. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). inLayoutInputSms and the two password toggles are
 * bindings of included layouts rather than plain views. One ModuleUserLayoutInputPwdNewBinding
 * type serves both password entries.
 */
package com.dorrilix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.dorrilix.module_user.R;
import com.dorrilix.module_user.dialog.model.ForgetPwdViewModel;

public abstract class ModuleUserLayoutActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnModifyPwd;

  @NonNull
  public final REditText etInputEmail;

  @NonNull
  public final ModuleUserLayoutInputSmsBinding inLayoutInputSms;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ModuleUserLayoutInputPwdNewBinding togglePassword;

  @NonNull
  public final ModuleUserLayoutInputPwdNewBinding togglePasswordConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value given to setViewModel; getViewModel returns it as is, and it stays null
   * until set.
   */
  @Bindable
  protected ForgetPwdViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks by local
   * id; the views arrive already located by the subclass.
   */
  protected ModuleUserLayoutActivityForgetPwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView btnModifyPwd, REditText etInputEmail,
      ModuleUserLayoutInputSmsBinding inLayoutInputSms, ImageView ivClose,
      ModuleUserLayoutInputPwdNewBinding togglePassword,
      ModuleUserLayoutInputPwdNewBinding togglePasswordConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnModifyPwd = btnModifyPwd;
    this.etInputEmail = etInputEmail;
    this.inLayoutInputSms = inLayoutInputSms;
    this.ivClose = ivClose;
    this.togglePassword = togglePassword;
    this.togglePasswordConfirm = togglePasswordConfirm;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ForgetPwdViewModel viewModel);

  @Nullable
  public ForgetPwdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModuleUserLayoutActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUserLayoutActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding so that the concrete binding for this layout is
    // built, since this type is abstract.
    return ViewDataBinding.<ModuleUserLayoutActivityForgetPwdBinding>inflateInternal(inflater, R.layout.module_user_layout_activity_forget_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUserLayoutActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUserLayoutActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUserLayoutActivityForgetPwdBinding>inflateInternal(inflater, R.layout.module_user_layout_activity_forget_pwd, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default binding component.
   */
  public static ModuleUserLayoutActivityForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUserLayoutActivityForgetPwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on this layout id and the result is cast to this type, so the view must
    // come from module_user_layout_activity_forget_pwd.
    return (ModuleUserLayoutActivityForgetPwdBinding)bind(component, view, R.layout.module_user_layout_activity_forget_pwd);
  }
}
