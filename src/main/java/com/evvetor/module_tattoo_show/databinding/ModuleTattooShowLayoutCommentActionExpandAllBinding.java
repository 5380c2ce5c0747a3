/*
 * Gives the expand-all control's layout a typed binding class with no view fields, since none of
 * its views carries an id. The constructor only forwards to ViewDataBinding. The static factories
 * resolve module_tattoo_show_layout_comment_action_expand_all and either inflate it or bind an
 * existing view. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart, so every path
 * ends in inflateInternal or the library's bind.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.R;

/**
 * The "show all replies" control of a comment. It declares no variables and exposes no child views.
 */
public abstract class ModuleTattooShowLayoutCommentActionExpandAllBinding extends ViewDataBinding {
  /**
   * The count of observable fields the subclass tracks, which is 0 for this layout's Impl.
   */
  protected ModuleTattooShowLayoutCommentActionExpandAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ModuleTattooShowLayoutCommentActionExpandAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutCommentActionExpandAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params to the inflated view even if attachToRoot is false.
    return ViewDataBinding.<ModuleTattooShowLayoutCommentActionExpandAllBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_comment_action_expand_all, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutCommentActionExpandAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutCommentActionExpandAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the view comes back detached and without
    // parent layout params.
    return ViewDataBinding.<ModuleTattooShowLayoutCommentActionExpandAllBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_comment_action_expand_all, null, false, component);
  }

  public static ModuleTattooShowLayoutCommentActionExpandAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleTattooShowLayoutCommentActionExpandAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding for the view, so the cast narrows it to this layout's
    // type.
    return (ModuleTattooShowLayoutCommentActionExpandAllBinding)bind(component, view, R.layout.module_tattoo_show_layout_comment_action_expand_all);
  }
}
