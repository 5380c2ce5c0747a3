/*
 * Gives typed access to the single text view of the home tab layout. Static helpers either inflate
 * that layout or attach to an already inflated view. The overloads without a component fall
 * through to the ones that take one, passing the default component from DataBindingUtil.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.R;

public abstract class ModuleMainHomeTabBinding extends ViewDataBinding {
  /**
   * The tab's label view, taken from the layout when the binding is built.
   */
  @NonNull
  public final TextView tvTab;

  protected ModuleMainHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTab) {
    // The field count goes straight up to the data binding base; this class adds no observed
    // fields of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTab = tvTab;
  }

  @NonNull
  public static ModuleMainHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleMainHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the tab layout and builds its binding; with attachToRoot false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ModuleMainHomeTabBinding>inflateInternal(inflater, R.layout.module_main_home_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleMainHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no container layout parameters are applied to the inflated tab.
    return ViewDataBinding.<ModuleMainHomeTabBinding>inflateInternal(inflater, R.layout.module_main_home_tab, null, false, component);
  }

  public static ModuleMainHomeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainHomeTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from the tab layout.
    return (ModuleMainHomeTabBinding)bind(component, view, R.layout.module_main_home_tab);
  }
}
