/*
 * Gives typed access to the comment count TextView in the tattoo detail counts layout. The layout
 * declares no bindable variables, so the handle only holds that one view. Its factory methods
 * either inflate the layout or attach to an existing view. Any text for the count has to be set
 * directly on commentNum.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.R;

public abstract class ModuleTattooShowLayoutTattooDetailNumsBinding extends ViewDataBinding {
  /**
   * Assigned once from the mapped views in the constructor and never replaced. It is the only view
   * this handle exposes.
   */
  @NonNull
  public final TextView commentNum;

  protected ModuleTattooShowLayoutTattooDetailNumsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commentNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentNum = commentNum;
  }

  @NonNull
  public static ModuleTattooShowLayoutTattooDetailNumsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component. attachToRoot decides whether the inflated root
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleTattooShowLayoutTattooDetailNumsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowLayoutTattooDetailNumsBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_tattoo_detail_nums, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutTattooDetailNumsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleTattooShowLayoutTattooDetailNumsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ModuleTattooShowLayoutTattooDetailNumsBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_tattoo_detail_nums, null, false, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutTattooDetailNumsBinding bind(@NonNull View view) {
    // Binding an already inflated view skips inflation but yields the same typed handle as
    // inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleTattooShowLayoutTattooDetailNumsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when the library maps this layout id to the counts binding.
    return (ModuleTattooShowLayoutTattooDetailNumsBinding)bind(component, view, R.layout.module_tattoo_show_layout_tattoo_detail_nums);
  }
}
