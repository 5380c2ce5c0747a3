/*
 * Defines the typed holder for the print-history file item layout: six views, a bindable
 * MyFavoritesVM viewModel, and a Template item. The static inflate and bind factories pass the
 * layout id to ViewDataBinding and return the concrete binding. That binding implements both
 * setters and maps the item's file name into tvFileName. The overloads without a component forward
 * to the deprecated ones using DataBindingUtil's default component.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.lib_common.bean.Template;
import com.dorrilix.module_mine.R;
import com.dorrilix.module_mine.viewmodel.MyFavoritesVM;

public abstract class ModuleMineItemPrintHistoryFileBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelectedFile;

  @NonNull
  public final RelativeLayout clFileBg;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileTime;

  /**
   * Holds the last view model given to setViewModel; it is null until set, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected MyFavoritesVM mViewModel;

  /**
   * Holds the Template whose fields the concrete binding reads during a rebind; it may be null,
   * and the Impl then shows no file name.
   */
  @Bindable
  protected Template mItem;

  /**
   * Receives the views already resolved by mapBindings in the concrete binding; the ordering of
   * the arguments must match the slot order that the Impl casts.
   */
  protected ModuleMineItemPrintHistoryFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSelectedFile, RelativeLayout clFileBg, ImageView ivFileType,
      TextView tvFileName, TextView tvFileSize, TextView tvFileTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectedFile = cbSelectedFile;
    this.clFileBg = clFileBg;
    this.ivFileType = ivFileType;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileTime = tvFileTime;
  }

  /**
   * Abstract; setVariable with BR.viewModel routes here.
   */
  public abstract void setViewModel(@Nullable MyFavoritesVM viewModel);

  @Nullable
  public MyFavoritesVM getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract; setVariable with BR.item routes here, and the Impl schedules a rebind from it.
   */
  public abstract void setItem(@Nullable Template item);

  @Nullable
  public Template getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleMineItemPrintHistoryFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemPrintHistoryFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.module_mine_item_print_history_file under root, honoring
    // attachToRoot, and returns the binding attached to the new views.
    return ViewDataBinding.<ModuleMineItemPrintHistoryFileBinding>inflateInternal(inflater, R.layout.module_mine_item_print_history_file, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineItemPrintHistoryFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemPrintHistoryFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and needs layout params from whatever later
    // adds it.
    return ViewDataBinding.<ModuleMineItemPrintHistoryFileBinding>inflateInternal(inflater, R.layout.module_mine_item_print_history_file, null, false, component);
  }

  public static ModuleMineItemPrintHistoryFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemPrintHistoryFileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from module_mine_item_print_history_file.
    return (ModuleMineItemPrintHistoryFileBinding)bind(component, view, R.layout.module_mine_item_print_history_file);
  }
}
