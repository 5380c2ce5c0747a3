/*
 * Declares the typed binding for a print-history row: a title TextView and a RecyclerView of
 * images, with one bindable PrintHistoryAI item. The inflate and bind methods hand this layout to
 * the data binding runtime, which constructs the concrete subclass. The overloads without a
 * component use DataBindingUtil's default component. The item is readable through getItem, and
 * setting it goes through the abstract setItem that the subclass implements.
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
 * Holds the views of module_mine_item_print_history_ai that carry an id, and its variables item.
 */
public abstract class ModuleMineItemPrintHistoryAiBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAIImg;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Stays null until the subclass's setItem stores a value.
   */
  @Bindable
  protected com.dorrilix.lib_common.bean.PrintHistoryAI mItem;

  /**
   * Receives the two child views from the subclass after it has located them in the layout.
   */
  protected ModuleMineItemPrintHistoryAiBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvAIImg, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAIImg = rvAIImg;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable com.dorrilix.lib_common.bean.PrintHistoryAI item);

  @Nullable
  public com.dorrilix.lib_common.bean.PrintHistoryAI getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleMineItemPrintHistoryAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component from DataBindingUtil, null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemPrintHistoryAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; the layout id decides which binding type
    // comes back.
    return ViewDataBinding.<ModuleMineItemPrintHistoryAiBinding>inflateInternal(inflater, R.layout.module_mine_item_print_history_ai, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineItemPrintHistoryAiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemPrintHistoryAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same runtime call with root null and attachToRoot false.
    return ViewDataBinding.<ModuleMineItemPrintHistoryAiBinding>inflateInternal(inflater, R.layout.module_mine_item_print_history_ai, null, false, component);
  }

  public static ModuleMineItemPrintHistoryAiBinding bind(@NonNull View view) {
    // Binds an already inflated root of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemPrintHistoryAiBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of module_mine_item_print_history_ai for this cast to hold.
    return (ModuleMineItemPrintHistoryAiBinding)bind(component, view, R.layout.module_mine_item_print_history_ai);
  }
}
