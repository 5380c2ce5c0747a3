/*
 * Binds the logcat_window_choose layout, whose FrameLayout root holds a ListView, to typed fields.
 * inflate creates the tree and passes its root to bind, which returns the binding or throws if
 * lv_choose_list is absent.
 */
package com.dorrilix.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.debug.R;

public final class LogcatWindowChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up: bind sets it to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout flChooseRoot;

  @NonNull
  public final ListView lvChooseList;

  private LogcatWindowChooseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flChooseRoot, @NonNull ListView lvChooseList) {
    this.rootView = rootView;
    this.flChooseRoot = flChooseRoot;
    this.lvChooseList = lvChooseList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogcatWindowChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogcatWindowChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the inflated FrameLayout, which bind casts; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.logcat_window_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogcatWindowChooseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before id is set. id is assigned before the only break, so the throw
      // always has a value to report.
      FrameLayout flChooseRoot = (FrameLayout) rootView;

      id = R.id.lv_choose_list;
      ListView lvChooseList = ViewBindings.findChildViewById(rootView, id);
      if (lvChooseList == null) {
        break missingId;
      }

      return new LogcatWindowChooseBinding((FrameLayout) rootView, flChooseRoot, lvChooseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
