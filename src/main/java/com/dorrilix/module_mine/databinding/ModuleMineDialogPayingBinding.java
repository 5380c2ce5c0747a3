/*
 * Declares the typed view fields of a paying dialog layout and the static ways to obtain a binding
 * for it. Each inflate and bind entry point without a component argument fills in
 * DataBindingUtil's default component and forwards to the overload that takes one. Those overloads
 * call ViewDataBinding's inflateInternal or bind with this layout's id, which picks the concrete
 * subclass and returns it cast to this type.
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
 * Holds the views of module_mine_dialog_paying that carry an id.
 */
public abstract class ModuleMineDialogPayingBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavLoading;

  @NonNull
  public final android.widget.TextView tvPayContent;

  /**
   * Protected so that only a subclass which has already located the two views can construct it;
   * the base receives the component, the root and the field count.
   */
  protected ModuleMineDialogPayingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView lavLoading, android.widget.TextView tvPayContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavLoading = lavLoading;
    this.tvPayContent = tvPayContent;
  }

  @NonNull
  public static ModuleMineDialogPayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineDialogPayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineDialogPayingBinding>inflateInternal(inflater, R.layout.module_mine_dialog_paying, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineDialogPayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineDialogPayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root stands alone.
    return ViewDataBinding.<ModuleMineDialogPayingBinding>inflateInternal(inflater, R.layout.module_mine_dialog_paying, null, false, component);
  }

  public static ModuleMineDialogPayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineDialogPayingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since the layout id given here
    // decides which binding is produced.
    return (ModuleMineDialogPayingBinding)bind(component, view, R.layout.module_mine_dialog_paying);
  }
}
