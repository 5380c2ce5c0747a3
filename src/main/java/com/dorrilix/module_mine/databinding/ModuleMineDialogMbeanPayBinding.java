/*
 * Base type for a data binding over the module_mine_dialog_mbean_pay layout that also carries one
 * bindable variable, an InAppProductBean item. A subclass constructor fills the view fields.
 * setItem is abstract, so the subclass decides how a new item is stored and what rebinding it
 * triggers, while getItem reads the shared mItem field. The static inflate and bind overloads
 * route through ViewDataBinding with this layout id, using DataBindingUtil.getDefaultComponent()
 * when no component is given.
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
import com.dorrilix.module_mine.entity.InAppProductBean;

public abstract class ModuleMineDialogMbeanPayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintBeans;

  @NonNull
  public final ImageView ivBeansIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBeansExcellMoney;

  @NonNull
  public final TextView tvBeansMoney;

  @NonNull
  public final TextView tvBeansSize;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected InAppProductBean mItem;

  /**
   * The subclass supplies the eight views in field order after the super call records the root and
   * the observed-field count.
   */
  protected ModuleMineDialogMbeanPayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintBeans, ImageView ivBeansIcon,
      ImageView ivClose, TextView tvBeansExcellMoney, TextView tvBeansMoney, TextView tvBeansSize,
      TextView tvPayment, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintBeans = constraintBeans;
    this.ivBeansIcon = ivBeansIcon;
    this.ivClose = ivClose;
    this.tvBeansExcellMoney = tvBeansExcellMoney;
    this.tvBeansMoney = tvBeansMoney;
    this.tvBeansSize = tvBeansSize;
    this.tvPayment = tvPayment;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null; what a null item does to the bound views is up to the implementing subclass.
   */
  public abstract void setItem(@Nullable InAppProductBean Item);

  @Nullable
  public InAppProductBean getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleMineDialogMbeanPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineDialogMbeanPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root while still returning this binding.
    return ViewDataBinding.<ModuleMineDialogMbeanPayBinding>inflateInternal(inflater, R.layout.module_mine_dialog_mbean_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineDialogMbeanPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineDialogMbeanPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleMineDialogMbeanPayBinding>inflateInternal(inflater, R.layout.module_mine_dialog_mbean_pay, null, false, component);
  }

  public static ModuleMineDialogMbeanPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineDialogMbeanPayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because ViewDataBinding.bind builds the binding registered for this layout
    // id.
    return (ModuleMineDialogMbeanPayBinding)bind(component, view, R.layout.module_mine_dialog_mbean_pay);
  }
}
