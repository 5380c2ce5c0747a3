/*
 * Declares the typed view handles for the login layout and the static ways to obtain a binding for
 * it. Each inflate overload without a component forwards to its counterpart taking
 * DataBindingUtil's default component, and that counterpart inflates
 * R.layout.module_user_layout_activity_login through inflateInternal; bind wraps a view that is
 * already inflated. A subclass receives every view reference once through the constructor,
 * including two nested include bindings, and implements setViewModel, while getViewModel reads
 * back the stored model.
 */
package com.dorrilix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.dorrilix.framework.view.HighlightClickableTextView;
import com.dorrilix.module_user.R;
import com.dorrilix.module_user.dialog.model.UserLoginModel;

public abstract class ModuleUserLayoutActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnLogin;

  @NonNull
  public final CheckBox cbRemember;

  @NonNull
  public final REditText etInputEmail;

  /**
   * This is the binding of an included layout rather than a plain view, so its variables are set
   * through it.
   */
  @NonNull
  public final ModuleUserLayoutPrivacyAndPolicy2Binding inPrivacyAndPolicy;

  @NonNull
  public final RTextView ivClose;

  @NonNull
  public final RTextView ivTag;

  @NonNull
  public final RLinearLayout llContent;

  @NonNull
  public final HighlightClickableTextView llSignUp;

  @NonNull
  public final RLinearLayout rlGoogleLogin;

  @NonNull
  public final ConstraintLayout textContainer;

  /**
   * Also an included layout's binding; the subclass passes it the password LiveData, the
   * visibility state and the hint text.
   */
  @NonNull
  public final ModuleUserLayoutInputPwdNewBinding togglePassword;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvRemember;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected UserLoginModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass watches. Every view must come from
   * the same binding array, in the order of the parameters.
   */
  protected ModuleUserLayoutActivityLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView btnLogin, CheckBox cbRemember, REditText etInputEmail,
      ModuleUserLayoutPrivacyAndPolicy2Binding inPrivacyAndPolicy, RTextView ivClose,
      RTextView ivTag, RLinearLayout llContent, HighlightClickableTextView llSignUp,
      RLinearLayout rlGoogleLogin, ConstraintLayout textContainer,
      ModuleUserLayoutInputPwdNewBinding togglePassword, TextView tvForgetPwd,
      TextView tvRemember, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbRemember = cbRemember;
    this.etInputEmail = etInputEmail;
    this.inPrivacyAndPolicy = inPrivacyAndPolicy;
    this.ivClose = ivClose;
    this.ivTag = ivTag;
    this.llContent = llContent;
    this.llSignUp = llSignUp;
    this.rlGoogleLogin = rlGoogleLogin;
    this.textContainer = textContainer;
    this.togglePassword = togglePassword;
    this.tvForgetPwd = tvForgetPwd;
    this.tvRemember = tvRemember;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable UserLoginModel viewModel);

  @Nullable
  public UserLoginModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModuleUserLayoutActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so code that does not supply custom binding adapters can
    // call this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUserLayoutActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root is only used
    // for the inflated view's layout parameters.
    return ViewDataBinding.<ModuleUserLayoutActivityLoginBinding>inflateInternal(inflater, R.layout.module_user_layout_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUserLayoutActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUserLayoutActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not added to any container.
    return ViewDataBinding.<ModuleUserLayoutActivityLoginBinding>inflateInternal(inflater, R.layout.module_user_layout_activity_login, null, false, component);
  }

  public static ModuleUserLayoutActivityLoginBinding bind(@NonNull View view) {
    // Suitable when the view already exists, for example one inflated without data binding, as
    // long as it came from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUserLayoutActivityLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built for the view. The cast holds because that
    // id belongs to this class.
    return (ModuleUserLayoutActivityLoginBinding)bind(component, view, R.layout.module_user_layout_activity_login);
  }
}
