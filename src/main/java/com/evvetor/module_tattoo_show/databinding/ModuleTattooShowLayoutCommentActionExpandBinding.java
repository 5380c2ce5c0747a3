/*
 * Gives the expand control's layout a typed binding class with no view fields, since none of its
 * views carries an id. The constructor only forwards to ViewDataBinding. The static factories
 * resolve module_tattoo_show_layout_comment_action_expand and either inflate it or bind an
 * existing view. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts, so every
 * path ends in inflateInternal or the library's bind.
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
 * The "show replies" control of a comment. It declares no variables and exposes no child views.
 */
public abstract class ModuleTattooShowLayoutCommentActionExpandBinding extends ViewDataBinding {
  /**
   * The observable-field count chosen by the subclass, which is 0 in this layout's Impl.
   */
  protected ModuleTattooShowLayoutCommentActionExpandBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ModuleTattooShowLayoutCommentActionExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutCommentActionExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params for the inflated view even when attachToRoot is
    // false.
    return ViewDataBinding.<ModuleTattooShowLayoutCommentActionExpandBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_comment_action_expand, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutCommentActionExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutCommentActionExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the view is returned detached and without
    // parent layout params.
    return ViewDataBinding.<ModuleTattooShowLayoutCommentActionExpandBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_comment_action_expand, null, false, component);
  }

  public static ModuleTattooShowLayoutCommentActionExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleTattooShowLayoutCommentActionExpandBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind yields a ViewDataBinding, so the cast narrows it to this layout's type.
    return (ModuleTattooShowLayoutCommentActionExpandBinding)bind(component, view, R.layout.module_tattoo_show_layout_comment_action_expand);
  }
}
