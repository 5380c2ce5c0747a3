/*
 * View binding for the ps_fragment_selector_item_preview layout: a RelativeLayout root holding two
 * required ImageViews. inflate delegates to bind, which looks both up by id. If either is absent,
 * bind throws NullPointerException naming the missing id's resource.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

public final class PsFragmentSelectorItemPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeletePreview;

  @NonNull
  public final ImageView ivPreview;

  private PsFragmentSelectorItemPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeletePreview, @NonNull ImageView ivPreview) {
    this.rootView = rootView;
    this.ivDeletePreview = ivDeletePreview;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsFragmentSelectorItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsFragmentSelectorItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so its layout params come from the
    // parent. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.ps_fragment_selector_item_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsFragmentSelectorItemPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view;
    // ivDeletePreview is checked before ivPreview.
    missingId: {
      id = R.id.ivDeletePreview;
      ImageView ivDeletePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePreview == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PsFragmentSelectorItemPreviewBinding((RelativeLayout) rootView, ivDeletePreview,
          ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
