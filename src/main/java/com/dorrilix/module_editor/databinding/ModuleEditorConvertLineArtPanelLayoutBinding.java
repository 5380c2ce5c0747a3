/*
 * Binds the line-art conversion panel layout to typed fields: a ConstraintLayout holding a
 * LinearLayout "use all" control, a check icon and a RecyclerView. inflate inflates the layout
 * without attaching it, adds it to the parent by hand when attachToParent is true, and passes the
 * root to bind. bind looks up the three children in order and throws naming the first absent ID.
 */
package com.dorrilix.module_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_editor.R;

public final class ModuleEditorConvertLineArtPanelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnUseAll is typed as LinearLayout, so only ViewGroup methods are available on it; ivCheck is
   * held as its own field rather than reached through it.
   */
  @NonNull
  public final LinearLayout btnUseAll;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RecyclerView rvLine;

  private ModuleEditorConvertLineArtPanelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnUseAll, @NonNull ImageView ivCheck, @NonNull RecyclerView rvLine) {
    this.rootView = rootView;
    this.btnUseAll = btnUseAll;
    this.ivCheck = ivCheck;
    this.rvLine = rvLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEditorConvertLineArtPanelLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEditorConvertLineArtPanelLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own view; a true attachToParent needs a non-null
    // parent for the addView that follows.
    View root = inflater.inflate(R.layout.module_editor_convert_line_art_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEditorConvertLineArtPanelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btnUseAll, ivCheck, rvLine; if both ivCheck and rvLine are absent, the
    // message names ivCheck.
    missingId: {
      id = R.id.btnUseAll;
      LinearLayout btnUseAll = ViewBindings.findChildViewById(rootView, id);
      if (btnUseAll == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rvLine;
      RecyclerView rvLine = ViewBindings.findChildViewById(rootView, id);
      if (rvLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise bind throws ClassCastException.
      return new ModuleEditorConvertLineArtPanelLayoutBinding((ConstraintLayout) rootView, btnUseAll,
          ivCheck, rvLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the failed lookup's ID here, and getResourceName turns it into the full resource
    // name shown in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
