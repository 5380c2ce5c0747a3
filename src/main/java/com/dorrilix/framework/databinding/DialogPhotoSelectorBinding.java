/*
 * Binds the views of the dialog_photo_selector layout to typed fields. inflate loads the layout
 * and passes its root to bind. bind finds the album, take-photo and btnCanel TextViews by id and
 * builds the holder, or throws a NullPointerException naming the first id not found. getRoot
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.framework.R;

public final class DialogPhotoSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAlbum;

  @NonNull
  public final TextView btnCanel;

  @NonNull
  public final TextView btnTakePhoto;

  private DialogPhotoSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAlbum,
      @NonNull TextView btnCanel, @NonNull TextView btnTakePhoto) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnCanel = btnCanel;
    this.btnTakePhoto = btnTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build fitting layout params. The addView below does the attaching,
    // and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_photo_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoSelectorBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups go btnAlbum, btnCanel, btnTakePhoto. If the last two are both missing, the message
      // names btnCanel.
      id = R.id.btnAlbum;
      TextView btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btnCanel;
      TextView btnCanel = ViewBindings.findChildViewById(rootView, id);
      if (btnCanel == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      TextView btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a LinearLayout.
      return new DialogPhotoSelectorBinding((LinearLayout) rootView, btnAlbum, btnCanel,
          btnTakePhoto);
    }
    // getResourceName gives the readable name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
