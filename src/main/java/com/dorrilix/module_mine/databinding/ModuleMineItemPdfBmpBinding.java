/*
 * Declares the binding for a row that shows a single ImageView, ivBmp, and has no bindable
 * variables. inflate and bind route the layout through the data binding runtime, which creates the
 * concrete subclass; the overloads without a component use DataBindingUtil's default one.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.R;

/**
 * Holds the views of module_mine_item_pdf_bmp that carry an id.
 */
public abstract class ModuleMineItemPdfBmpBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBmp;

  /**
   * The subclass passes ivBmp after locating it in the inflated layout.
   */
  protected ModuleMineItemPdfBmpBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBmp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBmp = ivBmp;
  }

  @NonNull
  public static ModuleMineItemPdfBmpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemPdfBmpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding
    // registered for this layout.
    return ViewDataBinding.<ModuleMineItemPdfBmpBinding>inflateInternal(inflater, R.layout.module_mine_item_pdf_bmp, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineItemPdfBmpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the returned root must be placed by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemPdfBmpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same runtime call with a null root and attachToRoot false.
    return ViewDataBinding.<ModuleMineItemPdfBmpBinding>inflateInternal(inflater, R.layout.module_mine_item_pdf_bmp, null, false, component);
  }

  public static ModuleMineItemPdfBmpBinding bind(@NonNull View view) {
    // Binds an existing root of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemPdfBmpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of module_mine_item_pdf_bmp.
    return (ModuleMineItemPdfBmpBinding)bind(component, view, R.layout.module_mine_item_pdf_bmp);
  }
}
