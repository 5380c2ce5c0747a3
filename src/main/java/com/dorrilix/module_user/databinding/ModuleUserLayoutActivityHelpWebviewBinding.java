/*
 * Gives typed access to the help screen layout's back icon, contact-us text, title and WebView,
 * with no bindable variables of its own. The three-argument and one-argument inflate pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take a component. Those overloads
 * hand module_user_layout_activity_help_webview to ViewDataBinding.inflateInternal. bind(View)
 * likewise routes through its component overload.
 */
package com.dorrilix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_user.R;

public abstract class ModuleUserLayoutActivityHelpWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnContactUs;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  /**
   * The subclass supplies the views already located; _localFieldCount passes straight through to
   * ViewDataBinding.
   */
  protected ModuleUserLayoutActivityHelpWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, TextView btnContactUs, TextView tvTitle,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnContactUs = btnContactUs;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @NonNull
  public static ModuleUserLayoutActivityHelpWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUserLayoutActivityHelpWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal builds the concrete binding for this layout id, since this type is abstract.
    return ViewDataBinding.<ModuleUserLayoutActivityHelpWebviewBinding>inflateInternal(inflater, R.layout.module_user_layout_activity_help_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUserLayoutActivityHelpWebviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUserLayoutActivityHelpWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's layout params are not resolved against a container and
    // nothing is attached, so the caller must add getRoot() to its hierarchy itself.
    return ViewDataBinding.<ModuleUserLayoutActivityHelpWebviewBinding>inflateInternal(inflater, R.layout.module_user_layout_activity_help_webview, null, false, component);
  }

  public static ModuleUserLayoutActivityHelpWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUserLayoutActivityHelpWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on this layout id and the result is cast to this type, so the view must
    // have been inflated from module_user_layout_activity_help_webview.
    return (ModuleUserLayoutActivityHelpWebviewBinding)bind(component, view, R.layout.module_user_layout_activity_help_webview);
  }
}
