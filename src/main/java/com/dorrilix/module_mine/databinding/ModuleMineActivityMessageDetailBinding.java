/*
 * Holds the three id'd views of the message detail layout: the title bar, a refresh layout and the
 * content list. Instances are made through the static inflate overloads, which resolve the layout
 * through ViewDataBinding, or through bind on a tree that was already inflated. The concrete
 * subclass then fills the final fields once through the protected constructor.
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
 * Holds the views of module_mine_activity_message_detail that carry an id.
 */
public abstract class ModuleMineActivityMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrilix.framework.view.CustomTitleBar ctbTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;

  /**
   * The Java name comes from the layout id syz_refresh_layout, as the subclass's slot table shows.
   */
  @NonNull
  public final com.dorrilix.framework.view.SyzRefreshLayout syzRefreshLayout;

  /**
   * Parameters follow field-name order, so rvContent is second even though it sits below the
   * refresh layout in the tree.
   */
  protected ModuleMineActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrilix.framework.view.CustomTitleBar ctbTitle, androidx.recyclerview.widget.RecyclerView rvContent, com.dorrilix.framework.view.SyzRefreshLayout syzRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbTitle = ctbTitle;
    this.rvContent = rvContent;
    this.syzRefreshLayout = syzRefreshLayout;
  }

  @NonNull
  public static ModuleMineActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the result is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Layout id plus component are all ViewDataBinding needs to inflate and pick the binding
    // class.
    return ViewDataBinding.<ModuleMineActivityMessageDetailBinding>inflateInternal(inflater, R.layout.module_mine_activity_message_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component form of the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root's layout parameters unresolved until the caller places it.
    return ViewDataBinding.<ModuleMineActivityMessageDetailBinding>inflateInternal(inflater, R.layout.module_mine_activity_message_detail, null, false, component);
  }

  public static ModuleMineActivityMessageDetailBinding bind(@NonNull View view) {
    // Same as the next method with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineActivityMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view was not inflated from this layout's binding.
    return (ModuleMineActivityMessageDetailBinding)bind(component, view, R.layout.module_mine_activity_message_detail);
  }
}
