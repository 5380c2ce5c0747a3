/*
 * Binds the search-history view layout, which holds a FlowLayout, a delete ImageView and a title
 * TextView under a ConstraintLayout root. Callers either inflate the layout through an inflate
 * overload or pass an existing view to bind. Both paths end in bind, which resolves the three
 * children by ID and throws, naming the first one that is absent.
 */
package com.dorrilix.module_mine.databinding;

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

import com.dorrilix.module_mine.R;
import com.dorrilix.module_mine.view.FlowLayout;

public final class ModuleMineViewSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById's result is assigned without an explicit cast, so a view of another type
   * under this ID fails with ClassCastException at that assignment in bind.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvHistoryTitle;

  private ModuleMineViewSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull ImageView ivDelete,
      @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.ivDelete = ivDelete;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_mine_view_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineViewSearchHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name
    int id;
    // Unlike the tab bindings, the root is cast only after all three lookups succeed, so a missing
    // child is reported even when the root is not a ConstraintLayout.
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvHistoryTitle;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      return new ModuleMineViewSearchHistoryBinding((ConstraintLayout) rootView, flowLayout, ivDelete,
          tvHistoryTitle);
    }
    // id holds whichever of flowLayout, ivDelete or tvHistoryTitle failed first, in that order of
    // checking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
