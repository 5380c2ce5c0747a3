/*
 * Binds the module_main_home_header_banner layout. It exposes a Banner widget from the
 * com.youth.banner library and three nested bindings typed for the choice, shortcut and tattoo
 * show recommend layouts. The views inside each nested section are read through that section's own
 * binding, not directly from this class. As in the other bindings, the short inflate and bind
 * overloads supply DataBindingUtil's default component and forward to the deprecated ones, which
 * pass this layout's id to ViewDataBinding.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.R;
import com.youth.banner.Banner;

public abstract class ModuleMainHomeHeaderBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * A binding object rather than a view: the views of this section are read through its own
   * fields.
   */
  @NonNull
  public final ModuleMainLayoutHomeChoiceModelBinding inChoice;

  @NonNull
  public final ModuleMainLayoutHomeShortcutToolBinding inShortcut;

  @NonNull
  public final ModuleMainLayoutHomeTattooShowRecommendBinding inTattooShowRecommend;

  /**
   * Stores the banner and the three nested bindings as given; all four fields are final and set
   * only here.
   */
  protected ModuleMainHomeHeaderBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, ModuleMainLayoutHomeChoiceModelBinding inChoice,
      ModuleMainLayoutHomeShortcutToolBinding inShortcut,
      ModuleMainLayoutHomeTattooShowRecommendBinding inTattooShowRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.inChoice = inChoice;
    this.inShortcut = inShortcut;
    this.inTattooShowRecommend = inTattooShowRecommend;
  }

  @NonNull
  public static ModuleMainHomeHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainHomeHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMainHomeHeaderBannerBinding>inflateInternal(inflater, R.layout.module_main_home_header_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainHomeHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainHomeHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root.
    return ViewDataBinding.<ModuleMainHomeHeaderBannerBinding>inflateInternal(inflater, R.layout.module_main_home_header_banner, null, false, component);
  }

  public static ModuleMainHomeHeaderBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainHomeHeaderBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Requires the root view of this layout; the result of the base bind is cast to this type.
    return (ModuleMainHomeHeaderBannerBinding)bind(component, view, R.layout.module_main_home_header_banner);
  }
}
