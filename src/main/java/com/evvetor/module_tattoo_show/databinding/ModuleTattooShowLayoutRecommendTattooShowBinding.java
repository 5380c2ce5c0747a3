/*
 * Gives typed access to four views of the recommended tattoo show layout and to one bindable
 * TattooShow variable. The static inflate and bind methods pass the layout's resource id to the
 * data binding runtime, which builds the concrete subclass. That subclass supplies setTattooShow.
 * getTattooShow returns whatever mTattooShow holds, which is null until a value is stored.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.dorrilix.lib_common.bean.TattooShow;

public abstract class ModuleTattooShowLayoutRecommendTattooShowBinding extends ViewDataBinding {
  @NonNull
  public final RImageView ivUserImg;

  @NonNull
  public final TextView previousRecommend7;

  @NonNull
  public final RConstraintLayout rlRecommend;

  @NonNull
  public final TextView tvDate;

  @Bindable
  protected TattooShow mTattooShow;

  /**
   * The views come in already found in the tree. The variable is not set here and starts as null.
   */
  protected ModuleTattooShowLayoutRecommendTattooShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RImageView ivUserImg, TextView previousRecommend7,
      RConstraintLayout rlRecommend, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserImg = ivUserImg;
    this.previousRecommend7 = previousRecommend7;
    this.rlRecommend = rlRecommend;
    this.tvDate = tvDate;
  }

  /**
   * Abstract, so the concrete subclass decides how a new value is stored and applied; the
   * parameter accepts null.
   */
  public abstract void setTattooShow(@Nullable TattooShow tattooShow);

  @Nullable
  public TattooShow getTattooShow() {
    return mTattooShow;
  }

  @NonNull
  public static ModuleTattooShowLayoutRecommendTattooShowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot true, the new tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutRecommendTattooShowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowLayoutRecommendTattooShowBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_recommend_tattoo_show, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutRecommendTattooShowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutRecommendTattooShowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the tree stays detached until the caller adds it.
    return ViewDataBinding.<ModuleTattooShowLayoutRecommendTattooShowBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_recommend_tattoo_show, null, false, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutRecommendTattooShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutRecommendTattooShowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime selects the binding class from the layout id passed here, and the result is cast
    // to this type.
    return (ModuleTattooShowLayoutRecommendTattooShowBinding)bind(component, view, R.layout.module_tattoo_show_layout_recommend_tattoo_show);
  }
}
