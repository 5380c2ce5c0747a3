/*
 * Wraps an inflated custom tab layout as a ViewBinding, exposing its root ConstraintLayout, an
 * indicator view and a text label so callers reach them without repeated lookups. Both inflate
 * overloads inflate the layout and pass the root to bind, which checks that every required child
 * exists and fails fast if one is absent.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_mine.R;

public final class ModuleMinePrintHistoryCustomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, cast in bind, not a separate child found by ID.
   */
  @NonNull
  public final ConstraintLayout rlTextView;

  @NonNull
  public final View tabIndicate;

  @NonNull
  public final TextView tabTextView;

  private ModuleMinePrintHistoryCustomTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlTextView, @NonNull View tabIndicate,
      @NonNull TextView tabTextView) {
    this.rootView = rootView;
    this.rlTextView = rlTextView;
    this.tabIndicate = tabIndicate;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMinePrintHistoryCustomTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMinePrintHistoryCustomTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachment is
    // always refused here and done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_mine_print_history_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMinePrintHistoryCustomTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view, which
    // skips the constructor; e.g. if tabIndicate is absent, id stays R.id.tabIndicate and that
    // name goes into the exception.
    missingId: {
      // This cast throws ClassCastException when the root is not a ConstraintLayout, before any
      // child lookup runs.
      ConstraintLayout rlTextView = (ConstraintLayout) rootView;

      id = R.id.tabIndicate;
      View tabIndicate = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicate == null) {
        break missingId;
      }

      id = R.id.tabTextView;
      TextView tabTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabTextView == null) {
        break missingId;
      }

      return new ModuleMinePrintHistoryCustomTabBinding((ConstraintLayout) rootView, rlTextView,
          tabIndicate, tabTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
