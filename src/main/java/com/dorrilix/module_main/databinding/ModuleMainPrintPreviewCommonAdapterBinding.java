/*
 * Declares the two views of the module_main_print_preview_common_adapter layout, the root
 * ConstraintLayout and an ImageView, as final fields, and provides static inflate and bind entry
 * points. The overloads that are not deprecated supply DataBindingUtil.getDefaultComponent() and
 * delegate to deprecated ones, which pass the layout id to ViewDataBinding and return the binding
 * for that layout. No variables are declared, so code reaches the views only through the fields.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.R;

public abstract class ModuleMainPrintPreviewCommonAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView imageview;

  /**
   * Only subclasses call this, passing views they have already mapped.
   */
  protected ModuleMainPrintPreviewCommonAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraint, ImageView imageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.imageview = imageview;
  }

  @NonNull
  public static ModuleMainPrintPreviewCommonAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainPrintPreviewCommonAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMainPrintPreviewCommonAdapterBinding>inflateInternal(inflater, R.layout.module_main_print_preview_common_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainPrintPreviewCommonAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainPrintPreviewCommonAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached tree; the caller must add binding.getRoot() to a parent.
    return ViewDataBinding.<ModuleMainPrintPreviewCommonAdapterBinding>inflateInternal(inflater, R.layout.module_main_print_preview_common_adapter, null, false, component);
  }

  public static ModuleMainPrintPreviewCommonAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainPrintPreviewCommonAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding over an already inflated view of this layout and casts it to this type.
    return (ModuleMainPrintPreviewCommonAdapterBinding)bind(component, view, R.layout.module_main_print_preview_common_adapter);
  }
}
