/*
 * Gives typed inflate and bind entry points for the module_main_fragment_qa layout. It exposes no
 * view fields, so callers reach the views only through getRoot. The overloads without a component
 * argument fill in DataBindingUtil's default component and forward to the deprecated ones, which
 * do the work through ViewDataBinding.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.R;

public abstract class ModuleMainFragmentQaBinding extends ViewDataBinding {
  /**
   * Protected, so only a concrete subclass can build it. The local field count tells the base
   * class how many observables to track.
   */
  protected ModuleMainFragmentQaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ModuleMainFragmentQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainFragmentQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMainFragmentQaBinding>inflateInternal(inflater, R.layout.module_main_fragment_qa, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainFragmentQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainFragmentQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller receives a detached root.
    return ViewDataBinding.<ModuleMainFragmentQaBinding>inflateInternal(inflater, R.layout.module_main_fragment_qa, null, false, component);
  }

  public static ModuleMainFragmentQaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainFragmentQaBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view; the cast assumes the view is the root of
    // module_main_fragment_qa.
    return (ModuleMainFragmentQaBinding)bind(component, view, R.layout.module_main_fragment_qa);
  }
}
