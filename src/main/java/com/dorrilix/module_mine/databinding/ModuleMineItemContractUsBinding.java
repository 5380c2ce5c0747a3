/*
 * Declares the typed handle for the contact item layout: two image views, a relative layout row,
 * two text views and a bottom line view, all fixed at construction, plus a bindable item of type
 * ContractUsResp. The concrete class implements setItem and fills only the two text views from the
 * item. The other views are left alone by the binding and are reached through these fields.
 * inflate creates the views from module_mine_item_contract_us, and bind attaches to views already
 * inflated; each falls back to DataBindingUtil's default component when none is passed.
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
 * Holds the views of module_mine_item_contract_us that carry an id, and its variables item.
 */
public abstract class ModuleMineItemContractUsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivArrowRight;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.RelativeLayout rlItem;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.view.View vBottomLine;

  /**
   * Written only by the concrete setItem; getItem returns this value, which is null until an item
   * is set.
   */
  @Bindable
  protected com.dorrilix.module_mine.net.resp.ContractUsResp mItem;

  /**
   * The parameters follow field name order, not layout order, so the concrete class passes its
   * slots out of sequence.
   */
  protected ModuleMineItemContractUsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivArrowRight, android.widget.ImageView ivIcon, android.widget.RelativeLayout rlItem, android.widget.TextView tvContent, android.widget.TextView tvTitle, android.view.View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowRight = ivArrowRight;
    this.ivIcon = ivIcon;
    this.rlItem = rlItem;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
  }

  public abstract void setItem(@Nullable com.dorrilix.module_mine.net.resp.ContractUsResp item);

  @Nullable
  public com.dorrilix.module_mine.net.resp.ContractUsResp getItem() {
    return mItem;
  }

  /**
   * attachToRoot true adds the inflated root to root; false with a non-null root uses root only
   * for layout parameters.
   */
  @NonNull
  public static ModuleMineItemContractUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemContractUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineItemContractUsBinding>inflateInternal(inflater, R.layout.module_mine_item_contract_us, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent, so the root element's layout parameters have nothing to resolve
   * against.
   */
  @NonNull
  public static ModuleMineItemContractUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemContractUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineItemContractUsBinding>inflateInternal(inflater, R.layout.module_mine_item_contract_us, null, false, component);
  }

  /**
   * The view must come from module_mine_item_contract_us, and the result is cast to this type.
   */
  public static ModuleMineItemContractUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemContractUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleMineItemContractUsBinding)bind(component, view, R.layout.module_mine_item_contract_us);
  }
}
