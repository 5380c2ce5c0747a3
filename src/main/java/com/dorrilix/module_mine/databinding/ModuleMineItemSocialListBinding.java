/*
 * Defines the typed holder for the social-list item layout: six views, including an EmojiTextView
 * for the nickname, a bindable SocialListVM viewModel, and a SocialListItem item. Callers obtain
 * an instance only through the static inflate and bind factories, which pass
 * R.layout.module_mine_item_social_list to ViewDataBinding. The setters are abstract, and the
 * getters return the stored fields. The overloads without a component forward to the deprecated
 * ones using DataBindingUtil's default binding component.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;

import com.dorrilix.lib_common.bean.SocialListItem;
import com.dorrilix.module_mine.R;
import com.dorrilix.module_mine.viewmodel.SocialListVM;

public abstract class ModuleMineItemSocialListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final EmojiTextView tvNickName;

  @NonNull
  public final TextView tvPersonalSign;

  /**
   * Returned as-is by getViewModel; it is null until a value is set through setViewModel.
   */
  @Bindable
  protected SocialListVM mViewModel;

  /**
   * Returned as-is by getItem; it is null until a value is set through setItem.
   */
  @Bindable
  protected SocialListItem mItem;

  /**
   * Stores the six views in the order the caller supplies them; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected ModuleMineItemSocialListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAvatar, ImageView ivFocus, LinearLayout llFocus,
      TextView tvFocus, EmojiTextView tvNickName, TextView tvPersonalSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivFocus = ivFocus;
    this.llFocus = llFocus;
    this.tvFocus = tvFocus;
    this.tvNickName = tvNickName;
    this.tvPersonalSign = tvPersonalSign;
  }

  /**
   * Abstract, so only the concrete binding returned by inflate or bind accepts a view model.
   */
  public abstract void setViewModel(@Nullable SocialListVM viewModel);

  @Nullable
  public SocialListVM getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, like setViewModel; the concrete binding decides what the item updates.
   */
  public abstract void setItem(@Nullable SocialListItem item);

  @Nullable
  public SocialListItem getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleMineItemSocialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemSocialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the social-list layout under root, honoring attachToRoot, and
    // returns the binding attached to the new views.
    return ViewDataBinding.<ModuleMineItemSocialListBinding>inflateInternal(inflater, R.layout.module_mine_item_social_list, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineItemSocialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineItemSocialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is detached.
    return ViewDataBinding.<ModuleMineItemSocialListBinding>inflateInternal(inflater, R.layout.module_mine_item_social_list, null, false, component);
  }

  public static ModuleMineItemSocialListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineItemSocialListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from module_mine_item_social_list.
    return (ModuleMineItemSocialListBinding)bind(component, view, R.layout.module_mine_item_social_list);
  }
}
