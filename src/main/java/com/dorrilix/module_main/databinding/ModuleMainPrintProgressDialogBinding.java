/*
 * Declares the views of the module_main_print_progress_dialog layout and a bindable
 * PrintProgressData item whose setter is left to a subclass. Callers get an instance through the
 * static inflate or bind methods, which find the concrete class by layout id, then call setItem on
 * it. getItem returns mItem, which is null until a value has been stored.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.R;
import com.dorrilix.module_main.bean.PrintProgressData;

public abstract class ModuleMainPrintProgressDialogBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout: the view with this id is a container, not a button widget.
   */
  @NonNull
  public final ConstraintLayout btnPrint;

  @NonNull
  public final ImageView ivPrintImg;

  @NonNull
  public final ImageView ivPrinter;

  @NonNull
  public final LinearLayout llPrintContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPrintText;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PrintProgressData mItem;

  /**
   * The eight view references come in this parameter order from the subclass and are stored
   * unchanged.
   */
  protected ModuleMainPrintProgressDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnPrint, ImageView ivPrintImg, ImageView ivPrinter,
      LinearLayout llPrintContent, ProgressBar progressBar, TextView tvCancel, TextView tvPrintText,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrint = btnPrint;
    this.ivPrintImg = ivPrintImg;
    this.ivPrinter = ivPrinter;
    this.llPrintContent = llPrintContent;
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
    this.tvPrintText = tvPrintText;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass; the base class declares it so callers can set the item through
   * this type.
   */
  public abstract void setItem(@Nullable PrintProgressData item);

  @Nullable
  public PrintProgressData getItem() {
    // Null until an item has been stored.
    return mItem;
  }

  @NonNull
  public static ModuleMainPrintProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainPrintProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMainPrintProgressDialogBinding>inflateInternal(inflater, R.layout.module_main_print_progress_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainPrintProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainPrintProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the tree detached, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ModuleMainPrintProgressDialogBinding>inflateInternal(inflater, R.layout.module_main_print_progress_dialog, null, false, component);
  }

  public static ModuleMainPrintProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainPrintProgressDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout's id and casts it to this type.
    return (ModuleMainPrintProgressDialogBinding)bind(component, view, R.layout.module_main_print_progress_dialog);
  }
}
