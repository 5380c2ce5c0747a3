/*
 * Holds direct references to the views of a custom tab layout: the root ConstraintLayout, an
 * indicator view and a text label. inflate inflates the layout, optionally attaches it and hands
 * the root to bind, which looks up each child by ID and builds the binding only when all of them
 * are present.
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

public final class ModuleMineSocialCustomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, cast in bind, rather than to a child looked up by ID.
   */
  @NonNull
  public final ConstraintLayout rlTextView;

  @NonNull
  public final View tabIndicate;

  @NonNull
  public final TextView tabTextView;

  private ModuleMineSocialCustomTabBinding(@NonNull ConstraintLayout rootView,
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
  public static ModuleMineSocialCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineSocialCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_mine_social_custom_tab, parent, false);
    // The inflater was told not to attach, so the view is added here; with attachToParent true and
    // a null parent, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineSocialCustomTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name
    int id;
    // Lookups run in order, tabIndicate then tabTextView, and the first null result jumps past the
    // return to the error path, so only the first missing ID is reported.
    missingId: {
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

      return new ModuleMineSocialCustomTabBinding((ConstraintLayout) rootView, rlTextView, tabIndicate,
          tabTextView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and it
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
