/*
 * Binding for the comment-action layout, exposing no view fields and no variables. Callers only
 * inflate R.layout.module_tattoo_show_layout_comment_action, or bind an existing view of it, and
 * then use the root through ViewDataBinding.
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

public abstract class ModuleTattooShowLayoutCommentActionBinding extends ViewDataBinding {

  /**
   * Has no view arguments, because the layout exposes no views with ids.
   */
  protected ModuleTattooShowLayoutCommentActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ModuleTattooShowLayoutCommentActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout parameters and, when attachToRoot is true,
    // becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutCommentActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast to this type.
    return ViewDataBinding.<ModuleTattooShowLayoutCommentActionBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_comment_action, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutCommentActionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutCommentActionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false leave the inflated view detached.
    return ViewDataBinding.<ModuleTattooShowLayoutCommentActionBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_comment_action, null, false, component);
  }

  public static ModuleTattooShowLayoutCommentActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleTattooShowLayoutCommentActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (ModuleTattooShowLayoutCommentActionBinding)bind(component, view, R.layout.module_tattoo_show_layout_comment_action);
  }
}
