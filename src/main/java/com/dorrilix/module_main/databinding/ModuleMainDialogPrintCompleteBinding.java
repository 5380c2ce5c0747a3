/*
 * Holds direct references to the print-complete dialog's views: a finish image, a LinearLayout and
 * two RTextView labels, under a ConstraintLayout root. inflate builds the layout and passes it to
 * bind. bind finds the four children by ID in a fixed order and returns the binding, or throws
 * naming the first one that is absent.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.dorrilix.module_main.R;

public final class ModuleMainDialogPrintCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RTextView tvOk;

  @NonNull
  public final RTextView tvSelect;

  private ModuleMainDialogPrintCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFinish, @NonNull LinearLayout llSelect, @NonNull RTextView tvOk,
      @NonNull RTextView tvSelect) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.llSelect = llSelect;
    this.tvOk = tvOk;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMainDialogPrintCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMainDialogPrintCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps parent only as the source of layout params; attaching is done below when
    // asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.module_main_dialog_print_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMainDialogPrintCompleteBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception
    int id = R.id.iv_finish;
    ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
    if (ivFinish != null) {
      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect != null) {
        id = R.id.tv_ok;
        RTextView tvOk = ViewBindings.findChildViewById(rootView, id);
        if (tvOk != null) {
          id = R.id.tv_select;
          RTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
          if (tvSelect != null) {
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ModuleMainDialogPrintCompleteBinding((ConstraintLayout) rootView, ivFinish,
                llSelect, tvOk, tvSelect);
          }
        }
      }
    }
    // Only reached on a null lookup; e.g. if iv_finish and ll_select are found but tv_ok is not,
    // id still equals R.id.tv_ok and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
