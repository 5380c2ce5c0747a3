/*
 * Gives typed access to a RecyclerView and a SyzRefreshLayout from the
 * module_main_fragment_template_content layout, along with inflate and bind factories. The short
 * overloads take the default component from DataBindingUtil and forward to the deprecated
 * versions, which pass this layout's resource id to ViewDataBinding. Both fields are set once, in
 * the protected constructor that a concrete subclass calls with the located views.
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

public abstract class ModuleMainFragmentTemplateContentBinding extends ViewDataBinding {
  /**
   * The content list; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SyzRefreshLayout syzRefreshLayout;

  /**
   * Assigns the two views exactly as passed; both fields are final.
   */
  protected ModuleMainFragmentTemplateContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContent, SyzRefreshLayout syzRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.syzRefreshLayout = syzRefreshLayout;
  }

  @NonNull
  public static ModuleMainFragmentTemplateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainFragmentTemplateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMainFragmentTemplateContentBinding>inflateInternal(inflater, R.layout.module_main_fragment_template_content, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainFragmentTemplateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainFragmentTemplateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached.
    return ViewDataBinding.<ModuleMainFragmentTemplateContentBinding>inflateInternal(inflater, R.layout.module_main_fragment_template_content, null, false, component);
  }

  public static ModuleMainFragmentTemplateContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainFragmentTemplateContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts after binding, so it works only on a view inflated from
    // module_main_fragment_template_content.
    return (ModuleMainFragmentTemplateContentBinding)bind(component, view, R.layout.module_main_fragment_template_content);
  }
}
