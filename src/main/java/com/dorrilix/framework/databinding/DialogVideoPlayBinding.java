/*
 * Binds the dialog_video_play layout, whose root is itself a StandardGSYVideoPlayer. bind performs
 * no child lookups, and both getRoot and gsyPlayer return that same player view.
 */
package com.dorrilix.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dorrilix.framework.R;

public final class DialogVideoPlayBinding implements ViewBinding {
  @NonNull
  private final StandardGSYVideoPlayer rootView;

  @NonNull
  public final StandardGSYVideoPlayer gsyPlayer;

  private DialogVideoPlayBinding(@NonNull StandardGSYVideoPlayer rootView,
      @NonNull StandardGSYVideoPlayer gsyPlayer) {
    this.rootView = rootView;
    this.gsyPlayer = gsyPlayer;
  }

  @Override
  @NonNull
  public StandardGSYVideoPlayer getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, and addView below attaches the view only when asked. In
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPlayBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root view is not a StandardGSYVideoPlayer or a
    // subclass of it.
    StandardGSYVideoPlayer gsyPlayer = (StandardGSYVideoPlayer) rootView;

    return new DialogVideoPlayBinding((StandardGSYVideoPlayer) rootView, gsyPlayer);
  }
}
