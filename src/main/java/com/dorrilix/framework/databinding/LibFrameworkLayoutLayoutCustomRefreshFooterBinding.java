/*
 * Holds typed references to the refresh footer's content row, empty row, Lottie progress animation
 * and text, all under a LinearLayout root. inflate builds the view tree unattached, adds it to
 * parent on request and passes it to bind. bind looks up each child by id in a fixed order, then
 * either builds the binding or throws, naming the first id it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dorrilix.framework.R;

/**
 * Typed view references for the lib_framework_layout_layout_custom_refresh_footer layout.
 */
public final class LibFrameworkLayoutLayoutCustomRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView refreshText;

  private LibFrameworkLayoutLayoutCustomRefreshFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEmpty,
      @NonNull LottieAnimationView progressBar, @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.progressBar = progressBar;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibFrameworkLayoutLayoutCustomRefreshFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build the root's layout params for, so
    // they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibFrameworkLayoutLayoutCustomRefreshFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the root view (not the parent)
    // comes back and can go to bind; parent only supplies layout params.
    View root = inflater.inflate(R.layout.lib_framework_layout_layout_custom_refresh_footer, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibFrameworkLayoutLayoutCustomRefreshFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it tries, so after a break id still names the missing view; the
    // labelled block lets every failure share one throw.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_text;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a LinearLayout; bind on another view type
      // throws ClassCastException.
      return new LibFrameworkLayoutLayoutCustomRefreshFooterBinding((LinearLayout) rootView,
          llContent, llEmpty, progressBar, refreshText);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
