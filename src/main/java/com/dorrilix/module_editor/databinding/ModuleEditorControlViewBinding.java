/*
 * Binds the control view layout, a ConstraintLayout holding one RecyclerView, to a typed field.
 * inflate inflates the layout detached, optionally adds it to the parent, and passes the root to
 * bind. bind either finds rvOperate or throws naming its ID.
 */
package com.dorrilix.module_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_editor.R;

public final class ModuleEditorControlViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * rvOperate is the only child this binding looks up or holds.
   */
  @NonNull
  public final RecyclerView rvOperate;

  private ModuleEditorControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOperate) {
    this.rootView = rootView;
    this.rvOperate = rvOperate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEditorControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEditorControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so attachToParent true with a null parent
    // cannot succeed.
    View root = inflater.inflate(R.layout.module_editor_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEditorControlViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only come from rvOperate being absent, so the exception
    // always names that ID.
    missingId: {
      id = R.id.rvOperate;
      RecyclerView rvOperate = ViewBindings.findChildViewById(rootView, id);
      if (rvOperate == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException.
      return new ModuleEditorControlViewBinding((ConstraintLayout) rootView, rvOperate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
