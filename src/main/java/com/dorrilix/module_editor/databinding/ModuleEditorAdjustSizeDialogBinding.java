/*
 * Binds the views of the adjust-size dialog layout to typed fields, so callers reach the close and
 * confirm icons, the width and height inputs, the ratio switch and their labels without doing
 * their own lookups. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up every required child by ID in a fixed order and returns an instance only when all of
 * them are found; otherwise it throws an exception that names the first absent ID. The constructor
 * is private, so bind is the only way to build one.
 */
package com.dorrilix.module_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_editor.R;

/**
 * Holds one final reference per required view, set once at construction, so a binding stays tied
 * to the view tree it was built from.
 */
public final class ModuleEditorAdjustSizeDialogBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final ConstraintLayout clRatio;

  /**
   * The height and width inputs are plain EditText references; nothing in this class reads, parses
   * or checks their text.
   */
  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final View line;

  @NonNull
  public final SwitchCompat swRatio;

  @NonNull
  public final TextView tvHeightKey;

  @NonNull
  public final TextView tvHeightRangeKey;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvRatioKey;

  @NonNull
  public final TextView tvWidthKey;

  @NonNull
  public final TextView tvWidthRangeKey;

  @NonNull
  public final TextView tvWidthUnit;

  private ModuleEditorAdjustSizeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnConfirm,
      @NonNull ConstraintLayout clRatio, @NonNull EditText etHeight, @NonNull EditText etWidth,
      @NonNull View line, @NonNull SwitchCompat swRatio, @NonNull TextView tvHeightKey,
      @NonNull TextView tvHeightRangeKey, @NonNull TextView tvHeightUnit,
      @NonNull TextView tvRatioKey, @NonNull TextView tvWidthKey, @NonNull TextView tvWidthRangeKey,
      @NonNull TextView tvWidthUnit) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.clRatio = clRatio;
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.line = line;
    this.swRatio = swRatio;
    this.tvHeightKey = tvHeightKey;
    this.tvHeightRangeKey = tvHeightRangeKey;
    this.tvHeightUnit = tvHeightUnit;
    this.tvRatioKey = tvRatioKey;
    this.tvWidthKey = tvWidthKey;
    this.tvWidthRangeKey = tvWidthRangeKey;
    this.tvWidthUnit = tvWidthUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEditorAdjustSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false yields a detached root, and any layout
    // params declared on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEditorAdjustSizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned View is the layout's
    // own root rather than the parent. Attaching is then done by hand with addView, so a caller
    // passing attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.module_editor_adjust_size_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEditorAdjustSizeDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID of the
    // lookup that failed, ready to be turned into a resource name.
    int id;
    // Each step sets id before searching and breaks out of the block on null. The checks run in
    // field order, so a layout lacking both etHeight and etWidth reports etHeight.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clRatio;
      ConstraintLayout clRatio = ViewBindings.findChildViewById(rootView, id);
      if (clRatio == null) {
        break missingId;
      }

      id = R.id.etHeight;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etWidth;
      EditText etWidth = ViewBindings.findChildViewById(rootView, id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.swRatio;
      SwitchCompat swRatio = ViewBindings.findChildViewById(rootView, id);
      if (swRatio == null) {
        break missingId;
      }

      id = R.id.tvHeightKey;
      TextView tvHeightKey = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightKey == null) {
        break missingId;
      }

      id = R.id.tvHeightRangeKey;
      TextView tvHeightRangeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightRangeKey == null) {
        break missingId;
      }

      id = R.id.tvHeightUnit;
      TextView tvHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUnit == null) {
        break missingId;
      }

      id = R.id.tvRatioKey;
      TextView tvRatioKey = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioKey == null) {
        break missingId;
      }

      id = R.id.tvWidthKey;
      TextView tvWidthKey = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthKey == null) {
        break missingId;
      }

      id = R.id.tvWidthRangeKey;
      TextView tvWidthRangeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthRangeKey == null) {
        break missingId;
      }

      id = R.id.tvWidthUnit;
      TextView tvWidthUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthUnit == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found. The root is cast to ConstraintLayout,
      // so binding a view with any other root type throws ClassCastException.
      return new ModuleEditorAdjustSizeDialogBinding((ConstraintLayout) rootView, btnClose,
          btnConfirm, clRatio, etHeight, etWidth, line, swRatio, tvHeightKey, tvHeightRangeKey,
          tvHeightUnit, tvRatioKey, tvWidthKey, tvWidthRangeKey, tvWidthUnit);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
