/*
 * Gives typed access to the tab item layout's icon ImageView and its RTextView label, and creates
 * or attaches that binding. A subclass looks up both views and passes them to the protected
 * constructor, which stores them in public final fields. Every inflate and bind overload ends at
 * the same tab item layout resource, with the shorter forms supplying DataBindingUtil's default
 * component and the deprecated ones taking a component explicitly.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;
import com.dorrilix.module_main.R;

public abstract class ModuleMainLayoutTabItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final RTextView tabText;

  /**
   * tabIcon and tabText are stored exactly as received, so their order in the call must match the
   * parameters.
   */
  protected ModuleMainLayoutTabItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView tabIcon, RTextView tabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIcon = tabIcon;
    this.tabText = tabText;
  }

  @NonNull
  public static ModuleMainLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null, and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; with false, root only
    // supplies layout params.
    return ViewDataBinding.<ModuleMainLayoutTabItemBinding>inflateInternal(inflater, R.layout.module_main_layout_tab_item, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached and without a parent, so the caller must add the root view.
    return ViewDataBinding.<ModuleMainLayoutTabItemBinding>inflateInternal(inflater, R.layout.module_main_layout_tab_item, null, false, component);
  }

  public static ModuleMainLayoutTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainLayoutTabItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the tab item layout.
    return (ModuleMainLayoutTabItemBinding)bind(component, view, R.layout.module_main_layout_tab_item);
  }
}
