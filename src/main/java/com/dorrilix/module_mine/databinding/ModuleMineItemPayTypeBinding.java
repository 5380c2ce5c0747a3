/*
 * Declares the typed binding for a payment-type row: an icon, the RelativeLayout root, a selection
 * TextView and a title TextView, plus one bindable PayTypesBean item. The static inflate and bind
 * methods pass this layout to the data binding runtime, which returns the concrete subclass. The
 * plain overloads fill in DataBindingUtil's default component. Reading the item goes through
 * getItem, and writing it through the abstract setItem that the subclass implements.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.R;

/**
 * Holds the views of module_mine_item_pay_type that carry an id, and its variables item.
 */
public abstract class ModuleMineItemPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPayType;

  @NonNull
  public final android.widget.RelativeLayout rlItem;

  @NonNull
  public final android.widget.TextView tvSelected;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Null until the subclass's setItem stores a bean.
   */
  @Bindable
  protected com.dorrilix.module_mine.dialog.PayTypesBean mItem;

  /**
   * Views arrive from the subclass already located; rlItem is the layout root itself.
   */
  protected ModuleMineItemPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivPayType, android.widget.RelativeLayout rlItem, android.widget.TextView tvSelected, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPayType = ivPayType;
    this.rlItem = rlItem;
    this.tvSelected = tvSelected;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable com.dorrilix.module_mine.dialog.PayTypesBean item);

  @Nullable
  public com.dorrilix.module_mine.dialog.PayTypesBean getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleMineItemPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component from DataBindingUtil, null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only if attachToRoot is true, and returns the binding matching this layout
    // id.
    return ViewDataBinding.<ModuleMineItemPayTypeBinding>inflateInternal(inflater, R.layout.module_mine_item_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With root null and attachToRoot false, the caller must add the returned view to a parent.
    return ViewDataBinding.<ModuleMineItemPayTypeBinding>inflateInternal(inflater, R.layout.module_mine_item_pay_type, null, false, component);
  }

  public static ModuleMineItemPayTypeBinding bind(@NonNull View view) {
    // Binds an already inflated root of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemPayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of module_mine_item_pay_type, otherwise the returned binding is not of
    // this type and the cast fails.
    return (ModuleMineItemPayTypeBinding)bind(component, view, R.layout.module_mine_item_pay_type);
  }
}
