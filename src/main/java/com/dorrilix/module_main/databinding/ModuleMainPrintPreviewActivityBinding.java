/*
 * Exposes the print-preview screen's views as public final fields and holds a @Bindable
 * PrintPreviewViewModel. A subclass finds the twenty-four views and passes them to the protected
 * constructor; setViewModel is left abstract for that subclass, and getViewModel returns whatever
 * model was last stored. Callers create the binding with an inflate overload or attach it to an
 * existing view with bind, and every path resolves to the print preview activity layout. The
 * shorter overloads supply DataBindingUtil's default component, and the deprecated ones accept a
 * component explicitly.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;
import com.dorrilix.module_main.R;
import com.dorrilix.module_main.viewmodel.PrintPreviewViewModel;

public abstract class ModuleMainPrintPreviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as plain View, so only View methods such as click listeners and visibility are available
   * without a cast.
   */
  @NonNull
  public final View btnConnect;

  @NonNull
  public final ConstraintLayout btnPrint;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivConnectState;

  @NonNull
  public final ImageView ivModelMore;

  @NonNull
  public final ImageView ivPrintImg;

  @NonNull
  public final TextView keyCopies;

  @NonNull
  public final TextView keyDensity;

  @NonNull
  public final TextView keyModel;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * A RecyclerView subclass, so the usual adapter and layout-manager setup applies before it shows
   * items.
   */
  @NonNull
  public final GravitySnapRecyclerView rvPreview;

  @NonNull
  public final TextView tvCopies;

  @NonNull
  public final TextView tvCopiesUnit;

  @NonNull
  public final TextView tvCurrentIndex;

  @NonNull
  public final TextView tvDensity;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvParting;

  @NonNull
  public final TextView tvPrintText;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSize;

  /**
   * Null until a subclass's setViewModel stores one; getViewModel returns this field unchanged.
   */
  @Bindable
  protected PrintPreviewViewModel mViewModel;

  /**
   * The views must be passed in declared order; several share a type (ConstraintLayout, TextView,
   * View), so swapping two arguments still compiles but wires the wrong field.
   */
  protected ModuleMainPrintPreviewActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, View btnConnect, ConstraintLayout btnPrint,
      ConstraintLayout clPreview, ConstraintLayout clSetting, ConstraintLayout clTitle,
      ImageView ivConnectState, ImageView ivModelMore, ImageView ivPrintImg, TextView keyCopies,
      TextView keyDensity, TextView keyModel, View line1, View line2,
      GravitySnapRecyclerView rvPreview, TextView tvCopies, TextView tvCopiesUnit,
      TextView tvCurrentIndex, TextView tvDensity, TextView tvModel, TextView tvParting,
      TextView tvPrintText, TextView tvSetting, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.clPreview = clPreview;
    this.clSetting = clSetting;
    this.clTitle = clTitle;
    this.ivConnectState = ivConnectState;
    this.ivModelMore = ivModelMore;
    this.ivPrintImg = ivPrintImg;
    this.keyCopies = keyCopies;
    this.keyDensity = keyDensity;
    this.keyModel = keyModel;
    this.line1 = line1;
    this.line2 = line2;
    this.rvPreview = rvPreview;
    this.tvCopies = tvCopies;
    this.tvCopiesUnit = tvCopiesUnit;
    this.tvCurrentIndex = tvCurrentIndex;
    this.tvDensity = tvDensity;
    this.tvModel = tvModel;
    this.tvParting = tvParting;
    this.tvPrintText = tvPrintText;
    this.tvSetting = tvSetting;
    this.tvSize = tvSize;
  }

  /**
   * Abstract so the concrete binding decides how a new model leads to a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable PrintPreviewViewModel viewModel);

  @Nullable
  public PrintPreviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModuleMainPrintPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainPrintPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view.
    return ViewDataBinding.<ModuleMainPrintPreviewActivityBinding>inflateInternal(inflater, R.layout.module_main_print_preview_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainPrintPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainPrintPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached; the caller is responsible for placing the root
    // view.
    return ViewDataBinding.<ModuleMainPrintPreviewActivityBinding>inflateInternal(inflater, R.layout.module_main_print_preview_activity, null, false, component);
  }

  public static ModuleMainPrintPreviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainPrintPreviewActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the print preview activity layout.
    return (ModuleMainPrintPreviewActivityBinding)bind(component, view, R.layout.module_main_print_preview_activity);
  }
}
