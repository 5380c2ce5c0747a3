/*
 * Binds the layout_http_log layout to typed fields: inflate builds the view tree and passes its
 * root to bind, which finds the two buttons by id and stores them with the root. bind also works
 * on its own for an already inflated root. It throws instead of returning a partial binding.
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

public final class LayoutHttpLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button tvClearHttpLog;

  @NonNull
  public final Button tvHttpLog;

  private LayoutHttpLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button tvClearHttpLog,
      @NonNull Button tvHttpLog) {
    this.rootView = rootView;
    this.tvClearHttpLog = tvClearHttpLog;
    this.tvHttpLog = tvHttpLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHttpLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHttpLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the new root rather than parent, and bind
    // needs that root. parent still gives the root its layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_http_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHttpLogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out to the throw, so if both buttons are absent the message
    // names tv_clear_http_log.
    missingId: {
      id = R.id.tv_clear_http_log;
      Button tvClearHttpLog = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHttpLog == null) {
        break missingId;
      }

      id = R.id.tv_http_log;
      Button tvHttpLog = ViewBindings.findChildViewById(rootView, id);
      if (tvHttpLog == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even when
      // both buttons were found.
      return new LayoutHttpLogBinding((ConstraintLayout) rootView, tvClearHttpLog, tvHttpLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
