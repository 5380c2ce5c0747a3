/*
 * Gives typed access to the views of the activity_debug_view layout: inflate builds the view tree
 * from that layout and hands its root to bind, which finds each required child by ID and stores it
 * in a final field. The root ConstraintLayout doubles as constraintDebug, so rootView and
 * constraintDebug point at the same object. bind fails fast with the resource name of the first
 * child it cannot find, so a caller never receives a binding with a null view.
 */
package com.dorrilix.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.debug.R;

import io.palaima.debugdrawer.view.DebugView;

public final class ActivityDebugViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintDebug;

  @NonNull
  public final DebugView debugView;

  @NonNull
  public final ImageView ivDebugBack;

  @NonNull
  public final ImageView ivDebugClose;

  @NonNull
  public final ScrollView scrollDebug;

  /**
   * Only reachable through bind, which passes the views only after every lookup has succeeded.
   */
  private ActivityDebugViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintDebug, @NonNull DebugView debugView,
      @NonNull ImageView ivDebugBack, @NonNull ImageView ivDebugClose,
      @NonNull ScrollView scrollDebug) {
    this.rootView = rootView;
    this.constraintDebug = constraintDebug;
    this.debugView = debugView;
    this.ivDebugBack = ivDebugBack;
    this.ivDebugClose = ivDebugClose;
    this.scrollDebug = scrollDebug;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets the root's layout parameters be resolved against it, while
   * attachToRoot stays false and the attach is done by addView below; parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityDebugViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      // The root itself is the constraintDebug view; a root of any other type makes this cast
      // throw ClassCastException before any child lookup runs.
      ConstraintLayout constraintDebug = (ConstraintLayout) rootView;

      id = R.id.debug_view;
      DebugView debugView = ViewBindings.findChildViewById(rootView, id);
      if (debugView == null) {
        break missingId;
      }

      id = R.id.iv_debug_back;
      ImageView ivDebugBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugBack == null) {
        break missingId;
      }

      id = R.id.iv_debug_close;
      ImageView ivDebugClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugClose == null) {
        break missingId;
      }

      id = R.id.scroll_debug;
      ScrollView scrollDebug = ViewBindings.findChildViewById(rootView, id);
      if (scrollDebug == null) {
        break missingId;
      }

      return new ActivityDebugViewBinding((ConstraintLayout) rootView, constraintDebug, debugView,
          ivDebugBack, ivDebugClose, scrollDebug);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
