/*
 * Gives typed access to the views of the activity_http_list layout: an EditText, a close
 * ImageView, a RecyclerView and a LinearLayout. inflate builds the tree and hands its root to
 * bind, which looks up the four children in turn and throws NullPointerException naming the first
 * one absent, so every field of a returned binding is non-null.
 */
package com.dorrilix.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.debug.R;

public final class ActivityHttpListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout smartRl;

  private ActivityHttpListBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout smartRl) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.smartRl = smartRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHttpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so its layout parameters apply, but attaches only through the addView
   * below and only when attachToParent is true; the one-argument overload passes null and false,
   * giving a detached root.
   */
  @NonNull
  public static ActivityHttpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_http_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHttpListBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its ID can be reported.
    int id;
    // Lookups run in a fixed order, so if both et_name and recycler_view are missing, the
    // exception names et_name, the first one checked.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_rl;
      LinearLayout smartRl = ViewBindings.findChildViewById(rootView, id);
      if (smartRl == null) {
        break missingId;
      }

      // The root is only cast here, after all four children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point rather than earlier.
      return new ActivityHttpListBinding((ConstraintLayout) rootView, etName, ivClose, recyclerView,
          smartRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
