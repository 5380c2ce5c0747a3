/*
 * Builds a typed holder for the root ConstraintLayout of the layout_list_empty_e resource and four
 * views under it. inflate creates the tree, may add it to a parent, and passes it to bind. bind
 * resolves each child by id in a fixed order and throws on the first one missing. The fields are
 * final and set only through the private constructor that bind calls.
 */
package com.dorrilix.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.framework.R;

public final class LayoutListEmptyEBinding implements ViewBinding {
  /**
   * Same object as layoutEmptyView, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  private LayoutListEmptyEBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull ConstraintLayout layoutEmptyView, @NonNull TextView tvEmptyDes,
      @NonNull View vEmptyLeft, @NonNull View vEmptyRight) {
    this.rootView = rootView;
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
  public static LayoutListEmptyEBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params; attaching is done by addView, so
   * attachToRoot true with a null parent fails there.
   */
  @NonNull
  public static LayoutListEmptyEBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_empty_e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListEmptyEBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivEmpty;
      // On null, control jumps past the block with id naming R.id.ivEmpty.
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // A cast rather than a lookup: a root of another type throws ClassCastException here.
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

      return new LayoutListEmptyEBinding((ConstraintLayout) rootView, ivEmpty, layoutEmptyView,
          tvEmptyDes, vEmptyLeft, vEmptyRight);
    }
    // id holds whichever lookup failed first. If ivEmpty and tvEmptyDes are both absent, only
    // ivEmpty is reported, because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
