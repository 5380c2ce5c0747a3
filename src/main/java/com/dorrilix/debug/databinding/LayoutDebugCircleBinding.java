/*
 * Gives typed access to the layout_debug_circle layout, a ConstraintLayout root holding one
 * required ImageView. inflate builds the tree and passes its root to bind, which looks up
 * iv_debug_btn and either wraps it with the root in a new binding or throws NullPointerException
 * carrying that view's resource name.
 */
package com.dorrilix.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.debug.R;

public final class LayoutDebugCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDebugBtn;

  private LayoutDebugCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDebugBtn) {
    this.rootView = rootView;
    this.ivDebugBtn = ivDebugBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDebugCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached to parent only through addView when attachToParent is true, in which case
   * parent must be non-null.
   */
  @NonNull
  public static LayoutDebugCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_debug_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDebugCircleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_debug_btn;
      ImageView ivDebugBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugBtn == null) {
        break missingId;
      }

      return new LayoutDebugCircleBinding((ConstraintLayout) rootView, ivDebugBtn);
    }
    // Only one lookup exists, so when this line runs, id always equals R.id.iv_debug_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
