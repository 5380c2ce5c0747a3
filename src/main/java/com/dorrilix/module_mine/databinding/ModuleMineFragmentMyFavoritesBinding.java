/*
 * Declares the data-binding handle for the favorites fragment layout: a background LinearLayout, a
 * RecyclerView and a SyzRefreshLayout, held in final fields that a subclass constructor fills.
 * Instances come from static factories. The inflate overloads reach inflateInternal with this
 * layout id, and the bind overloads reach ViewDataBinding.bind. Each non-deprecated overload first
 * supplies DataBindingUtil's default component.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrilix.framework.view.SyzRefreshLayout;
import com.dorrilix.module_mine.R;

public abstract class ModuleMineFragmentMyFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMyFavoritesBg;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SyzRefreshLayout syzRefreshLayout;

  /**
   * The subclass passes the views already resolved, in the order background, list, refresh layout;
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ModuleMineFragmentMyFavoritesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llMyFavoritesBg, RecyclerView rvContent,
      SyzRefreshLayout syzRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMyFavoritesBg = llMyFavoritesBg;
    this.rvContent = rvContent;
    this.syzRefreshLayout = syzRefreshLayout;
  }

  /**
   * root provides layout parameters, but the tree is added to it only if attachToRoot is true.
   */
  @NonNull
  public static ModuleMineFragmentMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineFragmentMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads let a caller pick the binding component instead of the default.
    return ViewDataBinding.<ModuleMineFragmentMyFavoritesBinding>inflateInternal(inflater, R.layout.module_mine_fragment_my_favorites, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root.
   */
  @NonNull
  public static ModuleMineFragmentMyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineFragmentMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleMineFragmentMyFavoritesBinding>inflateInternal(inflater, R.layout.module_mine_fragment_my_favorites, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ModuleMineFragmentMyFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineFragmentMyFavoritesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the framework to resolve this layout id to this binding type.
    return (ModuleMineFragmentMyFavoritesBinding)bind(component, view, R.layout.module_mine_fragment_my_favorites);
  }
}
