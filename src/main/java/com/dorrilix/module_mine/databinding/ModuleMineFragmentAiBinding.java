/*
 * Declares the data-binding handle for the AI fragment layout, exposing its RecyclerView and
 * SyzRefreshLayout as final fields that a subclass constructor fills. The static inflate overloads
 * end in ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in
 * ViewDataBinding.bind. Each non-deprecated overload first supplies DataBindingUtil's default
 * component, then delegates.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrilix.framework.view.SyzRefreshLayout;
import com.dorrilix.module_mine.R;

public abstract class ModuleMineFragmentAiBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SyzRefreshLayout syzRefreshLayout;

  /**
   * Protected, so only the concrete subclass builds it, passing views it has already resolved;
   * _localFieldCount is how many observable fields that subclass watches.
   */
  protected ModuleMineFragmentAiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContent, SyzRefreshLayout syzRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.syzRefreshLayout = syzRefreshLayout;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root, while root still shapes the
   * tree's layout parameters.
   */
  @NonNull
  public static ModuleMineFragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineFragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineFragmentAiBinding>inflateInternal(inflater, R.layout.module_mine_fragment_ai, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineFragmentAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineFragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout attributes have no container to apply to until a
    // caller adds the view.
    return ViewDataBinding.<ModuleMineFragmentAiBinding>inflateInternal(inflater, R.layout.module_mine_fragment_ai, null, false, component);
  }

  /**
   * Binds an already inflated view instead of creating a new tree.
   */
  public static ModuleMineFragmentAiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineFragmentAiBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the framework resolves for this layout id; the cast expects it to be
    // this type.
    return (ModuleMineFragmentAiBinding)bind(component, view, R.layout.module_mine_fragment_ai);
  }
}
