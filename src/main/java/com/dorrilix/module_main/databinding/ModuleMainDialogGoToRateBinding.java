/*
 * Gives typed access to the views of the go-to-rate dialog layout: two ImageViews and three
 * TextViews under a LinearLayout root. inflate inflates detached, attaches the root to the parent
 * itself when asked, and calls bind. bind looks up the five children by id in order and throws a
 * NullPointerException that names the first one not found.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_main.R;

public final class ModuleMainDialogGoToRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvDialogMessageCancel;

  @NonNull
  public final TextView tvDialogMessageConfirm;

  @NonNull
  public final TextView tvDialogMessageMessage;

  /**
   * Private, so instances come only from bind after all five lookups have succeeded.
   */
  private ModuleMainDialogGoToRateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseDialog, @NonNull ImageView ivTitle,
      @NonNull TextView tvDialogMessageCancel, @NonNull TextView tvDialogMessageConfirm,
      @NonNull TextView tvDialogMessageMessage) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.ivTitle = ivTitle;
    this.tvDialogMessageCancel = tvDialogMessageCancel;
    this.tvDialogMessageConfirm = tvDialogMessageConfirm;
    this.tvDialogMessageMessage = tvDialogMessageMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMainDialogGoToRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMainDialogGoToRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the dialog root rather than the parent; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.module_main_dialog_go_to_rate, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMainDialogGoToRateBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the exception can name it.
    int id;
    missingId: {
      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_cancel;
      TextView tvDialogMessageCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_confirm;
      TextView tvDialogMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_message;
      TextView tvDialogMessageMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageMessage == null) {
        break missingId;
      }

      // The root is cast only after the lookups, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ModuleMainDialogGoToRateBinding((LinearLayout) rootView, ivCloseDialog, ivTitle,
          tvDialogMessageCancel, tvDialogMessageConfirm, tvDialogMessageMessage);
    }
    // Example: if tv_dialog_message_confirm is missing, the three earlier lookups pass, id still
    // holds it, and getResourceName turns it into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
