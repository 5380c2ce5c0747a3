/*
 * Binds the logcat_item_choose layout, a FrameLayout root with a text view and a plain view, to
 * typed fields. inflate creates the tree and passes its root to bind, which finds
 * tv_choose_content, then v_choose_line. It returns a binding, or throws naming the first one
 * missing.
 */
package com.dorrilix.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.debug.R;

public final class LogcatItemChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvChooseContent;

  /**
   * Declared as plain View, so any view class at v_choose_line satisfies the lookup.
   */
  @NonNull
  public final View vChooseLine;

  private LogcatItemChooseBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvChooseContent, @NonNull View vChooseLine) {
    this.rootView = rootView;
    this.tvChooseContent = tvChooseContent;
    this.vChooseLine = vChooseLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogcatItemChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogcatItemChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new FrameLayout itself, which bind casts.
    // parent only supplies layout params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.logcat_item_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogcatItemChooseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_choose_content;
      TextView tvChooseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseContent == null) {
        break missingId;
      }

      id = R.id.v_choose_line;
      View vChooseLine = ViewBindings.findChildViewById(rootView, id);
      if (vChooseLine == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed, so a root of another type that
      // holds both views fails with ClassCastException, not the missing-id message.
      return new LogcatItemChooseBinding((FrameLayout) rootView, tvChooseContent, vChooseLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
