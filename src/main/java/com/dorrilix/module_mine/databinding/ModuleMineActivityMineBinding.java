/*
 * Typed handle for the module_mine_activity_mine layout, exposing its single Button and static
 * inflate and bind entry points. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the overloads that take one. Those hand the layout id to
 * ViewDataBinding, which builds the concrete binding for it.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.R;

public abstract class ModuleMineActivityMineBinding extends ViewDataBinding {
  @NonNull
  public final Button fragmentMine;

  /**
   * The concrete binding calls this with the button it already found in the inflated tree; the
   * field is final, so it stays fixed for the binding's lifetime.
   */
  protected ModuleMineActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button fragmentMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMine = fragmentMine;
  }

  @NonNull
  public static ModuleMineActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for this layout id.
    return ViewDataBinding.<ModuleMineActivityMineBinding>inflateInternal(inflater, R.layout.module_mine_activity_mine, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view comes back detached and without parent layout
    // params, so the caller must add it to a hierarchy.
    return ViewDataBinding.<ModuleMineActivityMineBinding>inflateInternal(inflater, R.layout.module_mine_activity_mine, null, false, component);
  }

  public static ModuleMineActivityMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineActivityMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a module_mine_activity_mine layout, since bind
    // looks the binding up by that layout id.
    return (ModuleMineActivityMineBinding)bind(component, view, R.layout.module_mine_activity_mine);
  }
}
