/*
 * Gives typed access to the two views of the home banner layout: the banner carousel and its page
 * indicator. The static inflate methods build the view tree from
 * R.layout.module_main_layout_home_banner, and bind wraps a tree that is already inflated. Both
 * routes end in ViewDataBinding, which creates the concrete subclass, and that subclass fills the
 * two final fields through the protected constructor. The layout declares no variables, so once
 * built the binding holds no state beyond these view references.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import com.dorrilix.module_main.ui.home.HomeBannerIndicator;
import com.dorrilix.module_main.R;

/**
 * Binding of the home page's top banner (included by module_main_fragment_home as topBanner).
 * HomeFragment gives the banner its adapter and data, and bannerIndicator as its indicator.
 */
public abstract class ModuleMainLayoutHomeBannerBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor, so it points at the same banner view for the whole life of
   * the binding.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final HomeBannerIndicator bannerIndicator;

  /**
   * The subclass passes views it has already found in the inflated tree. The local field count
   * goes straight to ViewDataBinding and is 0 here because nothing in the layout is observed.
   */
  protected ModuleMainLayoutHomeBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, HomeBannerIndicator bannerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
  }

  @NonNull
  public static ModuleMainLayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. Root and attachToRoot follow LayoutInflater rules:
    // root supplies layout params, and when attachToRoot is true, root also receives the inflated
    // view as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMainLayoutHomeBannerBinding>inflateInternal(inflater, R.layout.module_main_layout_home_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainLayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no layout params until
    // it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleMainLayoutHomeBannerBinding>inflateInternal(inflater, R.layout.module_main_layout_home_banner, null, false, component);
  }

  public static ModuleMainLayoutHomeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainLayoutHomeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up against this layout's id, then casts the result to this binding type.
    return (ModuleMainLayoutHomeBannerBinding)bind(component, view, R.layout.module_main_layout_home_banner);
  }
}
