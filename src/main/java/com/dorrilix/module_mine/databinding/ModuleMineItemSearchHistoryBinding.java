/*
 * Holds the two views of the search-history keyword item and resolves them once when bound. The
 * root LinearLayout also serves as llKeyword, and tvKeyword is looked up by id among its children.
 * The inflate overloads all end in bind, which fails fast when the keyword text view is absent. No
 * data variables are involved, so content must be set directly on the fields.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_mine.R;

public final class ModuleMineItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root cast as both arguments.
   */
  @NonNull
  public final LinearLayout llKeyword;

  @NonNull
  public final TextView tvKeyword;

  private ModuleMineItemSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llKeyword, @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.llKeyword = llKeyword;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only to obtain layout params, never attaching at this point;
    // attachment happens below so that a single addView call is made.
    View root = inflater.inflate(R.layout.module_mine_item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the id lookup, so an inflated layout without tvKeyword raises the exception
    // there.
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemSearchHistoryBinding bind(@NonNull View rootView) {
    // The root must itself be a LinearLayout; any other type fails this cast before the lookup.
    LinearLayout llKeyword = (LinearLayout) rootView;

    int id;
    // The labeled block lets a failed lookup jump to the error path while id still holds the id
    // that was not found.
    missingId: {
      id = R.id.tvKeyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      return new ModuleMineItemSearchHistoryBinding((LinearLayout) rootView, llKeyword, tvKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its resource entry name, taken from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
