/*
 * Binds the image preview layout with view binding rather than data binding. bind looks up a
 * PhotoView and a Lottie animation view under the given root and wraps them, together with the
 * root FrameLayout, in a handle whose fields are final. inflate creates the layout and passes its
 * root to bind, so both entry points share the same lookup and the same failure rule. If either
 * required view is absent, bind throws instead of returning a partial handle.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evvetor.module_tattoo_show.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class ModuleTattooShowPsPreviewImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView previewImage;

  @NonNull
  public final LottieAnimationView progressBar;

  private ModuleTattooShowPsPreviewImageBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView previewImage, @NonNull LottieAnimationView progressBar) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTattooShowPsPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTattooShowPsPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies layout
    // params, and the returned value stays the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.module_tattoo_show_ps_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTattooShowPsPreviewImageBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id naming the first view not found. The success path returns from inside the block.
    missingId: {
      id = R.id.preview_image;
      PhotoView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type fails here with a
      // ClassCastException.
      return new ModuleTattooShowPsPreviewImageBinding((FrameLayout) rootView, previewImage,
          progressBar);
    }
    // getResourceName turns the missing id into its full resource name, so the message names the
    // view that was absent, such as preview_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
