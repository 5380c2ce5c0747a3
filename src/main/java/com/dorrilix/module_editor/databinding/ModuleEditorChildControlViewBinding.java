/*
 * Binds the child control panel layout to typed fields: a ConstraintLayout root holding a close
 * icon and a RelativeLayout content area. inflate inflates the layout detached and attaches it by
 * hand when attachToParent is true. bind then looks up both children by ID and throws naming the
 * first one absent.
 */
package com.dorrilix.module_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_editor.R;

public final class ModuleEditorChildControlViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Both child fields are final and set once, so pointing at a different content container means
   * binding a new view tree.
   */
  @NonNull
  public final RelativeLayout rlPanelContent;

  private ModuleEditorChildControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull RelativeLayout rlPanelContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rlPanelContent = rlPanelContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEditorChildControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEditorChildControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root; addView afterwards
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_editor_child_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEditorChildControlViewBinding bind(@NonNull View rootView) {
    int id;
    // btnClose is looked up first, then rlPanelContent; a break leaves id naming the failed lookup
    // for the code after the block.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rlPanelContent;
      RelativeLayout rlPanelContent = ViewBindings.findChildViewById(rootView, id);
      if (rlPanelContent == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type makes bind throw
      // ClassCastException.
      return new ModuleEditorChildControlViewBinding((ConstraintLayout) rootView, btnClose,
          rlPanelContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
