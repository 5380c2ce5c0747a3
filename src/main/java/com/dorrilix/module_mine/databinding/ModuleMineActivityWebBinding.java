/*
 * Base type for a data binding over the module_mine_activity_web layout, holding three view
 * references that a concrete subclass fills in from its mapped view array. The static inflate
 * overloads pass the layout id to ViewDataBinding.inflateInternal, and the bind overloads pass an
 * existing view to ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.framework.view.CustomTitleBar;
import com.dorrilix.module_mine.R;

public abstract class ModuleMineActivityWebBinding extends ViewDataBinding {
  /**
   * Root LinearLayout of the layout; the Impl fills it from slot 0 of its mapped array.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final LinearLayout webContainer;

  /**
   * super must run first so ViewDataBinding records the root and the observed-field count; the
   * Impl passes 0 because nothing in this layout is observed.
   */
  protected ModuleMineActivityWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout content, CustomTitleBar ctbTitle,
      LinearLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ctbTitle = ctbTitle;
    this.webContainer = webContainer;
  }

  @NonNull
  public static ModuleMineActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineActivityWebBinding>inflateInternal(inflater, R.layout.module_mine_activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back unattached.
    return ViewDataBinding.<ModuleMineActivityWebBinding>inflateInternal(inflater, R.layout.module_mine_activity_web, null, false, component);
  }

  public static ModuleMineActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleMineActivityWebBinding)bind(component, view, R.layout.module_mine_activity_web);
  }
}
