/*
 * Declares the binding for the my-PDF fragment layout: a refresh layout at the root, a
 * RecyclerView for content and the nested binding of the included empty-state view. It has no
 * bindable variables, so the class only carries view references and factories. The static inflate
 * and bind overloads delegate to inflateInternal or the base bind lookup with
 * R.layout.module_main_layout_fragment_my_pdf, using DataBindingUtil's default component unless
 * one is given.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrilix.framework.view.SyzRefreshLayout;
import com.dorrilix.module_main.R;

public abstract class ModuleMainLayoutFragmentMyPdfBinding extends ViewDataBinding {
  /**
   * Binding of the included empty-state layout, so its image and root are reached through this
   * object rather than by id lookups.
   */
  @NonNull
  public final ModuleMainLayoutFileEmptyViewBinding inEmpty;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SyzRefreshLayout syzRefreshLayout;

  protected ModuleMainLayoutFragmentMyPdfBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ModuleMainLayoutFileEmptyViewBinding inEmpty, RecyclerView rvContent,
      SyzRefreshLayout syzRefreshLayout) {
    // View references are fixed at construction; the subclass finds them and passes them in this
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.inEmpty = inEmpty;
    this.rvContent = rvContent;
    this.syzRefreshLayout = syzRefreshLayout;
  }

  @NonNull
  public static ModuleMainLayoutFragmentMyPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutFragmentMyPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMainLayoutFragmentMyPdfBinding>inflateInternal(inflater, R.layout.module_main_layout_fragment_my_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainLayoutFragmentMyPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutFragmentMyPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ModuleMainLayoutFragmentMyPdfBinding>inflateInternal(inflater, R.layout.module_main_layout_fragment_my_pdf, null, false, component);
  }

  public static ModuleMainLayoutFragmentMyPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainLayoutFragmentMyPdfBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id through the base class and casts it to this type.
    return (ModuleMainLayoutFragmentMyPdfBinding)bind(component, view, R.layout.module_main_layout_fragment_my_pdf);
  }
}
