/*
 * Gives typed access to eight views of the personal activity details layout: two
 * ConstraintLayouts, a TextView, an ImageView, a SyzRefreshLayout, an RTextView and two
 * RecyclerViews. Every static inflate and bind method ends in the data binding runtime. The
 * runtime inflates or maps the layout by its resource id, builds the concrete subclass and passes
 * the views it found to the protected constructor. Callers then read the public final fields
 * instead of searching the tree for each view.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetor.module_tattoo_show.R;
import com.ruffian.library.widget.RTextView;
import com.dorrilix.framework.view.SyzRefreshLayout;

public abstract class ModuleTattooShowLayoutPersonalActivityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTool;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final ConstraintLayout inTopBar;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final SyzRefreshLayout refreshLayout;

  @NonNull
  public final RTextView rtSend;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvTattooDetail;

  /**
   * Subclasses pass in the views they located in the inflated tree. _localFieldCount tells the
   * base class how many observable fields it must track, and each view field is set once here and
   * stays fixed for the life of the binding.
   */
  protected ModuleTattooShowLayoutPersonalActivityDetailsBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout clTool, TextView commentNum,
      ConstraintLayout inTopBar, ImageView ivFinish, SyzRefreshLayout refreshLayout,
      RTextView rtSend, RecyclerView rvComment, RecyclerView rvTattooDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTool = clTool;
    this.commentNum = commentNum;
    this.inTopBar = inTopBar;
    this.ivFinish = ivFinish;
    this.refreshLayout = refreshLayout;
    this.rtSend = rtSend;
    this.rvComment = rvComment;
    this.rvTattooDetail = rvTattooDetail;
  }

  /**
   * Delegates with the default component from DataBindingUtil, so binding adapters registered
   * there are used. With attachToRoot true, the new tree is added to root.
   */
  @NonNull
  public static ModuleTattooShowLayoutPersonalActivityDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutPersonalActivityDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowLayoutPersonalActivityDetailsBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_personal_activity_details, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated tree stays detached, and the layout attributes on its root are
   * not turned into layout params.
   */
  @NonNull
  public static ModuleTattooShowLayoutPersonalActivityDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutPersonalActivityDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowLayoutPersonalActivityDetailsBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_personal_activity_details, null, false, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutPersonalActivityDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutPersonalActivityDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime resolves the binding class from the layout id passed here, and the result is
    // then cast to this type.
    return (ModuleTattooShowLayoutPersonalActivityDetailsBinding)bind(component, view, R.layout.module_tattoo_show_layout_personal_activity_details);
  }
}
