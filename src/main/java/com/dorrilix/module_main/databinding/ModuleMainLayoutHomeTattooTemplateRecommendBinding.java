/*
 * Declares the binding type for the home tattoo-template recommendation layout and exposes its
 * RecyclerView and title TextView as public final fields. The static inflate methods create the
 * layout, and bind wraps a view already inflated from it. The shorter overloads pass the default
 * binding component to the deprecated ones that take it explicitly. This class declares no
 * bindable variables.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrilix.module_main.R;

public abstract class ModuleMainLayoutHomeTattooTemplateRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView tattooTemplateRecommend;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the two views are stored as given.
   */
  protected ModuleMainLayoutHomeTattooTemplateRecommendBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RecyclerView tattooTemplateRecommend, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tattooTemplateRecommend = tattooTemplateRecommend;
    this.title = title;
  }

  @NonNull
  public static ModuleMainLayoutHomeTattooTemplateRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutHomeTattooTemplateRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root. With a null root nothing is
    // attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.module_main_layout_home_tattoo_template_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainLayoutHomeTattooTemplateRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainLayoutHomeTattooTemplateRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<ModuleMainLayoutHomeTattooTemplateRecommendBinding>inflateInternal(inflater, R.layout.module_main_layout_home_tattoo_template_recommend, null, false, component);
  }

  public static ModuleMainLayoutHomeTattooTemplateRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainLayoutHomeTattooTemplateRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should come from this layout, because the result is cast to this binding type.
    return (ModuleMainLayoutHomeTattooTemplateRecommendBinding)bind(component, view, R.layout.module_main_layout_home_tattoo_template_recommend);
  }
}
