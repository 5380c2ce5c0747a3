/*
 * Declares the views and the one bindable value of a bottom function row: an icon, a description
 * text and a BottomFuncInfoBean item. Subclasses implement setItem, which decides how the item
 * reaches the views, and this class keeps the item for getItem. The inflate and bind helpers use
 * the default component when none is given.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.R;
import com.dorrilix.module_main.ui.mine.BottomFuncInfoBean;

public abstract class ModuleMainItemMineBottomFuncBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDes;

  /**
   * The row's current item, null until setItem is called and allowed to be set back to null.
   */
  @Bindable
  protected BottomFuncInfoBean mItem;

  protected ModuleMainItemMineBottomFuncBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
  }

  /**
   * Left to subclasses, which choose how the item reaches ivIcon and tvDes.
   */
  public abstract void setItem(@Nullable BottomFuncInfoBean item);

  @Nullable
  public BottomFuncInfoBean getItem() {
    // Returns the reference as last stored, without reading the views.
    return mItem;
  }

  @NonNull
  public static ModuleMainItemMineBottomFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleMainItemMineBottomFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ModuleMainItemMineBottomFuncBinding>inflateInternal(inflater, R.layout.module_main_item_mine_bottom_func, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainItemMineBottomFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleMainItemMineBottomFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<ModuleMainItemMineBottomFuncBinding>inflateInternal(inflater, R.layout.module_main_item_mine_bottom_func, null, false, component);
  }

  public static ModuleMainItemMineBottomFuncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainItemMineBottomFuncBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from the bottom function row layout.
    return (ModuleMainItemMineBottomFuncBinding)bind(component, view, R.layout.module_main_item_mine_bottom_func);
  }
}
