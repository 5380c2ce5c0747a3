/*
 * Holds typed references to the views of the module_mine_activity_beans_recharge layout. Besides
 * plain ImageViews and TextViews, it has an RImageView, a LottieAnimationView, a RecyclerView and
 * three ConstraintLayout Layer helpers. Instances come from the static inflate methods or from
 * bind on a view already inflated from that layout, and every path resolves through
 * ViewDataBinding with this layout's id and DataBindingUtil's default component when none is
 * given. The subclass constructor assigns the final fields once. Of these views, the subclass
 * itself writes content only to tvAgreementTip, during its binding pass. Activity code is left to
 * drive the rest through these fields.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RImageView;
import com.dorrilix.module_mine.R;

public abstract class ModuleMineActivityBeansRechargeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintToolbar;

    @NonNull
    public final ImageView ivBeansBack;

    @NonNull
    public final RImageView ivBeansTop;

    @NonNull
    public final ImageView ivMbeanIcon;

    /**
     * A Lottie animation view; any playback or visibility changes are left to callers.
     */
    @NonNull
    public final LottieAnimationView lavLoading;

    /**
     * A Layer groups the views it references so they can be shown, hidden or transformed together;
     * this is one of three, alongside layerTip and layerTopUp.
     */
    @NonNull
    public final Layer layerRecharge;

    @NonNull
    public final Layer layerTip;

    @NonNull
    public final Layer layerTopUp;

    @NonNull
    public final RecyclerView rvRecharge;

    /**
     * The one view whose text the subclass sets itself in executeBindings, so other writes to it
     * may be overwritten when a rebind runs.
     */
    @NonNull
    public final TextView tvAgreementTip;

    @NonNull
    public final TextView tvBalanceTitle;

    @NonNull
    public final TextView tvBalanceValue;

    @NonNull
    public final TextView tvRechargeDetails;

    @NonNull
    public final TextView tvRechargeTip;

    @NonNull
    public final TextView tvRechargeTipTitle;

    @NonNull
    public final TextView tvSelectChargeTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopUpNow;

    /**
     * Takes the views already located in the tree by the subclass, in the order the parameters are
     * declared here, which is not the order of their slots.
     */
    protected ModuleMineActivityBeansRechargeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout constraintToolbar, ImageView ivBeansBack,
            RImageView ivBeansTop, ImageView ivMbeanIcon, LottieAnimationView lavLoading,
            Layer layerRecharge, Layer layerTip, Layer layerTopUp, RecyclerView rvRecharge,
            TextView tvAgreementTip, TextView tvBalanceTitle, TextView tvBalanceValue,
            TextView tvRechargeDetails, TextView tvRechargeTip, TextView tvRechargeTipTitle,
            TextView tvSelectChargeTitle, TextView tvTitle, TextView tvTopUpNow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintToolbar = constraintToolbar;
        this.ivBeansBack = ivBeansBack;
        this.ivBeansTop = ivBeansTop;
        this.ivMbeanIcon = ivMbeanIcon;
        this.lavLoading = lavLoading;
        this.layerRecharge = layerRecharge;
        this.layerTip = layerTip;
        this.layerTopUp = layerTopUp;
        this.rvRecharge = rvRecharge;
        this.tvAgreementTip = tvAgreementTip;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvBalanceValue = tvBalanceValue;
        this.tvRechargeDetails = tvRechargeDetails;
        this.tvRechargeTip = tvRechargeTip;
        this.tvRechargeTipTitle = tvRechargeTipTitle;
        this.tvSelectChargeTitle = tvSelectChargeTitle;
        this.tvTitle = tvTitle;
        this.tvTopUpNow = tvTopUpNow;
    }

    @NonNull
    public static ModuleMineActivityBeansRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component; root may be null when
        // attachToRoot is false and only lends layout parameters otherwise.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static ModuleMineActivityBeansRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout resource and returns its binding, typed by the
        // explicit type argument.
        return ViewDataBinding.<ModuleMineActivityBeansRechargeBinding>inflateInternal(inflater, R.layout.module_mine_activity_beans_recharge, root, attachToRoot, component);
    }

    @NonNull
    public static ModuleMineActivityBeansRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root view gets its layout parameters
        // only when it is later added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static ModuleMineActivityBeansRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ModuleMineActivityBeansRechargeBinding>inflateInternal(inflater, R.layout.module_mine_activity_beans_recharge, null, false, component);
    }

    @NonNull
    public static ModuleMineActivityBeansRechargeBinding bind(@NonNull View view) {
        // Expects the root of a module_mine_activity_beans_recharge view tree and uses the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    @NonNull
    public static ModuleMineActivityBeansRechargeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for a view inflated from this layout, because the layout id picks
        // the binding class that is returned.
        return (ModuleMineActivityBeansRechargeBinding)bind(component, view, R.layout.module_mine_activity_beans_recharge);
    }
}
