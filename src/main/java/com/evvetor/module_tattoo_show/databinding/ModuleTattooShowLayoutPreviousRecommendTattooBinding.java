/*
 * Gives typed access to the two views of the previous recommended tattoo layout: an RTextView
 * named ivFinish and a MyRefreshRecyclerView named rvfTattoo. The static inflate and bind methods
 * hand the layout's resource id to the data binding runtime. The runtime creates the concrete
 * subclass and passes both views to the protected constructor.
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
import com.evvetor.module_tattoo_show.ui.MyRefreshRecyclerView;
import com.ruffian.library.widget.RTextView;

public abstract class ModuleTattooShowLayoutPreviousRecommendTattooBinding extends ViewDataBinding {
  @NonNull
  public final RTextView ivFinish;

  @NonNull
  public final MyRefreshRecyclerView rvfTattoo;

  /**
   * Both views arrive already found in the inflated tree and are stored once in final fields.
   */
  protected ModuleTattooShowLayoutPreviousRecommendTattooBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RTextView ivFinish, MyRefreshRecyclerView rvfTattoo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFinish = ivFinish;
    this.rvfTattoo = rvfTattoo;
  }

  @NonNull
  public static ModuleTattooShowLayoutPreviousRecommendTattooBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot true, the tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutPreviousRecommendTattooBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowLayoutPreviousRecommendTattooBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_previous_recommend_tattoo, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutPreviousRecommendTattooBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutPreviousRecommendTattooBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned tree is detached until the caller
    // adds it.
    return ViewDataBinding.<ModuleTattooShowLayoutPreviousRecommendTattooBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_previous_recommend_tattoo, null, false, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutPreviousRecommendTattooBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutPreviousRecommendTattooBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime finds the binding class from the layout id passed here, and then the result is
    // cast.
    return (ModuleTattooShowLayoutPreviousRecommendTattooBinding)bind(component, view, R.layout.module_tattoo_show_layout_previous_recommend_tattoo);
  }
}
