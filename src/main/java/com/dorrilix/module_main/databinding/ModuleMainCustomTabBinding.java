/*
 * Gives typed access to the custom tab layout: its LinearLayout root, exposed as both rootView and
 * rlTab, plus three children. inflate inflates detached, attaches the root to the parent itself
 * when asked, and calls bind. bind looks the children up by id and throws a NullPointerException
 * that names the first one not found.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_main.R;

public final class ModuleMainCustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlTab;

  @NonNull
  public final RelativeLayout rlTextView;

  @NonNull
  public final View tabIndicate;

  @NonNull
  public final TextView tabTextView;

  private ModuleMainCustomTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlTab,
      @NonNull RelativeLayout rlTextView, @NonNull View tabIndicate,
      @NonNull TextView tabTextView) {
    this.rootView = rootView;
    this.rlTab = rlTab;
    this.rlTextView = rlTextView;
    this.tabIndicate = tabIndicate;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMainCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMainCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the tab root rather than the parent; when
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.module_main_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMainCustomTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout rlTab = (LinearLayout) rootView;

      id = R.id.rlTextView;
      RelativeLayout rlTextView = ViewBindings.findChildViewById(rootView, id);
      if (rlTextView == null) {
        break missingId;
      }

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

      return new ModuleMainCustomTabBinding((LinearLayout) rootView, rlTab, rlTextView,
          tabIndicate, tabTextView);
    }
    // Example: with tabIndicate absent, rlTextView is found, the next lookup breaks out, and id
    // still holds R.id.tabIndicate for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
