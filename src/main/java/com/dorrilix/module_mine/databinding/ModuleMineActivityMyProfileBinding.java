/*
 * Typed handle for the module_mine_activity_my_profile layout, holding final references to
 * forty-two of its views plus two @Bindable variables, a MyProfileVM and a UserInfo. Several views
 * come in pairs whose second name ends in A, such as ivAvatar and ivAvatarA, and each member of a
 * pair is held separately. Values are set through abstract setters that a concrete subclass must
 * implement, while the getters return the stored fields. As in the other bindings, the
 * component-free inflate and bind overloads fetch DataBindingUtil's default component and forward
 * to overloads that pass the layout id to ViewDataBinding.
 */
package com.dorrilix.module_mine.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.dorrilix.framework.view.SyzRefreshLayout;
import com.dorrilix.lib_common.bean.UserInfo;
import com.dorrilix.module_mine.R;
import com.dorrilix.module_mine.viewmodel.MyProfileVM;

public abstract class ModuleMineActivityMyProfileBinding extends ViewDataBinding {
  /**
   * Null until a value is stored here; getViewModel returns it unchanged.
   */
  @Bindable
  protected MyProfileVM mViewModel;

  /**
   * Null until a value is stored here; getItem returns it unchanged.
   */
  @Bindable
  protected UserInfo mItem;

  /**
   * Names do not match types here: clParentView is a RelativeLayout, clTopFunc a LinearLayout, and
   * rlTopFunc a ConstraintLayout. Check the declared type before calling layout-specific methods.
   */
  @NonNull
  public final RelativeLayout clParentView;

  @NonNull
  public final LinearLayout clTopFunc;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarA;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBackgroundA;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEditA;

  @NonNull
  public final ImageView ivFocusOrUnFocus;

  @NonNull
  public final ImageView ivFocusOrUnFocusA;

  @NonNull
  public final ImageView ivHideUIBack;

  @NonNull
  public final LinearLayout llAllUpdates;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llEditA;

  @NonNull
  public final LinearLayout llEditPost;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final LinearLayout llFocusOrUnFocus;

  @NonNull
  public final LinearLayout llFocusOrUnFocusA;

  @NonNull
  public final LinearLayout llHideTop;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final NestedScrollView ncvMyProfile;

  @NonNull
  public final ConstraintLayout rlTopFunc;

  @NonNull
  public final RecyclerView rvAllUpdates;

  /**
   * SyzRefreshLayout comes from the shared framework package rather than from this module.
   */
  @NonNull
  public final SyzRefreshLayout syzRefreshLayout;

  @NonNull
  public final TextView tvAllActivity;

  @NonNull
  public final TextView tvAllActivityA;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditA;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFocusOrUnFocus;

  @NonNull
  public final TextView tvFocusOrUnFocusA;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvInDay;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Both nickname views are androidx.emoji2 EmojiTextView instances, not plain TextView.
   */
  @NonNull
  public final EmojiTextView tvNickName;

  @NonNull
  public final EmojiTextView tvNickNameA;

  @NonNull
  public final TextView tvPersonalSign;

  @NonNull
  public final View vTop;

