/*
 * Gives typed access to the views of the custom image cut dialog layout, whose LinearLayout root
 * is also exposed as rlBg. inflate always inflates detached, adds the root to the parent itself
 * when asked, and then calls bind. bind looks up twelve children by id in a fixed order inside a
 * labeled block. The first one not found breaks out of the block and its resource name goes into a
 * NullPointerException, so a returned binding always holds every view.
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

public final class ModuleMainCustomImageCutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddColumn;

  @NonNull
  public final ImageView ivAddRow;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivMinusColumn;

  @NonNull
  public final ImageView ivMinusRow;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView keyColumn;

  @NonNull
  public final TextView keyRow;

  @NonNull
  public final View line;

  /**
   * Same object as rootView: bind casts the root to fill it instead of looking it up.
   */
  @NonNull
  public final LinearLayout rlBg;

  @NonNull
  public final TextView tvColumn;

  @NonNull
  public final TextView tvRow;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private ModuleMainCustomImageCutDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddColumn, @NonNull ImageView ivAddRow, @NonNull ImageView ivCancel,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivMinusColumn,
      @NonNull ImageView ivMinusRow, @NonNull ImageView ivPreview, @NonNull TextView keyColumn,
      @NonNull TextView keyRow, @NonNull View line, @NonNull LinearLayout rlBg,
      @NonNull TextView tvColumn, @NonNull TextView tvRow) {
    this.rootView = rootView;
    this.ivAddColumn = ivAddColumn;
    this.ivAddRow = ivAddRow;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.ivMinusColumn = ivMinusColumn;
    this.ivMinusRow = ivMinusRow;
    this.ivPreview = ivPreview;
    this.keyColumn = keyColumn;
    this.keyRow = keyRow;
    this.line = line;
    this.rlBg = rlBg;
    this.tvColumn = tvColumn;
    this.tvRow = tvRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMainCustomImageCutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMainCustomImageCutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.module_main_custom_image_cut_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMainCustomImageCutDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.ivAddColumn;
      // Null means no view with this id was found under the root, and that ends the block.
      ImageView ivAddColumn = ViewBindings.findChildViewById(rootView, id);
      if (ivAddColumn == null) {
        break missingId;
      }

      id = R.id.ivAddRow;
      ImageView ivAddRow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRow == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ivMinusColumn;
      ImageView ivMinusColumn = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusColumn == null) {
        break missingId;
      }

      id = R.id.ivMinusRow;
      ImageView ivMinusRow = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusRow == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.keyColumn;
      TextView keyColumn = ViewBindings.findChildViewById(rootView, id);
      if (keyColumn == null) {
        break missingId;
      }

      id = R.id.keyRow;
      TextView keyRow = ViewBindings.findChildViewById(rootView, id);
      if (keyRow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is rlBg, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      LinearLayout rlBg = (LinearLayout) rootView;

      id = R.id.tvColumn;
      TextView tvColumn = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn == null) {
        break missingId;
      }

      id = R.id.tvRow;
      TextView tvRow = ViewBindings.findChildViewById(rootView, id);
      if (tvRow == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ModuleMainCustomImageCutDialogBinding((LinearLayout) rootView, ivAddColumn,
          ivAddRow, ivCancel, ivConfirm, ivMinusColumn, ivMinusRow, ivPreview, keyColumn, keyRow,
          line, rlBg, tvColumn, tvRow);
    }
    // Example: if only tvColumn is absent, the ten lookups before it pass, id still holds
    // R.id.tvColumn, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
