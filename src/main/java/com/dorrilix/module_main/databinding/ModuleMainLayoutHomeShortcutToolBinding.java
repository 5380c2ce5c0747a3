/*
 * Exposes the shortcut section's RecyclerView of pages and the LinearLayout that holds its
 * indicator as final fields. Inflate and bind calls both route through ViewDataBinding with
 * R.layout.module_main_layout_home_shortcut_tool, which builds the concrete subclass. That
 * subclass pulls both views out of its slot array and passes them here in constructor parameter
 * order. After construction the binding holds no state beyond these two references.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.R;

/**
 * Binding of the home page's shortcut pages (included as inShortcut). HomeFragment pages
 * vpShortcutTool horizontally and marks the dot of the shown page in llIndicator, one child per
 * page.
 */
public abstract class ModuleMainLayoutHomeShortcutToolBinding extends ViewDataBinding {
  /**
   * Receives slot 2 of the mapped views even though it is the first constructor parameter. Slot
   * order and parameter order differ, so a swap here would fail only at the cast, not at compile
   * time.
   */
  @NonNull
  public final LinearLayout llIndicator;

  /**
   * Receives slot 1, the view with id vp_shortcut_tool.
   */
  @NonNull
  public final RecyclerView vpShortcutTool;

  /**
   * Both views arrive already found in the inflated tree. The local field count is 0 because the
   * layout binds no observable data.
   */
  protected ModuleMainLayoutHomeShortcutToolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llIndicator, RecyclerView vpShortcutTool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llIndicator = llIndicator;
    this.vpShortcutTool = vpShortcutTool;
  }

  @NonNull
  public static ModuleMainLayoutHomeShortcutToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root and attachToRoot follow LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutHomeShortcutToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMainLayoutHomeShortcutToolBinding>inflateInternal(inflater, R.layout.module_main_layout_home_shortcut_tool, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainLayoutHomeShortcutToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutHomeShortcutToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the section root is returned detached.
    return ViewDataBinding.<ModuleMainLayoutHomeShortcutToolBinding>inflateInternal(inflater, R.layout.module_main_layout_home_shortcut_tool, null, false, component);
  }

  public static ModuleMainLayoutHomeShortcutToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainLayoutHomeShortcutToolBinding bind(@NonNull View view, @Nullable Object component) {
    // Matches the view against this layout's id, then casts the result.
    return (ModuleMainLayoutHomeShortcutToolBinding)bind(component, view, R.layout.module_main_layout_home_shortcut_tool);
  }
}
