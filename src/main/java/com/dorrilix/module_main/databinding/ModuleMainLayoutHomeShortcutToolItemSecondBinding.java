/*
 * Declares the binding type for the second home shortcut tool item layout and exposes its five
 * views with ids as public final fields. Static factories either inflate that layout or bind an
 * existing view of it. The shorter entry points supply DataBindingUtil's default component and
 * delegate to the deprecated overloads that take an explicit component.
 * ModuleMainLayoutHomeShortcutToolItemSecondBindingImpl fills the fields through the protected
 * constructor.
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

import com.ruffian.library.widget.RConstraintLayout;
import com.dorrilix.module_main.R;

public abstract class ModuleMainLayoutHomeShortcutToolItemSecondBinding extends ViewDataBinding {
  @NonNull
  public final RConstraintLayout itemFile;

  @NonNull
  public final ImageView ivTag01;

  @NonNull
  public final ImageView ivTag02;

  @NonNull
  public final RConstraintLayout rlAiTattooCutout;

  @NonNull
  public final RConstraintLayout rlAiTattooFilter;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable fields it tracks.
   * Subclasses pass in views already resolved from the layout.
   */
  protected ModuleMainLayoutHomeShortcutToolItemSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RConstraintLayout itemFile, ImageView ivTag01, ImageView ivTag02,
      RConstraintLayout rlAiTattooCutout, RConstraintLayout rlAiTattooFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFile = itemFile;
    this.ivTag01 = ivTag01;
    this.ivTag02 = ivTag02;
    this.rlAiTattooCutout = rlAiTattooCutout;
    this.rlAiTattooFilter = rlAiTattooFilter;
  }

  @NonNull
  public static ModuleMainLayoutHomeShortcutToolItemSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutHomeShortcutToolItemSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The inflated root is added to root only when attachToRoot is true. With a null root there is
    // no parent to supply layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.module_main_layout_home_shortcut_tool_item_second, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainLayoutHomeShortcutToolItemSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutHomeShortcutToolItemSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ModuleMainLayoutHomeShortcutToolItemSecondBinding>inflateInternal(inflater, R.layout.module_main_layout_home_shortcut_tool_item_second, null, false, component);
  }

  public static ModuleMainLayoutHomeShortcutToolItemSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainLayoutHomeShortcutToolItemSecondBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the result is cast to this binding type.
    return (ModuleMainLayoutHomeShortcutToolItemSecondBinding)bind(component, view, R.layout.module_main_layout_home_shortcut_tool_item_second);
  }
}
