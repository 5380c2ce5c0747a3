/*
 * Binds the layout_log layout, a ConstraintLayout root holding one button, to a binding: inflate
 * creates the view tree and bind looks the button up under the root, then returns a binding or
 * throws if the button is absent.
 */
package com.dorrilix.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.debug.R;

public final class LayoutLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button tvLogDetail;

  private LayoutLogBinding(@NonNull ConstraintLayout rootView, @NonNull Button tvLogDetail) {
    this.rootView = rootView;
    this.tvLogDetail = tvLogDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating so that root is the inflated view, not
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_log_detail;
      // findChildViewById searches only below rootView, and a null result jumps to the throw,
      // whose message carries the full resource name of tv_log_detail.
      Button tvLogDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLogDetail == null) {
        break missingId;
      }

      return new LayoutLogBinding((ConstraintLayout) rootView, tvLogDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
