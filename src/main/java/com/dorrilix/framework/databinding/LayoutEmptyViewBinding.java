/*
 * Wraps a view tree inflated from a layout resource in an object holding typed references to its
 * root ConstraintLayout and five views under it. Both inflate overloads build the tree, may attach
 * it to a parent, and hand it to bind. bind looks up each required child by id in a fixed order,
 * then either returns a new holder or throws, naming the first id it could not find. All
 * references are final and set once by the private constructor, which only bind calls.
 */
package com.dorrilix.framework.databinding;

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

import com.dorrilix.framework.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  /**
   * Same object as layoutEmptyView; kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ConstraintLayout layoutEmptyView;

  @NonNull
  public final TextView tvEmptyDes;

  @NonNull
  public final View vEmptyLeft;

  @NonNull
  public final View vEmptyRight;

  private LayoutEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull ImageView ivEmpty,
      @NonNull ConstraintLayout layoutEmptyView, @NonNull TextView tvEmptyDes,
      @NonNull View vEmptyLeft, @NonNull View vEmptyRight) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivEmpty = ivEmpty;
    this.layoutEmptyView = layoutEmptyView;
    this.tvEmptyDes = tvEmptyDes;
    this.vEmptyLeft = vEmptyLeft;
    this.vEmptyRight = vEmptyRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for it while attachToRoot stays false. A
   * true attachToParent needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.empty_view;
      // A null result leaves the block with id still holding R.id.empty_view.
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The root itself serves as this reference, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException, not the missing-view error.
      ConstraintLayout layoutEmptyView = (ConstraintLayout) rootView;

      id = R.id.tvEmptyDes;
      TextView tvEmptyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDes == null) {
        break missingId;
      }

      id = R.id.v_empty_left;
      View vEmptyLeft = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyLeft == null) {
        break missingId;
      }

      id = R.id.v_empty_right;
      View vEmptyRight = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyRight == null) {
        break missingId;
      }

      return new LayoutEmptyViewBinding((ConstraintLayout) rootView, emptyView, ivEmpty,
          layoutEmptyView, tvEmptyDes, vEmptyLeft, vEmptyRight);
    }
    // Example: if only tvEmptyDes is absent, id holds R.id.tvEmptyDes when the block exits, so the
    // message names that resource; the two ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
