/*
 * Gives typed access to the clBg, iv, tvDes and tvSize views of the big image cut list item
 * layout, plus one bindable BigImageCutItem. The item is written through the abstract
 * setBigImageCutData, so the concrete subclass decides how the views refresh. getBigImageCutData
 * returns whatever that setter last stored. The inflate and bind entry points all use the same
 * layout resource, and the non-deprecated ones supply DataBindingUtil's default component.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.R;
import com.dorrilix.module_main.bean.BigImageCutItem;

public abstract class ModuleMainBigImageCutAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSize;

  @Bindable
  protected BigImageCutItem mBigImageCutData;

  protected ModuleMainBigImageCutAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBg, ImageView iv, TextView tvDes, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.iv = iv;
    this.tvDes = tvDes;
    this.tvSize = tvSize;
  }

  /**
   * In this module's subclass, the value is stored, marked dirty and a rebind is requested; null
   * is accepted.
   */
  public abstract void setBigImageCutData(@Nullable BigImageCutItem bigImageCutData);

  @Nullable
  public BigImageCutItem getBigImageCutData() {
    // Null until a value has been set.
    return mBigImageCutData;
  }

  @NonNull
  public static ModuleMainBigImageCutAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainBigImageCutAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root must be non-null when attachToRoot is true.
    return ViewDataBinding.<ModuleMainBigImageCutAdapterBinding>inflateInternal(inflater, R.layout.module_main_big_image_cut_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainBigImageCutAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMainBigImageCutAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleMainBigImageCutAdapterBinding>inflateInternal(inflater, R.layout.module_main_big_image_cut_adapter, null, false, component);
  }

  public static ModuleMainBigImageCutAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainBigImageCutAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from this layout.
    return (ModuleMainBigImageCutAdapterBinding)bind(component, view, R.layout.module_main_big_image_cut_adapter);
  }
}
