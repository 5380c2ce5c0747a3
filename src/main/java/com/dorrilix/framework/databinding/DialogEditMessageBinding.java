/*
 * Binds the views of the dialog_edit_message layout to typed fields. inflate loads the layout and
 * passes its root to bind. bind finds five required descendants by id and builds the holder, or
 * throws a NullPointerException naming the first missing id. Callers get an EmojiEditText for the
 * message input, the title, cancel and confirm texts, and a plain View used as a divider. getRoot
 * returns the LinearLayout root.
 */
package com.dorrilix.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.framework.R;

public final class DialogEditMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiEditText etDialogMessageMessage;

  @NonNull
  public final TextView tvDialogMessageCancel;

  @NonNull
  public final TextView tvDialogMessageConfirm;

  @NonNull
  public final TextView tvDialogMessageTitle;

  /**
   * This field is typed only as View, so any view class carrying v_dialog_message_line satisfies
   * bind.
   */
  @NonNull
  public final View vDialogMessageLine;

  private DialogEditMessageBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiEditText etDialogMessageMessage, @NonNull TextView tvDialogMessageCancel,
      @NonNull TextView tvDialogMessageConfirm, @NonNull TextView tvDialogMessageTitle,
      @NonNull View vDialogMessageLine) {
    this.rootView = rootView;
    this.etDialogMessageMessage = etDialogMessageMessage;
    this.tvDialogMessageCancel = tvDialogMessageCancel;
    this.tvDialogMessageConfirm = tvDialogMessageConfirm;
    this.tvDialogMessageTitle = tvDialogMessageTitle;
    this.vDialogMessageLine = vDialogMessageLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params while attachToRoot stays false, and attaching happens only
    // through addView below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditMessageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Each id is written to the shared id variable before its lookup, so that the code after the
      // labelled block knows which view was missing. If the title and the divider are both absent,
      // only the title's id is reported.
      id = R.id.et_dialog_message_message;
      EmojiEditText etDialogMessageMessage = ViewBindings.findChildViewById(rootView, id);
      if (etDialogMessageMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_cancel;
      TextView tvDialogMessageCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_confirm;
      TextView tvDialogMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_title;
      TextView tvDialogMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageTitle == null) {
        break missingId;
      }

      id = R.id.v_dialog_message_line;
      View vDialogMessageLine = ViewBindings.findChildViewById(rootView, id);
      if (vDialogMessageLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated or supplied view is not a
      // LinearLayout.
      return new DialogEditMessageBinding((LinearLayout) rootView, etDialogMessageMessage,
          tvDialogMessageCancel, tvDialogMessageConfirm, tvDialogMessageTitle, vDialogMessageLine);
    }
    // getResourceName turns the int id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
