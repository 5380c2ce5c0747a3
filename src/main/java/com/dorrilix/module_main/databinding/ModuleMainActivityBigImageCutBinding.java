/*
 * Declares typed handles to the views of the module_main_activity_big_image_cut layout, along with
 * static ways to obtain them: inflate builds a fresh view tree and bind wraps a tree that is
 * already inflated. The shorter inflate and bind overloads fill in DataBindingUtil's default
 * component and pass on to the deprecated overloads. Those overloads hand this layout's resource
 * id to the ViewDataBinding helpers, which build the concrete subclass. The fields are final and
 * assigned once in the constructor, so they stay tied to the views found when the binding was
 * created.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrilix.framework.view.CustomTitleBar;
import com.dorrilix.module_main.R;

public abstract class ModuleMainActivityBigImageCutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final TextView keyCustom;

  @NonNull
  public final TextView keyRecommend;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final RecyclerView rvCustom;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvConfirm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * view arguments are stored as they arrive, so the subclass must pass them in exactly this
   * parameter order.
   */
  protected ModuleMainActivityBigImageCutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, CustomTitleBar ctbTitle, TextView keyCustom,
      TextView keyRecommend, NestedScrollView ns, RecyclerView rvCustom,
      RecyclerView rvRecommend, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ctbTitle = ctbTitle;
    this.keyCustom = keyCustom;
    this.keyRecommend = keyRecommend;
    this.ns = ns;
    this.rvCustom = rvCustom;
    this.rvRecommend = rvRecommend;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and stays
   * detached until the caller adds it or sets it as content.
   */
  @NonNull
  public static ModuleMainActivityBigImageCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout params, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ModuleMainActivityBigImageCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainActivityBigImageCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMainActivityBigImageCutBinding>inflateInternal(inflater, R.layout.module_main_activity_big_image_cut, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleMainActivityBigImageCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleMainActivityBigImageCutBinding>inflateInternal(inflater, R.layout.module_main_activity_big_image_cut, null, false, component);
  }

  public static ModuleMainActivityBigImageCutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainActivityBigImageCutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id. The cast assumes
    // the view really was inflated from that layout.
    return (ModuleMainActivityBigImageCutBinding)bind(component, view, R.layout.module_main_activity_big_image_cut);
  }
}
