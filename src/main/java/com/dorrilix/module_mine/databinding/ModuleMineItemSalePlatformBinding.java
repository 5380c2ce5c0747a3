/*
 * Defines the typed holder for the sale-platform item layout: four views under a ConstraintLayout
 * root and a bindable InfoBean item. The static inflate and bind factories pass the layout id to
 * ViewDataBinding and return the concrete binding. That binding writes the item's name and other
 * text into tvContent and tvOthers. The overloads without a component forward to the deprecated
 * ones using DataBindingUtil's default component.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.R;
import com.dorrilix.module_mine.net.resp.InfoBean;

public abstract class ModuleMineItemSalePlatformBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOthers;

  /**
   * The InfoBean read during a rebind; it stays null until setItem, and a null item leaves both
   * text views given null.
   */
  @Bindable
  protected InfoBean mItem;

  /**
   * The argument order must match the Impl's slot casts: ivSelected is slot 3, rlItem slot 0,
   * tvContent slot 1, tvOthers slot 2.
   */
  protected ModuleMineItemSalePlatformBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSelected, ConstraintLayout rlItem, TextView tvContent,
      TextView tvOthers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
    this.rlItem = rlItem;
    this.tvContent = tvContent;
    this.tvOthers = tvOthers;
  }

  /**
   * Abstract; setVariable with BR.item routes here, and the Impl marks the item dirty and
   * schedules a rebind.
   */
  public abstract void setItem(@Nullable InfoBean item);

  @Nullable
  public InfoBean getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleMineItemSalePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemSalePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.module_mine_item_sale_platform under root, honoring
    // attachToRoot, and returns the binding attached to the new views.
    return ViewDataBinding.<ModuleMineItemSalePlatformBinding>inflateInternal(inflater, R.layout.module_mine_item_sale_platform, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineItemSalePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemSalePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached.
    return ViewDataBinding.<ModuleMineItemSalePlatformBinding>inflateInternal(inflater, R.layout.module_mine_item_sale_platform, null, false, component);
  }

  public static ModuleMineItemSalePlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemSalePlatformBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from module_mine_item_sale_platform.
    return (ModuleMineItemSalePlatformBinding)bind(component, view, R.layout.module_mine_item_sale_platform);
  }
}
