/*
 * Gives typed access to the share picture's image, its template name and size texts, and their
 * title labels, all under a LinearLayout root. inflate creates the tree unattached, adds it to
 * parent on request, then calls bind. bind finds each child by id in turn and returns the binding,
 * or throws with the name of the first id that is absent. The root is held twice, as rootView and
 * rootLayout.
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

/**
 * Typed view references for the share_layout layout, the picture a shared template is drawn on.
 */
public final class ShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSkull;

  /**
   * The same object as rootView, held under its id's name.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTemplateNameTitle;

  @NonNull
  public final TextView tvTemplateSize;

  @NonNull
  public final TextView tvTemplateSizeTitle;

  private ShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSkull,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvTemplateName,
      @NonNull TextView tvTemplateNameTitle, @NonNull TextView tvTemplateSize,
      @NonNull TextView tvTemplateSizeTitle) {
    this.rootView = rootView;
    this.ivSkull = ivSkull;
    this.rootLayout = rootLayout;
    this.tvTemplateName = tvTemplateName;
    this.tvTemplateNameTitle = tvTemplateNameTitle;
    this.tvTemplateSize = tvTemplateSize;
    this.tvTemplateSizeTitle = tvTemplateSizeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added by hand below, so the inflated
    // root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.share_layout, parent, false);
    // Passing true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break out of the labelled block, it names the
    // view that was not found.
    missingId: {
      id = R.id.iv_skull;
      ImageView ivSkull = ViewBindings.findChildViewById(rootView, id);
      if (ivSkull == null) {
        break missingId;
      }

      // The root itself carries the rootLayout id, and findChildViewById searches only below the
      // root, so the root is cast instead of looked up.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tvTemplateNameTitle;
      TextView tvTemplateNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_template_size;
      TextView tvTemplateSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateSize == null) {
        break missingId;
      }

      id = R.id.tvTemplateSizeTitle;
      TextView tvTemplateSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateSizeTitle == null) {
        break missingId;
      }

      // rootView and rootLayout get the same object; a root that is not a LinearLayout has already
      // failed at the cast above.
      return new ShareLayoutBinding((LinearLayout) rootView, ivSkull, rootLayout,
          tvTemplateName, tvTemplateNameTitle, tvTemplateSize, tvTemplateSizeTitle);
    }
    // getResourceName gives the id's package:type/name form, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
