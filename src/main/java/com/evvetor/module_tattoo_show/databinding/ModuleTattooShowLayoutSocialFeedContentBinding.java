/*
 * Declares the typed handle for the social feed content layout. It holds one bindable String,
 * content, and offers factory methods that either inflate that layout or attach to a view that is
 * already inflated. Subclasses supply setContent and perform the view updates. The getter only
 * reads back the last value stored in mContent. Every factory path ends in the data binding
 * library, which resolves the concrete binding for this layout id.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.R;

public abstract class ModuleTattooShowLayoutSocialFeedContentBinding extends ViewDataBinding {
  /**
   * Last value passed to setContent, or null until one is set. Reading it does not force a pending
   * redraw to run.
   */
  @Bindable
  protected String mContent;

  protected ModuleTattooShowLayoutSocialFeedContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setContent(@Nullable String Content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static ModuleTattooShowLayoutSocialFeedContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the process-wide default binding component, so callers without a custom
    // component need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleTattooShowLayoutSocialFeedContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowLayoutSocialFeedContentBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_content, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutSocialFeedContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleTattooShowLayoutSocialFeedContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent and the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ModuleTattooShowLayoutSocialFeedContentBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_social_feed_content, null, false, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutSocialFeedContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleTattooShowLayoutSocialFeedContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Lets callers that inflated the layout themselves still get the typed handle. The cast relies
    // on the library returning the binding mapped to this layout id.
    return (ModuleTattooShowLayoutSocialFeedContentBinding)bind(component, view, R.layout.module_tattoo_show_layout_social_feed_content);
  }
}
