/*
 * Binds the views of the custom_title_bar layout to typed fields. inflate builds the layout and
 * hands its root to bind. bind looks up each required child by id and builds the holder, or throws
 * an error naming the first id it could not find. Callers then reach the left image and text, the
 * centre title, and the right image and text through public fields. getRoot returns the
 * LinearLayout root, and llTitle refers to that same root object.
 */
package com.dorrilix.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.framework.R;

public final class CustomTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftText;

  /**
   * This is the root view itself and not a child, because bind casts rootView instead of looking
   * it up by id.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightText;

  private CustomTitleBarBinding(@NonNull LinearLayout rootView, @NonNull TextView centerTitle,
      @NonNull ImageView leftImage, @NonNull TextView leftText, @NonNull LinearLayout llTitle,
      @NonNull ImageView rightImage, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.leftImage = leftImage;
    this.leftText = leftText;
    this.llTitle = llTitle;
    this.rightImage = rightImage;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is left off. This lets the inflater build layout params
    // that suit the parent, and the addView below does the attaching. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.custom_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTitleBarBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.center_title;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      // This cast, like the one in the constructor call, throws ClassCastException if the layout's
      // root is not a LinearLayout.
      LinearLayout llTitle = (LinearLayout) rootView;

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      return new CustomTitleBarBinding((LinearLayout) rootView, centerTitle, leftImage, leftText,
          llTitle, rightImage, rightText);
    }
    // id still holds the last id tried, which is the first missing one in check order. If both
    // left_text and right_text are absent, the message names only left_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
