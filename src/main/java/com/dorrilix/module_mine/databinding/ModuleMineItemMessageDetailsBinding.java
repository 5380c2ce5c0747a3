/*
 * Lets callers work with one row of module_mine_item_message_details through a single object with
 * seven views and a MessageListItem item. The views are two images, four text views of which
 * tvNickName is an EmojiTextView, and the plain View vSeperateLine. The static inflate and bind
 * methods pass the layout to ViewDataBinding. The subclass then fills the fields and implements
 * setItem, and getItem returns the stored item.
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
 * Holds the views of module_mine_item_message_details that carry an id, and its variables item.
 */
public abstract class ModuleMineItemMessageDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor.
   */
  @NonNull
  public final android.widget.ImageView ivContent;

  @NonNull
  public final android.widget.ImageView ivMessageDetailAvater;

  @NonNull
  public final android.widget.TextView tvIsLike;

  @NonNull
  public final android.widget.TextView tvMessageDetailDate;

  /**
   * An androidx.emoji2 EmojiTextView, so the nickname is drawn through that library's emoji
   * handling; the subclass writes item's nickname here.
   */
  @NonNull
  public final androidx.emoji2.widget.EmojiTextView tvNickName;

  @NonNull
  public final android.widget.TextView tvPersonalSign;

  /**
   * A plain View rather than a widget, so no text or image can be bound to it.
   */
  @NonNull
  public final android.view.View vSeperateLine;

  /**
   * Null until setItem is first called.
   */
  @Bindable
  protected com.dorrilix.module_mine.net.resp.MessageListItem mItem;

  /**
   * Seven views arrive in field order; the subclass maps each one from its slot.
   */
  protected ModuleMineItemMessageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivContent, android.widget.ImageView ivMessageDetailAvater, android.widget.TextView tvIsLike, android.widget.TextView tvMessageDetailDate, androidx.emoji2.widget.EmojiTextView tvNickName, android.widget.TextView tvPersonalSign, android.view.View vSeperateLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
    this.ivMessageDetailAvater = ivMessageDetailAvater;
    this.tvIsLike = tvIsLike;
    this.tvMessageDetailDate = tvMessageDetailDate;
    this.tvNickName = tvNickName;
    this.tvPersonalSign = tvPersonalSign;
    this.vSeperateLine = vSeperateLine;
  }

  /**
   * Null is accepted and still triggers a redraw in the implementation.
   */
  public abstract void setItem(@Nullable com.dorrilix.module_mine.net.resp.MessageListItem item);

  @Nullable
  public com.dorrilix.module_mine.net.resp.MessageListItem getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleMineItemMessageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemMessageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot true adds the row to root, as with
    // LayoutInflater.
    return ViewDataBinding.<ModuleMineItemMessageDetailsBinding>inflateInternal(inflater, R.layout.module_mine_item_message_details, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineItemMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached and has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemMessageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineItemMessageDetailsBinding>inflateInternal(inflater, R.layout.module_mine_item_message_details, null, false, component);
  }

  public static ModuleMineItemMessageDetailsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, such as a reused row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemMessageDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from module_mine_item_message_details.
    return (ModuleMineItemMessageDetailsBinding)bind(component, view, R.layout.module_mine_item_message_details);
  }
}
