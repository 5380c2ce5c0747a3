/*
 * Inflates the rotate panel layout and keeps typed references to its root and four image buttons.
 * Both inflate overloads inflate without attaching, add the root to parent only when asked, and
 * pass it to bind. bind looks the buttons up by id in a fixed order and throws at the first one
 * not found, so a built instance holds all four.
 */
package com.dorrilix.module_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_editor.R;

/**
 * Binding of the rotate panel: flip across, flip up and down, a quarter turn either way.
 */
public final class ModuleEditorRotatePanelLayoutBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView btnFlipX;

  @NonNull
  public final android.widget.ImageView btnFlipY;

  @NonNull
  public final android.widget.ImageView btnRotateCCW;

  @NonNull
  public final android.widget.ImageView btnRotateCW;

  private ModuleEditorRotatePanelLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView btnFlipX, @NonNull android.widget.ImageView btnFlipY, @NonNull android.widget.ImageView btnRotateCCW, @NonNull android.widget.ImageView btnRotateCW) {
    this.rootView = rootView;
    this.btnFlipX = btnFlipX;
    this.btnFlipY = btnFlipY;
    this.btnRotateCCW = btnRotateCCW;
    this.btnRotateCW = btnRotateCW;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEditorRotatePanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEditorRotatePanelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, so it returns the panel's own root rather than the parent,
    // and parent only resolves the root's layout attributes.
    View root = inflater.inflate(R.layout.module_editor_rotate_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEditorRotatePanelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the first button not
    // found. The code after the block uses that id to name it.
    missingId: {
      id = R.id.btnFlipX;
      android.widget.ImageView btnFlipX = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipX == null) {
        break missingId;
      }

      id = R.id.btnFlipY;
      android.widget.ImageView btnFlipY = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipY == null) {
        break missingId;
      }

      id = R.id.btnRotateCCW;
      android.widget.ImageView btnRotateCCW = ViewBindings.findChildViewById(rootView, id);
      if (btnRotateCCW == null) {
        break missingId;
      }

      id = R.id.btnRotateCW;
      android.widget.ImageView btnRotateCW = ViewBindings.findChildViewById(rootView, id);
      if (btnRotateCW == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ModuleEditorRotatePanelLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnFlipX, btnFlipY, btnRotateCCW, btnRotateCW);
    }
    // The message carries the full resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
