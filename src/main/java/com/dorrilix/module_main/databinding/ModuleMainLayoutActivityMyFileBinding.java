/*
 * Declares the twelve views of the my-file activity layout, among them a ViewPager2, several
 * RTextView and RConstraintLayout controls, images and plain text views. Two bindable values
 * belong to it: a LiveData Boolean named isManager and a click listener. Subclasses implement
 * their setters, and this class keeps the last values for the getters. Static helpers inflate the
 * layout or bind an existing view, using the default component when none is given.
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
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.dorrilix.module_main.R;

public abstract class ModuleMainLayoutActivityMyFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTag01;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed as RConstraintLayout, so callers get a container view rather than text; tvImport is the
   * same.
   */
  @NonNull
  public final RConstraintLayout tvDelete;

  /**
   * An ImageView, despite the tv prefix.
   */
  @NonNull
  public final ImageView tvFinish;

  @NonNull
  public final RConstraintLayout tvImport;

  @NonNull
  public final RTextView tvManager;

  @NonNull
  public final RTextView tvTag;

  @NonNull
  public final RTextView tvTag01;

  /**
   * Exposed for callers to attach an adapter; nothing here configures it.
   */
  @NonNull
  public final ViewPager2 vp2;

  /**
   * Holds the LiveData object itself, not its Boolean; null until setIsManager is called.
   */
  @Bindable
  protected MutableLiveData<Boolean> mIsManager;

  /**
   * The click listener for the layout, null until setClickHandler is called.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  protected ModuleMainLayoutActivityMyFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView centerTitle, ImageView ivTag, ImageView ivTag01,
      ConstraintLayout llTitle, TextView tvCancel, RConstraintLayout tvDelete, ImageView tvFinish,
      RConstraintLayout tvImport, RTextView tvManager, RTextView tvTag, RTextView tvTag01,
      ViewPager2 vp2) {
    // The field count tells the base how many observable fields to track; the view arguments are
    // stored exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTitle = centerTitle;
    this.ivTag = ivTag;
    this.ivTag01 = ivTag01;
    this.llTitle = llTitle;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvFinish = tvFinish;
    this.tvImport = tvImport;
    this.tvManager = tvManager;
    this.tvTag = tvTag;
    this.tvTag01 = tvTag01;
    this.vp2 = vp2;
  }

  public abstract void setIsManager(@Nullable MutableLiveData<Boolean> isManager);

  @Nullable
  public MutableLiveData<Boolean> getIsManager() {
    // Returns the stored LiveData holder; its getValue gives the current flag, which may itself be
    // null.
    return mIsManager;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ModuleMainLayoutActivityMyFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleMainLayoutActivityMyFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ModuleMainLayoutActivityMyFileBinding>inflateInternal(inflater, R.layout.module_main_layout_activity_my_file, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainLayoutActivityMyFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleMainLayoutActivityMyFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no container layout parameters are applied.
    return ViewDataBinding.<ModuleMainLayoutActivityMyFileBinding>inflateInternal(inflater, R.layout.module_main_layout_activity_my_file, null, false, component);
  }

  public static ModuleMainLayoutActivityMyFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainLayoutActivityMyFileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the my-file activity layout.
    return (ModuleMainLayoutActivityMyFileBinding)bind(component, view, R.layout.module_main_layout_activity_my_file);
  }
}
