/*
 * Base type for a data binding over the module_mine_dialog_continue layout, exposing a close
 * ImageView and three TextViews. The root view has no field here, so callers reach it through
 * getRoot() from ViewDataBinding. The static inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, and bind passes an existing view to ViewDataBinding.bind.
 * Variants without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.R;

public abstract class ModuleMineDialogContinueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPayClose;

  @NonNull
  public final TextView tvPayBtn;

  @NonNull
  public final TextView tvPayContent;

  @NonNull
  public final TextView tvPayTitle;

  /**
   * Parameters follow field order, which the Impl matches when casting its mapped slots.
   */
  protected ModuleMineDialogContinueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPayClose, TextView tvPayBtn, TextView tvPayContent,
      TextView tvPayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPayClose = ivPayClose;
    this.tvPayBtn = tvPayBtn;
    this.tvPayContent = tvPayContent;
    this.tvPayTitle = tvPayTitle;
  }

  @NonNull
  public static ModuleMineDialogContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineDialogContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ModuleMineDialogContinueBinding>inflateInternal(inflater, R.layout.module_mine_dialog_continue, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineDialogContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineDialogContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here; the caller places the returned root.
    return ViewDataBinding.<ModuleMineDialogContinueBinding>inflateInternal(inflater, R.layout.module_mine_dialog_continue, null, false, component);
  }

  public static ModuleMineDialogContinueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineDialogContinueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind creating the binding registered for this layout id.
    return (ModuleMineDialogContinueBinding)bind(component, view, R.layout.module_mine_dialog_continue);
  }
}
