/*
 * Binds the logcat_item_logcat layout, a FrameLayout root with two text views and a plain view, to
 * typed fields. inflate creates the tree and hands the root to bind. bind looks up tv_log_content,
 * tv_log_index and v_log_line in that order. It then wraps them with the root, or throws naming
 * the first id not found.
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

public final class LogcatItemLogcatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLogContent;

  @NonNull
  public final TextView tvLogIndex;

  /**
   * Typed as View, so any view class under v_log_line is accepted.
   */
  @NonNull
  public final View vLogLine;

  private LogcatItemLogcatBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLogContent,
      @NonNull TextView tvLogIndex, @NonNull View vLogLine) {
    this.rootView = rootView;
    this.tvLogContent = tvLogContent;
    this.tvLogIndex = tvLogIndex;
    this.vLogLine = vLogLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogcatItemLogcatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogcatItemLogcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off so inflate returns the row's own root rather than parent; the
    // addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.logcat_item_logcat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogcatItemLogcatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A miss at any step breaks out to the throw: with tv_log_index absent, id was last set to
    // tv_log_index and v_log_line is never searched.
    missingId: {
      id = R.id.tv_log_content;
      TextView tvLogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLogContent == null) {
        break missingId;
      }

      id = R.id.tv_log_index;
      TextView tvLogIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvLogIndex == null) {
        break missingId;
      }

      id = R.id.v_log_line;
      View vLogLine = ViewBindings.findChildViewById(rootView, id);
      if (vLogLine == null) {
        break missingId;
      }

      return new LogcatItemLogcatBinding((FrameLayout) rootView, tvLogContent, tvLogIndex,
          vLogLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
