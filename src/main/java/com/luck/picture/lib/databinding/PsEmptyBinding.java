/*
 * View binding for the ps_empty layout, whose root is itself the FrameLayout exposed as
 * frameEmpty, so rootView and frameEmpty refer to the same view.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.R;

public final class PsEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameEmpty;

  private PsEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameEmpty) {
    this.rootView = rootView;
    this.frameEmpty = frameEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching, so it still gets the parent's layout params, and is
   * then added by hand when asked. A null parent with attachToParent true throws
   * NullPointerException.
   */
  @NonNull
  public static PsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ps_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a FrameLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static PsEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frameEmpty = (FrameLayout) rootView;

    return new PsEmptyBinding((FrameLayout) rootView, frameEmpty);
  }
}
