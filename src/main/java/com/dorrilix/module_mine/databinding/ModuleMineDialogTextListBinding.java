/*
 * Gives typed access to the text-list dialog layout, a LinearLayout root holding a cancel text
 * view and a RecyclerView. inflate builds the view tree and passes it to bind. bind looks up both
 * children by id and either returns the holder or throws, naming the first id it could not find.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_mine.R;

public final class ModuleMineDialogTextListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RecyclerView rvTextList;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ModuleMineDialogTextListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull RecyclerView rvTextList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvTextList = rvTextList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineDialogTextListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineDialogTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here; the add, when requested, happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_dialog_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineDialogTextListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // btnCancel is checked before rvTextList, so when both are missing the message names
    // btnCancel.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rvTextList;
      RecyclerView rvTextList = ViewBindings.findChildViewById(rootView, id);
      if (rvTextList == null) {
        break missingId;
      }

      // The cast assumes this layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ModuleMineDialogTextListBinding((LinearLayout) rootView, btnCancel, rvTextList);
    }
    // Reached only by breaking out of the block above, with id still holding the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
