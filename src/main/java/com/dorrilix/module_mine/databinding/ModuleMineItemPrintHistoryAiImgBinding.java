/*
 * Defines the typed holder for the AI-image print-history item layout: five view references and a
 * bindable Template item. Instances are obtained only through the static inflate and bind
 * factories, which pass the layout id to ViewDataBinding.
 * ModuleMineItemPrintHistoryAiImgBindingImpl supplies setItem and the actual binding steps. The
 * overloads without a component forward to the deprecated overloads using DataBindingUtil's
 * default binding component.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.lib_common.bean.Template;
import com.dorrilix.module_mine.R;

public abstract class ModuleMineItemPrintHistoryAiImgBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvLoading;

  /**
   * Holds the Template last passed to setItem; getItem returns it, and it is null until something
   * is set.
   */
  @Bindable
  protected Template mItem;

  /**
   * Stores the view references resolved by the concrete binding; _localFieldCount tells
   * ViewDataBinding how many observable fields to track, and the Impl passes 0.
   */
  protected ModuleMineItemPrintHistoryAiImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSelected, ImageView ivPic, LinearLayout llDownload,
      RelativeLayout rlBg, TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = cbSelected;
    this.ivPic = ivPic;
    this.llDownload = llDownload;
    this.rlBg = rlBg;
    this.tvLoading = tvLoading;
  }

  /**
   * Abstract, so setting the item depends on the concrete binding; setVariable with BR.item also
   * routes here.
   */
  public abstract void setItem(@Nullable Template item);

  @Nullable
  public Template getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleMineItemPrintHistoryAiImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemPrintHistoryAiImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.module_mine_item_print_history_ai_img under root, honoring
    // attachToRoot, and returns the binding attached to the new views.
    return ViewDataBinding.<ModuleMineItemPrintHistoryAiImgBinding>inflateInternal(inflater, R.layout.module_mine_item_print_history_ai_img, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineItemPrintHistoryAiImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemPrintHistoryAiImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and has
    // no parent layout params.
    return ViewDataBinding.<ModuleMineItemPrintHistoryAiImgBinding>inflateInternal(inflater, R.layout.module_mine_item_print_history_ai_img, null, false, component);
  }

  public static ModuleMineItemPrintHistoryAiImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemPrintHistoryAiImgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout; the cast holds only if the view came from
    // module_mine_item_print_history_ai_img.
    return (ModuleMineItemPrintHistoryAiImgBinding)bind(component, view, R.layout.module_mine_item_print_history_ai_img);
  }
}
