/*
 * Gives typed access to eight views of the first shortcut page: three RConstraintLayout containers
 * and five ImageViews. The static inflate methods build the tree from
 * R.layout.module_main_layout_home_shortcut_tool_item_first through ViewDataBinding, and bind
 * wraps a tree that already exists. In both cases the concrete binding finds each view and passes
 * it to the protected constructor, which stores it once in a final field.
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

/**
 * Holds the views of the first shortcut page that carry ids. The layout has no variables, so
 * these final references are its only state; MyShortCutAdapter routes clicks on rlAiTattoo,
 * itemPhoto and itemBigImageCut by id.
 */
public abstract class ModuleMainLayoutHomeShortcutToolItemFirstBinding extends ViewDataBinding {
  /**
   * Shares its type with itemPhoto and rlAiTattoo, so only the constructor argument position tells
   * the three apart.
   */
  @NonNull
  public final RConstraintLayout itemBigImageCut;

  @NonNull
  public final RConstraintLayout itemPhoto;

  /**
   * iv01, iv02, iv03, ivTag and ivTag01 all have type ImageView. A mix-up among them would still
   * type-check, so each one depends entirely on the subclass passing arguments in order.
   */
  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView iv02;

  @NonNull
  public final ImageView iv03;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTag01;

  @NonNull
  public final RConstraintLayout rlAiTattoo;

  /**
   * Parameters follow the alphabetical order of the field names, not their position in the layout.
   * Because types repeat, a subclass that swapped, for example, iv01 and iv02 would still compile
   * and bind the wrong views, so this order and the subclass's argument order must change
   * together.
   */
  protected ModuleMainLayoutHomeShortcutToolItemFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RConstraintLayout itemBigImageCut, RConstraintLayout itemPhoto, ImageView iv01, ImageView iv02, ImageView iv03, ImageView ivTag, ImageView ivTag01, RConstraintLayout rlAiTattoo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBigImageCut = itemBigImageCut;
    this.itemPhoto = itemPhoto;
    this.iv01 = iv01;
    this.iv02 = iv02;
    this.iv03 = iv03;
    this.ivTag = ivTag;
    this.ivTag01 = ivTag01;
    this.rlAiTattoo = rlAiTattoo;
  }

  @NonNull
  public static ModuleMainLayoutHomeShortcutToolItemFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root supplies layout params, and attachToRoot decides
    // whether the page is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutHomeShortcutToolItemFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMainLayoutHomeShortcutToolItemFirstBinding>inflateInternal(inflater, R.layout.module_main_layout_home_shortcut_tool_item_first, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainLayoutHomeShortcutToolItemFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutHomeShortcutToolItemFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the page comes back detached and without parent layout
    // params.
    return ViewDataBinding.<ModuleMainLayoutHomeShortcutToolItemFirstBinding>inflateInternal(inflater, R.layout.module_main_layout_home_shortcut_tool_item_first, null, false, component);
  }

  public static ModuleMainLayoutHomeShortcutToolItemFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainLayoutHomeShortcutToolItemFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the view against this layout's id, then casts the result to this binding type.
    return (ModuleMainLayoutHomeShortcutToolItemFirstBinding)bind(component, view, R.layout.module_main_layout_home_shortcut_tool_item_first);
  }
}
