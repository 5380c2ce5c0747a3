/*
 * Gives typed access to the two views of the print history file preview layout: a title bar and a
 * RecyclerView. inflate and bind produce a binding for
 * R.layout.module_mine_activity_print_history_file_preview. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrilix.framework.view.CustomTitleBar;
import com.dorrilix.module_mine.R;

public abstract class ModuleMineActivityPrintHistoryFilePreviewBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar ctbTitle;

  /**
   * Holds only the RecyclerView. The caller still has to give it a layout manager and an adapter
   * before anything is shown.
   */
  @NonNull
  public final RecyclerView rvFilePreview;

  /**
   * A subclass passes the title bar first and the list second, matching the field order.
   */
  protected ModuleMineActivityPrintHistoryFilePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTitleBar ctbTitle, RecyclerView rvFilePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbTitle = ctbTitle;
    this.rvFilePreview = rvFilePreview;
  }

  @NonNull
  public static ModuleMineActivityPrintHistoryFilePreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityPrintHistoryFilePreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<ModuleMineActivityPrintHistoryFilePreviewBinding>inflateInternal(inflater, R.layout.module_mine_activity_print_history_file_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineActivityPrintHistoryFilePreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityPrintHistoryFilePreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated root comes back without a parent, so the caller must attach it, for example
    // with setContentView(binding.getRoot()).
    return ViewDataBinding.<ModuleMineActivityPrintHistoryFilePreviewBinding>inflateInternal(inflater, R.layout.module_mine_activity_print_history_file_preview, null, false, component);
  }

  public static ModuleMineActivityPrintHistoryFilePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineActivityPrintHistoryFilePreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ModuleMineActivityPrintHistoryFilePreviewBinding)bind(component, view, R.layout.module_mine_activity_print_history_file_preview);
  }
}
