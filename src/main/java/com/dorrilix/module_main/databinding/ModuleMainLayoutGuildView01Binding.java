/*
 * Wraps the first guide page layout, giving typed access to its next button and tip text under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which returns the wrapper
 * only when both children are found and otherwise throws.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.dorrilix.module_main.R;

public final class ModuleMainLayoutGuildView01Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RLinearLayout btnNext01;

  @NonNull
  public final RTextView tvTips01;

  private ModuleMainLayoutGuildView01Binding(@NonNull ConstraintLayout rootView,
      @NonNull RLinearLayout btnNext01, @NonNull RTextView tvTips01) {
    this.rootView = rootView;
    this.btnNext01 = btnNext01;
    this.tvTips01 = tvTips01;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMainLayoutGuildView01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMainLayoutGuildView01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added by hand, so the binding wraps the layout's own
    // root, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.module_main_layout_guild_view_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMainLayoutGuildView01Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in order and id holds the one being searched, so the first view not found
      // is the one reported.
      id = R.id.btn_next_01;
      RLinearLayout btnNext01 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext01 == null) {
        break missingId;
      }

      id = R.id.tv_tips_01;
      RTextView tvTips01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips01 == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another type throws ClassCastException.
      return new ModuleMainLayoutGuildView01Binding((ConstraintLayout) rootView, btnNext01,
          tvTips01);
    }
    // Builds the message from the resource name and signals the absent view with
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