  /**
   * Arguments are in field-name order, so a subclass has to match this order exactly. Many
   * neighbours share a type, with ten ImageView and twelve each of LinearLayout and TextView
   * parameters, so a swap compiles but binds the wrong view.
   */
  protected ModuleMineActivityMyProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout clParentView, LinearLayout clTopFunc, ImageView ivAvatar,
      ImageView ivAvatarA, ImageView ivBack, ImageView ivBackground, ImageView ivBackgroundA,
      ImageView ivEdit, ImageView ivEditA, ImageView ivFocusOrUnFocus, ImageView ivFocusOrUnFocusA,
      ImageView ivHideUIBack, LinearLayout llAllUpdates, LinearLayout llEdit, LinearLayout llEditA,
      LinearLayout llEditPost, LinearLayout llEmptyView, LinearLayout llFans, LinearLayout llFocus,
      LinearLayout llFocusOrUnFocus, LinearLayout llFocusOrUnFocusA, LinearLayout llHideTop,
      LinearLayout llLike, NestedScrollView ncvMyProfile, ConstraintLayout rlTopFunc,
      RecyclerView rvAllUpdates, SyzRefreshLayout syzRefreshLayout, TextView tvAllActivity,
      TextView tvAllActivityA, TextView tvEdit, TextView tvEditA, TextView tvEmpty, TextView tvFans,
      TextView tvFocusOrUnFocus, TextView tvFocusOrUnFocusA, TextView tvFollow, TextView tvInDay,
      TextView tvLikeCount, EmojiTextView tvNickName, EmojiTextView tvNickNameA,
      TextView tvPersonalSign, View vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParentView = clParentView;
    this.clTopFunc = clTopFunc;
    this.ivAvatar = ivAvatar;
    this.ivAvatarA = ivAvatarA;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivBackgroundA = ivBackgroundA;
    this.ivEdit = ivEdit;
    this.ivEditA = ivEditA;
    this.ivFocusOrUnFocus = ivFocusOrUnFocus;
    this.ivFocusOrUnFocusA = ivFocusOrUnFocusA;
    this.ivHideUIBack = ivHideUIBack;
    this.llAllUpdates = llAllUpdates;
    this.llEdit = llEdit;
    this.llEditA = llEditA;
    this.llEditPost = llEditPost;
    this.llEmptyView = llEmptyView;
    this.llFans = llFans;
    this.llFocus = llFocus;
    this.llFocusOrUnFocus = llFocusOrUnFocus;
    this.llFocusOrUnFocusA = llFocusOrUnFocusA;
    this.llHideTop = llHideTop;
    this.llLike = llLike;
    this.ncvMyProfile = ncvMyProfile;
    this.rlTopFunc = rlTopFunc;
    this.rvAllUpdates = rvAllUpdates;
    this.syzRefreshLayout = syzRefreshLayout;
    this.tvAllActivity = tvAllActivity;
    this.tvAllActivityA = tvAllActivityA;
    this.tvEdit = tvEdit;
    this.tvEditA = tvEditA;
    this.tvEmpty = tvEmpty;
    this.tvFans = tvFans;
    this.tvFocusOrUnFocus = tvFocusOrUnFocus;
    this.tvFocusOrUnFocusA = tvFocusOrUnFocusA;
    this.tvFollow = tvFollow;
    this.tvInDay = tvInDay;
    this.tvLikeCount = tvLikeCount;
    this.tvNickName = tvNickName;
    this.tvNickNameA = tvNickNameA;
    this.tvPersonalSign = tvPersonalSign;
    this.vTop = vTop;
  }

  /**
   * Abstract, so the concrete binding supplies the storing. getViewModel reads mViewModel, so it
   * reflects a new value only if the implementation assigns that field.
   */
  public abstract void setViewModel(@Nullable MyProfileVM viewModel);

  @Nullable
  public MyProfileVM getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel; getItem returns mItem, so a new item shows there only once the
   * implementation assigns that field.
   */
  public abstract void setItem(@Nullable UserInfo item);

  @Nullable
  public UserInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleMineActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the view tree under root, attaching only if attachToRoot is true, and returns the
    // binding created for the my_profile layout id.
    return ViewDataBinding.<ModuleMineActivityMyProfileBinding>inflateInternal(inflater, R.layout.module_mine_activity_my_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root comes back detached, without parent layout params.
    return ViewDataBinding.<ModuleMineActivityMyProfileBinding>inflateInternal(inflater, R.layout.module_mine_activity_my_profile, null, false, component);
  }

  public static ModuleMineActivityMyProfileBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is whatever was last set as the default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineActivityMyProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a module_mine_activity_my_profile layout.
    return (ModuleMineActivityMyProfileBinding)bind(component, view, R.layout.module_mine_activity_my_profile);
  }
}
