/*
 * Base type for a data binding over the module_mine_dialog_area layout, exposing two image views,
 * two relative layouts, a RecyclerView and a title TextView. The inflate overloads hand the layout
 * id to ViewDataBinding.inflateInternal, and the bind overloads pass an existing view with the
 * layout id to ViewDataBinding.bind. The variants that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrilix.module_mine.R;

public abstract class ModuleMineDialogAreaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  /**
   * Root of the layout; the Impl assigns it from mapped slot 0.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final TextView tvAreaTitle;

  /**
   * The Impl passes its mapped views in the same order as these parameters, with 0 as the
   * observed-field count.
   */
  protected ModuleMineDialogAreaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivConfirm, RelativeLayout rlBg,
      RelativeLayout rlClose, RecyclerView rvArea, TextView tvAreaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.rlBg = rlBg;
    this.rlClose = rlClose;
    this.rvArea = rvArea;
    this.tvAreaTitle = tvAreaTitle;
  }

  @NonNull
  public static ModuleMineDialogAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; the result is still this binding, not
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineDialogAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineDialogAreaBinding>inflateInternal(inflater, R.layout.module_mine_dialog_area, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineDialogAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineDialogAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is detached and its layout params are not resolved
    // against any container.
    return ViewDataBinding.<ModuleMineDialogAreaBinding>inflateInternal(inflater, R.layout.module_mine_dialog_area, null, false, component);
  }

  public static ModuleMineDialogAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineDialogAreaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleMineDialogAreaBinding)bind(component, view, R.layout.module_mine_dialog_area);
  }
}
