/*
 * Lets callers work with one row of module_mine_item_message_details_system through a single
 * object with an image, the RelativeLayout rlMessage, three text views and a MessageListItem item.
 * The item type is the same one the message detail binding uses. The static inflate and bind
 * methods build instances through ViewDataBinding. The subclass fills the fields in its
 * constructor and handles setItem, and getItem returns the stored value.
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
 * Holds the views of module_mine_item_message_details_system that carry an id, and its variables item.
 */
public abstract class ModuleMineItemMessageDetailsSystemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivTitle;

  /**
   * rlMessage sits at slot 2 in the subclass, not at the root; the root LinearLayout has no field
   * in this class.
   */
  @NonNull
  public final android.widget.RelativeLayout rlMessage;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * Each view field is final and set once in the constructor.
   */
  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvSysTitle;

  /**
   * Null until setItem is first called.
   */
  @Bindable
  protected com.dorrilix.module_mine.net.resp.MessageListItem mItem;

  /**
   * Five views arrive in field order and are never replaced.
   */
  protected ModuleMineItemMessageDetailsSystemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivTitle, android.widget.RelativeLayout rlMessage, android.widget.TextView tvContent, android.widget.TextView tvDate, android.widget.TextView tvSysTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitle = ivTitle;
    this.rlMessage = rlMessage;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvSysTitle = tvSysTitle;
  }

  /**
   * Null is accepted; the implementation still marks a pending pass.
   */
  public abstract void setItem(@Nullable com.dorrilix.module_mine.net.resp.MessageListItem item);

  @Nullable
  public com.dorrilix.module_mine.net.resp.MessageListItem getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleMineItemMessageDetailsSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemMessageDetailsSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot true adds the row to root.
    return ViewDataBinding.<ModuleMineItemMessageDetailsSystemBinding>inflateInternal(inflater, R.layout.module_mine_item_message_details_system, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineItemMessageDetailsSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemMessageDetailsSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineItemMessageDetailsSystemBinding>inflateInternal(inflater, R.layout.module_mine_item_message_details_system, null, false, component);
  }

  public static ModuleMineItemMessageDetailsSystemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemMessageDetailsSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to module_mine_item_message_details_system.
    return (ModuleMineItemMessageDetailsSystemBinding)bind(component, view, R.layout.module_mine_item_message_details_system);
  }
}
