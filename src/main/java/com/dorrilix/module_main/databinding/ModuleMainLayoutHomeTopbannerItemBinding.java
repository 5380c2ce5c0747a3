/*
 * Ties the top-banner item layout to one HomeAdvertBean and gives callers several ways to create
 * or attach that binding. Every inflate and bind overload ends at the same layout resource; the
 * shorter ones fill in DataBindingUtil's default component, and the longer, deprecated ones take a
 * component explicitly. The advert is kept in mAdvert and read here, while storing a new one is
 * left to the abstract setAdvert in a subclass.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.R;
import com.dorrilix.module_main.bean.HomeAdvertBean;

public abstract class ModuleMainLayoutHomeTopbannerItemBinding extends ViewDataBinding {
  @Bindable
  protected HomeAdvertBean mAdvert;

  protected ModuleMainLayoutHomeTopbannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdvert(@Nullable HomeAdvertBean advert);

  @Nullable
  public HomeAdvertBean getAdvert() {
    return mAdvert;
  }

  @NonNull
  public static ModuleMainLayoutHomeTopbannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null; the four-argument overload
    // accepts a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutHomeTopbannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; with false, root only
    // supplies layout params.
    return ViewDataBinding.<ModuleMainLayoutHomeTopbannerItemBinding>inflateInternal(inflater, R.layout.module_main_layout_home_topbanner_item, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainLayoutHomeTopbannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutHomeTopbannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<ModuleMainLayoutHomeTopbannerItemBinding>inflateInternal(inflater, R.layout.module_main_layout_home_topbanner_item, null, false, component);
  }

  public static ModuleMainLayoutHomeTopbannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainLayoutHomeTopbannerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the top-banner item layout, the resource id passed to
    // bind.
    return (ModuleMainLayoutHomeTopbannerItemBinding)bind(component, view, R.layout.module_main_layout_home_topbanner_item);
  }
}
