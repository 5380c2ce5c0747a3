/*
 * Wraps the empty-state layout, whose root ConstraintLayout holds a required ImageView, giving
 * typed access to both once the image is found. inflate builds the tree and hands it to bind,
 * which either returns a complete wrapper or throws.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_main.R;

public final class ModuleMainLayoutFileEmptyViewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout layoutEmptyView;

  private ModuleMainLayoutFileEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv, @NonNull ConstraintLayout layoutEmptyView) {
    this.rootView = rootView;
    this.iv = iv;
    this.layoutEmptyView = layoutEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMainLayoutFileEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMainLayoutFileEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root afterward, so the returned view is
    // the layout's own root; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.module_main_layout_file_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMainLayoutFileEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before the search, so a break reports the id that was not found.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // layoutEmptyView is the root itself; a root that is not a ConstraintLayout fails with
      // ClassCastException.
      ConstraintLayout layoutEmptyView = (ConstraintLayout) rootView;

      return new ModuleMainLayoutFileEmptyViewBinding((ConstraintLayout) rootView, iv,
          layoutEmptyView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
