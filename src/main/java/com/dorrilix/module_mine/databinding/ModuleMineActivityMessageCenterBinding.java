/*
 * Gives typed access to the fourteen id'd views of the message center layout: a notification tip
 * block, three icon-and-label rows and the title bar. An instance comes only from the static
 * inflate or bind overloads. These resolve the layout id through ViewDataBinding and let the
 * concrete subclass pass the found views into the protected constructor, where they are stored
 * once and never reassigned.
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
 * Holds the views of module_mine_activity_message_center that carry an id.
 */
public abstract class ModuleMineActivityMessageCenterBinding extends ViewDataBinding {
  /**
   * A TextView, not a Button, so code using this field gets only TextView methods.
   */
  @NonNull
  public final android.widget.TextView btnOpenNotification;

  /**
   * Declared as RelativeLayout; a layout change to another container type breaks the subclass
   * cast.
   */
  @NonNull
  public final android.widget.RelativeLayout clNotificationTip;

  @NonNull
  public final com.dorrilix.framework.view.CustomTitleBar ctbTitle;

  @NonNull
  public final android.widget.ImageView ivCloseNotificationTip;

  @NonNull
  public final android.widget.ImageView ivComment;

  @NonNull
  public final android.widget.ImageView ivLike;

  @NonNull
  public final android.widget.ImageView ivSystemMessage;

  @NonNull
  public final android.widget.LinearLayout llComment;

  @NonNull
  public final android.widget.LinearLayout llLike;

  @NonNull
  public final android.widget.LinearLayout llSystemMessage;

  @NonNull
  public final android.widget.TextView tvComment;

  @NonNull
  public final android.widget.TextView tvDes;

  @NonNull
  public final android.widget.TextView tvLike;

  @NonNull
  public final android.widget.TextView tvSystemMessage;

  /**
   * Each parameter arrives already cast. They are ordered by field name, btnOpenNotification
   * first, while the subclass picks each one's slot by layout position. _localFieldCount sizes the
   * base class's observed-field tracking.
   */
  protected ModuleMineActivityMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnOpenNotification, android.widget.RelativeLayout clNotificationTip, com.dorrilix.framework.view.CustomTitleBar ctbTitle, android.widget.ImageView ivCloseNotificationTip, android.widget.ImageView ivComment, android.widget.ImageView ivLike, android.widget.ImageView ivSystemMessage, android.widget.LinearLayout llComment, android.widget.LinearLayout llLike, android.widget.LinearLayout llSystemMessage, android.widget.TextView tvComment, android.widget.TextView tvDes, android.widget.TextView tvLike, android.widget.TextView tvSystemMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenNotification = btnOpenNotification;
    this.clNotificationTip = clNotificationTip;
    this.ctbTitle = ctbTitle;
    this.ivCloseNotificationTip = ivCloseNotificationTip;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivSystemMessage = ivSystemMessage;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llSystemMessage = llSystemMessage;
    this.tvComment = tvComment;
    this.tvDes = tvDes;
    this.tvLike = tvLike;
    this.tvSystemMessage = tvSystemMessage;
  }

  @NonNull
  public static ModuleMineActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component. When attachToRoot is false, root only shapes the layout
    // parameters of the returned, still detached, root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated twin that does the work: the layout id tells ViewDataBinding which layout to
    // inflate and which binding to build.
    return ViewDataBinding.<ModuleMineActivityMessageCenterBinding>inflateInternal(inflater, R.layout.module_mine_activity_message_center, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, which suits a root that the caller later sets or
    // adds itself.
    return ViewDataBinding.<ModuleMineActivityMessageCenterBinding>inflateInternal(inflater, R.layout.module_mine_activity_message_center, null, false, component);
  }

  public static ModuleMineActivityMessageCenterBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineActivityMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding matching the layout id. The cast fails with
    // ClassCastException if a binding of another type comes back.
    return (ModuleMineActivityMessageCenterBinding)bind(component, view, R.layout.module_mine_activity_message_center);
  }
}
