/*
 * Declares the typed handle for the module_tattoo_show_fragment_layout_tattoo layout, whose one
 * view with an id, rvfTattoo, is held as a final field. Every static factory reaches the layout
 * through ViewDataBinding: it either inflates the layout fresh or attaches to a view already
 * inflated from it. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The concrete subclass
 * maps the views by id and hands the list view to the constructor.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.R;

/**
 * A tattoo-show list page (TattooShowFragment): the refreshable list of posts.
 */
public abstract class ModuleTattooShowFragmentLayoutTattooBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view mapped by id; being final, it keeps pointing at
   * the same list view for the life of the binding.
   */
  @NonNull
  public final com.evvetor.module_tattoo_show.ui.MyRefreshRecyclerView rvfTattoo;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the Impl passes 0
   * because the layout binds none.
   */
  protected ModuleTattooShowFragmentLayoutTattooBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evvetor.module_tattoo_show.ui.MyRefreshRecyclerView rvfTattoo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvfTattoo = rvfTattoo;
  }

  @NonNull
  public static ModuleTattooShowFragmentLayoutTattooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowFragmentLayoutTattooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params to the inflated view even when attachToRoot is false,
    // following the usual LayoutInflater rules.
    return ViewDataBinding.<ModuleTattooShowFragmentLayoutTattooBinding>inflateInternal(inflater, R.layout.module_tattoo_show_fragment_layout_tattoo, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowFragmentLayoutTattooBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowFragmentLayoutTattooBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root view comes back detached and
    // without parent layout params.
    return ViewDataBinding.<ModuleTattooShowFragmentLayoutTattooBinding>inflateInternal(inflater, R.layout.module_tattoo_show_fragment_layout_tattoo, null, false, component);
  }

  public static ModuleTattooShowFragmentLayoutTattooBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleTattooShowFragmentLayoutTattooBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a plain ViewDataBinding for a view inflated from this layout, so
    // the result is cast to this type.
    return (ModuleTattooShowFragmentLayoutTattooBinding)bind(component, view, R.layout.module_tattoo_show_fragment_layout_tattoo);
  }
}
