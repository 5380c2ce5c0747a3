/*
 * Entry point for binding the picture details layout, whose binding holds no view fields or
 * variables of its own. Each static inflate or bind method routes through the data binding runtime
 * with that layout's resource id. Callers reach the views only through the root view that the base
 * class keeps.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.R;

public abstract class ModuleTattooShowLayoutPicDetailsBinding extends ViewDataBinding {
  /**
   * Only the root and the observable field count reach the base class; no child views are stored.
   */
  protected ModuleTattooShowLayoutPicDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ModuleTattooShowLayoutPicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutPicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowLayoutPicDetailsBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_pic_details, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutPicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutPicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the inflated tree detached for the caller to
    // add.
    return ViewDataBinding.<ModuleTattooShowLayoutPicDetailsBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_pic_details, null, false, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutPicDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutPicDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime picks the binding class by the layout id passed here before the result is cast.
    return (ModuleTattooShowLayoutPicDetailsBinding)bind(component, view, R.layout.module_tattoo_show_layout_pic_details);
  }
}
