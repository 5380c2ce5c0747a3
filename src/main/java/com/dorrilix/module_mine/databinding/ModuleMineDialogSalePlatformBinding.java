/*
 * Declares the data-binding handle for the sale-platform dialog layout: four public view fields,
 * filled through a subclass constructor, plus static inflate and bind factories. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with this layout's resource id. The
 * non-deprecated overloads only add DataBindingUtil's default component before delegating to the
 * deprecated ones.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrilix.module_mine.R;

public abstract class ModuleMineDialogSalePlatformBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RecyclerView rvSalePlatformList;

  /**
   * The views arrive already resolved from the inflated tree, and _localFieldCount tells the base
   * class how many observable fields the subclass tracks.
   */
  protected ModuleMineDialogSalePlatformBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivConfirm, RelativeLayout rlBg,
      RecyclerView rvSalePlatformList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.rlBg = rlBg;
    this.rvSalePlatformList = rvSalePlatformList;
  }

  /**
   * Inflates the layout under root, attaching only when attachToRoot is true, with the default
   * binding component.
   */
  @NonNull
  public static ModuleMineDialogSalePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineDialogSalePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, a non-null root still supplies layout parameters for the
    // inflated root.
    return ViewDataBinding.<ModuleMineDialogSalePlatformBinding>inflateInternal(inflater, R.layout.module_mine_dialog_sale_platform, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineDialogSalePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineDialogSalePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment means the root's layout attributes have no parent to
    // resolve against, and the caller must add the view to a container itself.
    return ViewDataBinding.<ModuleMineDialogSalePlatformBinding>inflateInternal(inflater, R.layout.module_mine_dialog_sale_platform, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static ModuleMineDialogSalePlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineDialogSalePlatformBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout id, so that the framework
    // resolves it to this binding type.
    return (ModuleMineDialogSalePlatformBinding)bind(component, view, R.layout.module_mine_dialog_sale_platform);
  }
}
