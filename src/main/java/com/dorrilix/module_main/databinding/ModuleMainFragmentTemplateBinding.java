/*
 * Holds typed references to five views of the module_main_fragment_template layout and provides
 * inflate and bind entry points for it. The five views are a RelativeLayout search container, two
 * ImageViews, a TabLayout and a ViewPager2. The convenience overloads pass DataBindingUtil's
 * default component to the deprecated component-taking ones, which call ViewDataBinding with this
 * layout's resource id. A concrete subclass constructs the object and passes in the views it
 * located. The fields are final and marked non-null, so each one is set exactly once.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorrilix.module_main.R;

public abstract class ModuleMainFragmentTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clSearch;

  @NonNull
  public final ImageView ivCollectRecord;

  @NonNull
  public final ImageView llSearch;

  /**
   * The tab strip and the pager are separate fields; nothing in this class links the tabs to the
   * pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each view in the field of the same name. The references cannot change after
   * construction.
   */
  protected ModuleMainFragmentTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout clSearch, ImageView ivCollectRecord, ImageView llSearch,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.ivCollectRecord = ivCollectRecord;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ModuleMainFragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainFragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMainFragmentTemplateBinding>inflateInternal(inflater, R.layout.module_main_fragment_template, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainFragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainFragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate: the returned root is detached, and the caller must add it to a
    // container.
    return ViewDataBinding.<ModuleMainFragmentTemplateBinding>inflateInternal(inflater, R.layout.module_main_fragment_template, null, false, component);
  }

  public static ModuleMainFragmentTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainFragmentTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result; the view must be the root of module_main_fragment_template.
    return (ModuleMainFragmentTemplateBinding)bind(component, view, R.layout.module_main_fragment_template);
  }
}
