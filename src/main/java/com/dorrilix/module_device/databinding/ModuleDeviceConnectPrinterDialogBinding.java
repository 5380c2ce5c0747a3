/*
 * Inflates the printer-connect dialog layout and holds typed references to its root
 * ConstraintLayout and five child views. Callers either inflate a new view tree or pass an
 * existing one to bind. Both paths end in bind, which looks up every child by ID in a fixed order
 * and fails on the first one it cannot find.
 */
package com.dorrilix.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_device.R;
import com.dorrilix.module_device.ui.ConnectStateView;

public final class ModuleDeviceConnectPrinterDialogBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to ConstraintLayout, so a root of any
   * other type throws ClassCastException before the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnScan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConnectStateView viewConnectState;

  @NonNull
  public final ConstraintLayout viewTitle;

  /**
   * Private, so instances come only from bind, and only after all five lookups succeed; every
   * public field is therefore non-null.
   */
  private ModuleDeviceConnectPrinterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnScan, @NonNull TextView tvTitle,
      @NonNull ConnectStateView viewConnectState, @NonNull ConstraintLayout viewTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnScan = btnScan;
    this.tvTitle = tvTitle;
    this.viewConnectState = viewConnectState;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created detached and gets no parent layout
   * params.
   */
  @NonNull
  public static ModuleDeviceConnectPrinterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called directly.
   */
  @NonNull
  public static ModuleDeviceConnectPrinterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the inflater apply the parent's layout
    // params to the root; attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.module_device_connect_printer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDeviceConnectPrinterDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding that view's ID; the
    // return inside the block is reached only when all five are found.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnScan;
      LinearLayout btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewConnectState;
      ConnectStateView viewConnectState = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectState == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      ConstraintLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new ModuleDeviceConnectPrinterDialogBinding((ConstraintLayout) rootView, btnBack,
          btnScan, tvTitle, viewConnectState, viewTitle);
    }
    // getResourceName turns the int ID into its resource name, so a missing tvTitle is reported by
    // the name of R.id.tvTitle rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
