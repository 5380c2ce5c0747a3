/*
 * Declares the abstract binding for the module_main_fragment_mine layout. It holds one public
 * final reference per mapped view, all set once by the constructor, and two bindable variables, a
 * MineVM and a MineEntity, whose setters a concrete subclass supplies. The inflate overloads
 * inflate that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take a component.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;

import com.dorrilix.framework.view.SyzRefreshLayout;
import com.dorrilix.module_main.MineEntity;
import com.dorrilix.module_main.R;
import com.dorrilix.module_main.ui.mine.MineVM;

/**
 * Instances come from the static inflate or bind methods. The exposed views never change after
 * construction, while the two variables are replaced through the abstract setters.
 */
public abstract class ModuleMainFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUnlockVip;

  @NonNull
  public final ConstraintLayout clAboutMuntat;

  @NonNull
  public final ConstraintLayout clAskOnline;

  @NonNull
  public final ConstraintLayout clContectUs;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clGoToRate;

  @NonNull
  public final ConstraintLayout clHelpCenter;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivAboutMuntat;

  @NonNull
  public final ImageView ivAskOnline;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarEdit;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivContractUs;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivGoToRate;

  @NonNull
  public final ImageView ivHelpCenter;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivNotificationDot;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivVipTipLogo;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llBottomFunc;

  @NonNull
  public final LinearLayout llFavorites;

  @NonNull
  public final LinearLayout llFollowers;

  @NonNull
  public final LinearLayout llFollowing;

  @NonNull
  public final LinearLayout llMBeanInfo;

  @NonNull
  public final LinearLayout llMiddleFunc;

  @NonNull
  public final LinearLayout llMutuals;

  @NonNull
  public final LinearLayout llPrintHistory;

  @NonNull
  public final LinearLayout llVipInfo;

  /**
   * This is declared as a RelativeLayout despite its prefix, so it cannot be cast to LinearLayout.
   */
  @NonNull
  public final RelativeLayout llVipInfoDes;

  @NonNull
  public final NestedScrollView ncvMyFragment;

  @NonNull
  public final RelativeLayout rlAvatar;

  /**
   * This one is a LinearLayout, not a RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlMyProfile;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final SyzRefreshLayout syzRefreshLayout;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvActivityCount;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFollower;

  @NonNull
  public final TextView tvFollowerCount;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvFollowingCount;

  @NonNull
  public final TextView tvMutuals;

  @NonNull
  public final TextView tvMutualsCount;

  /**
   * An EmojiTextView from androidx.emoji2, so the nickname can display emoji through that library.
   */
  @NonNull
  public final EmojiTextView tvNickName;

  @NonNull
  public final TextView tvVipInfo;

  @NonNull
  public final TextView tvVipTip1;

  @NonNull
  public final TextView tvVipTip2;

  @NonNull
  public final View vBackgroundLine;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected MineVM mViewModel;

  /**
   * Follows the same pattern: written through setItem, read through getItem, and null until set.
   */
  @Bindable
  protected MineEntity mItem;

  /**
   * Views arrive in the order of this parameter list, and the subclass call must match it exactly.
   * Many neighbours share a type, such as the thirteen consecutive ImageViews, so a shifted
   * argument would compile and silently bind the wrong view.
   */
  protected ModuleMainFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUnlockVip, ConstraintLayout clAboutMuntat, ConstraintLayout clAskOnline,
      ConstraintLayout clContectUs, ConstraintLayout clFeedback, ConstraintLayout clGoToRate,
      ConstraintLayout clHelpCenter, ConstraintLayout clTop, ImageView ivAboutMuntat,
      ImageView ivAskOnline, ImageView ivAvatar, ImageView ivAvatarEdit, ImageView ivBackground,
      ImageView ivContractUs, ImageView ivFeedback, ImageView ivGoToRate, ImageView ivHelpCenter,
      ImageView ivNotification, ImageView ivNotificationDot, ImageView ivSettings,
      ImageView ivVipTipLogo, LinearLayout llActivity, LinearLayout llBottomFunc,
      LinearLayout llFavorites, LinearLayout llFollowers, LinearLayout llFollowing,
      LinearLayout llMBeanInfo, LinearLayout llMiddleFunc, LinearLayout llMutuals,
      LinearLayout llPrintHistory, LinearLayout llVipInfo, RelativeLayout llVipInfoDes,
      NestedScrollView ncvMyFragment, RelativeLayout rlAvatar, LinearLayout rlMyProfile,
      RelativeLayout rlNotification, SyzRefreshLayout syzRefreshLayout, TextView tvActivity,
      TextView tvActivityCount, TextView tvCharge, TextView tvEmail, TextView tvFollower,
      TextView tvFollowerCount, TextView tvFollowing, TextView tvFollowingCount, TextView tvMutuals,
      TextView tvMutualsCount, EmojiTextView tvNickName, TextView tvVipInfo, TextView tvVipTip1,
      TextView tvVipTip2, View vBackgroundLine) {
    // _localFieldCount tells the base class how many observable local-field slots to reserve for
    // the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnlockVip = btnUnlockVip;
    this.clAboutMuntat = clAboutMuntat;
    this.clAskOnline = clAskOnline;
    this.clContectUs = clContectUs;
    this.clFeedback = clFeedback;
    this.clGoToRate = clGoToRate;
    this.clHelpCenter = clHelpCenter;
    this.clTop = clTop;
    this.ivAboutMuntat = ivAboutMuntat;
    this.ivAskOnline = ivAskOnline;
    this.ivAvatar = ivAvatar;
    this.ivAvatarEdit = ivAvatarEdit;
    this.ivBackground = ivBackground;
    this.ivContractUs = ivContractUs;
    this.ivFeedback = ivFeedback;
    this.ivGoToRate = ivGoToRate;
    this.ivHelpCenter = ivHelpCenter;
    this.ivNotification = ivNotification;
    this.ivNotificationDot = ivNotificationDot;
    this.ivSettings = ivSettings;
    this.ivVipTipLogo = ivVipTipLogo;
    this.llActivity = llActivity;
    this.llBottomFunc = llBottomFunc;
    this.llFavorites = llFavorites;
    this.llFollowers = llFollowers;
    this.llFollowing = llFollowing;
    this.llMBeanInfo = llMBeanInfo;
    this.llMiddleFunc = llMiddleFunc;
    this.llMutuals = llMutuals;
    this.llPrintHistory = llPrintHistory;
    this.llVipInfo = llVipInfo;
    this.llVipInfoDes = llVipInfoDes;
    this.ncvMyFragment = ncvMyFragment;
    this.rlAvatar = rlAvatar;
    this.rlMyProfile = rlMyProfile;
    this.rlNotification = rlNotification;
    this.syzRefreshLayout = syzRefreshLayout;
    this.tvActivity = tvActivity;
    this.tvActivityCount = tvActivityCount;
    this.tvCharge = tvCharge;
    this.tvEmail = tvEmail;
    this.tvFollower = tvFollower;
    this.tvFollowerCount = tvFollowerCount;
    this.tvFollowing = tvFollowing;
    this.tvFollowingCount = tvFollowingCount;
    this.tvMutuals = tvMutuals;
    this.tvMutualsCount = tvMutualsCount;
    this.tvNickName = tvNickName;
    this.tvVipInfo = tvVipInfo;
    this.tvVipTip1 = tvVipTip1;
    this.tvVipTip2 = tvVipTip2;
    this.vBackgroundLine = vBackgroundLine;
  }

  public MineVM getViewModel() {
    return mViewModel;
  }

  public MineEntity getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable MineVM viewModel);

  public abstract void setItem(@Nullable MineEntity item);

  /**
   * Uses the default component. With attachToRoot true, the new hierarchy is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ModuleMainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated variant that lets the caller choose the binding component; it is the end point
   * for inflating under a parent.
   */
  @Deprecated
  @NonNull
  public static ModuleMainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMainFragmentMineBinding>inflateInternal(inflater, R.layout.module_main_fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the XML root's layout attributes are not
   * turned into layout parameters here.
   */
  @NonNull
  public static ModuleMainFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleMainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleMainFragmentMineBinding>inflateInternal(inflater, R.layout.module_main_fragment_mine, null, false, component);
  }

  /**
   * Wraps a view already inflated from module_main_fragment_mine instead of inflating a new one.
   */
  public static ModuleMainFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, and the result is cast to this abstract type.
    return (ModuleMainFragmentMineBinding)bind(component, view, R.layout.module_main_fragment_mine);
  }
}
