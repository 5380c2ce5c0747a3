/*
 * Binds the views of the dialog_common layout to typed fields. inflate loads the layout and passes
 * its root to bind. bind finds nine required descendants by id and builds the holder, or throws a
 * NullPointerException naming the first one missing. The fields give callers the title, the
 * content text, positive and negative RTextView buttons, a cancel image, a reminder row with its
 * check image and text, and the main RLinearLayout container. getRoot returns the RelativeLayout
 * root, and none of the fields point at the root.
 */
package com.dorrilix.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.dorrilix.framework.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout layoutCheckRemind;

  @NonNull
  public final RTextView negativeBtn;

  @NonNull
  public final RTextView positiveBtn;

  @NonNull
  public final RLinearLayout rlMain;

  @NonNull
  public final TextView tvCheckText;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCancel,
      @NonNull ImageView ivCheck, @NonNull LinearLayout layoutCheckRemind,
      @NonNull RTextView negativeBtn, @NonNull RTextView positiveBtn,
      @NonNull RLinearLayout rlMain, @NonNull TextView tvCheckText, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivCheck = ivCheck;
    this.layoutCheckRemind = layoutCheckRemind;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.rlMain = rlMain;
    this.tvCheckText = tvCheckText;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create layout params that match
    // the parent. The addView call below then attaches the view only on request, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if iv_check and
      // tv_title are both absent, the break happens with id set to iv_check, so only that id is
      // reported.
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.layout_check_remind;
      LinearLayout layoutCheckRemind = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckRemind == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      RTextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      RTextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RLinearLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_check_text;
      TextView tvCheckText = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root type is not checked by the lookups above. This cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new DialogCommonBinding((RelativeLayout) rootView, btnCancel, ivCheck,
          layoutCheckRemind, negativeBtn, positiveBtn, rlMain, tvCheckText, tvContent, tvTitle);
    }
    // Converts the numeric id into its full resource name so that the exception message is
    // readable. The error is a NullPointerException rather than a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
