/*
 * Declares the data-binding class for the connect-state layout: sixteen public view fields plus
 * three bindable variables, two LiveData holders and a ConnectStateView. The variables live in
 * protected fields, but their setters are abstract, so every write goes through
 * ModuleDeviceConnectStateLayoutBindingImpl, which also marks the binding dirty. The static
 * inflate and bind methods route through ViewDataBinding with this layout's resource ID. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.dorrilix.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrilix.module_device.R;
import com.dorrilix.module_device.bean.SearchUIState;
import com.dorrilix.module_device.dialog.ConnectPrinterDialog;
import com.dorrilix.module_device.ui.ConnectStateView;

/**
 * Holds the view fields, which are fixed at construction, and the variable fields that the
 * subclass reads when it refreshes the views.
 */
public abstract class ModuleDeviceConnectStateLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnRescan;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clStateBluetooth;

  @NonNull
  public final ConstraintLayout clStateSearching;

  @NonNull
  public final ImageView ivBluetoothOnline;

  @NonNull
  public final ConstraintLayout ivGuide;

  @NonNull
  public final ImageView ivSearching;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final LottieAnimationView searchLottieView;

  @NonNull
  public final TextView tvBluetoothOnlineKey1;

  @NonNull
  public final TextView tvBluetoothOnlineKey2;

  @NonNull
  public final TextView tvSearchTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Set through setSearchUIState, not directly. The shown implementation's setter also registers
   * this LiveData for observation and sets its dirty bit; a direct write would do neither.
   */
  @Bindable
  protected MutableLiveData<SearchUIState> mSearchUIState;

  /**
   * Same rule as mSearchUIState. Its value feeds both the permission-only view updates and the
   * click handlers.
   */
  @Bindable
  protected MutableLiveData<ConnectPrinterDialog.ConnectPermission> mPermissionUIState;

  /**
   * Only read when a settings click happens, to forward the current permission value. It is not
   * observed for changes.
   */
  @Bindable
  protected ConnectStateView mStateView;

  /**
   * _localFieldCount is the number of observable slots the binding tracks; the implementation
   * passes 2, one for each LiveData variable.
   */
  protected ModuleDeviceConnectStateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnRescan, ConstraintLayout clSearch,
      ConstraintLayout clStateBluetooth, ConstraintLayout clStateSearching,
      ImageView ivBluetoothOnline, ConstraintLayout ivGuide, ImageView ivSearching,
      Guideline leftGuide, LinearLayout llSearch, Guideline rightGuide, RecyclerView rvDevices,
      LottieAnimationView searchLottieView, TextView tvBluetoothOnlineKey1,
      TextView tvBluetoothOnlineKey2, TextView tvSearchTime, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRescan = btnRescan;
    this.clSearch = clSearch;
    this.clStateBluetooth = clStateBluetooth;
    this.clStateSearching = clStateSearching;
    this.ivBluetoothOnline = ivBluetoothOnline;
    this.ivGuide = ivGuide;
    this.ivSearching = ivSearching;
    this.leftGuide = leftGuide;
    this.llSearch = llSearch;
    this.rightGuide = rightGuide;
    this.rvDevices = rvDevices;
    this.searchLottieView = searchLottieView;
    this.tvBluetoothOnlineKey1 = tvBluetoothOnlineKey1;
    this.tvBluetoothOnlineKey2 = tvBluetoothOnlineKey2;
    this.tvSearchTime = tvSearchTime;
    this.tvTime = tvTime;
  }

  /**
   * Implementations must store the value, register the LiveData and request a rebind, as the
   * getter only returns the stored field.
   */
  public abstract void setSearchUIState(@Nullable MutableLiveData<SearchUIState> searchUIState);

  @Nullable
  public MutableLiveData<SearchUIState> getSearchUIState() {
    return mSearchUIState;
  }

  public abstract void setPermissionUIState(
      @Nullable MutableLiveData<ConnectPrinterDialog.ConnectPermission> permissionUIState);

  @Nullable
  public MutableLiveData<ConnectPrinterDialog.ConnectPermission> getPermissionUIState() {
    return mPermissionUIState;
  }

  public abstract void setStateView(@Nullable ConnectStateView stateView);

  @Nullable
  public ConnectStateView getStateView() {
    return mStateView;
  }

  /**
   * Resolves to the four-argument overload with the default component, so callers need no binding
   * component.
   */
  @NonNull
  public static ModuleDeviceConnectStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this layout through ViewDataBinding, which returns the binding object created for
   * that layout ID.
   */
  @NonNull
  @Deprecated
  public static ModuleDeviceConnectStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleDeviceConnectStateLayoutBinding>inflateInternal(inflater, R.layout.module_device_connect_state_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root stays detached until the caller adds it.
   */
  @NonNull
  public static ModuleDeviceConnectStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDeviceConnectStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean no parent layout params are applied and nothing is attached.
    return ViewDataBinding.<ModuleDeviceConnectStateLayoutBinding>inflateInternal(inflater, R.layout.module_device_connect_state_layout, null, false, component);
  }

  /**
   * The view should be the root inflated from module_device_connect_state_layout, because the
   * lookup is keyed by that layout ID.
   */
  public static ModuleDeviceConnectStateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleDeviceConnectStateLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type on the assumption that the binding found for this layout ID
    // is this class.
    return (ModuleDeviceConnectStateLayoutBinding)bind(component, view, R.layout.module_device_connect_state_layout);
  }
}
