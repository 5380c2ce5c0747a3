/*
 * Gives typed access to the views of the file import dialog layout: six LinearLayouts, an
 * ImageView and two TextViews under a ConstraintLayout root. inflate inflates detached, attaches
 * the root to the parent itself when asked, and calls bind. bind looks up all nine children by id
 * in a fixed order. The first one not found ends the labeled block and its resource name goes into
 * a NullPointerException, so the order also decides which id is reported when several are absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_main.R;

public final class ModuleMainDialogFileImportBinding implements ViewBinding {
  /**
   * Reached only through getRoot, as no public field here refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnFile;

  @NonNull
  public final LinearLayout btnLine;

  @NonNull
  public final LinearLayout btnQq;

  @NonNull
  public final LinearLayout btnSkype;

  @NonNull
  public final LinearLayout btnWechat;

  @NonNull
  public final LinearLayout btnWhatsApp;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  /**
   * Private, so instances come only from bind once every child has been found.
   */
  private ModuleMainDialogFileImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnFile, @NonNull LinearLayout btnLine, @NonNull LinearLayout btnQq,
      @NonNull LinearLayout btnSkype, @NonNull LinearLayout btnWechat,
      @NonNull LinearLayout btnWhatsApp, @NonNull ImageView ivFinish, @NonNull TextView tv01,
      @NonNull TextView tv02) {
    this.rootView = rootView;
    this.btnFile = btnFile;
    this.btnLine = btnLine;
    this.btnQq = btnQq;
    this.btnSkype = btnSkype;
    this.btnWechat = btnWechat;
    this.btnWhatsApp = btnWhatsApp;
    this.ivFinish = ivFinish;
    this.tv01 = tv01;
    this.tv02 = tv02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMainDialogFileImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMainDialogFileImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.module_main_dialog_file_import, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMainDialogFileImportBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error after the block names the missing view.
    int id;
    missingId: {
      id = R.id.btn_file;
      LinearLayout btnFile = ViewBindings.findChildViewById(rootView, id);
      if (btnFile == null) {
        break missingId;
      }

      id = R.id.btn_line;
      LinearLayout btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      LinearLayout btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_skype;
      LinearLayout btnSkype = ViewBindings.findChildViewById(rootView, id);
      if (btnSkype == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      LinearLayout btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.btn_whats_app;
      LinearLayout btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new ModuleMainDialogFileImportBinding((ConstraintLayout) rootView, btnFile, btnLine,
          btnQq, btnSkype, btnWechat, btnWhatsApp, ivFinish, tv01, tv02);
    }
    // Example: if btn_skype and tv_02 are both absent, the btn_skype lookup breaks out first, so
    // only its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
