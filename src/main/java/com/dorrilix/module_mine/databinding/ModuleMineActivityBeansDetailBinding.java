/*
 * Holds typed references to the views of the module_mine_activity_beans_detail layout, which are a
 * ConstraintLayout, two ImageViews, two TextViews, a plain divider View, a TabLayout and a
 * ViewPager2. A caller gets an instance from one of the static inflate methods, or from bind for a
 * view already inflated from that layout. Each of these paths reaches ViewDataBinding with this
 * layout's id, using DataBindingUtil's default component when none is passed. The subclass
 * constructor fills the final view fields once, after locating the views in the tree.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorrilix.module_mine.R;

public abstract class ModuleMineActivityBeansDetailBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintToolbar;

    @NonNull
    public final ImageView ivBeans;

    @NonNull
    public final ImageView ivBeansBack;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvBeansBalance;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Receives views the subclass has already found; _localFieldCount sizes the observable-field
     * tracking in ViewDataBinding, and the subclass passes 0 because nothing here is observed.
     */
    protected ModuleMineActivityBeansDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout constraintToolbar, ImageView ivBeans,
            ImageView ivBeansBack, TabLayout tabLayout, TextView tvBeansBalance,
            TextView tvTitle, View viewDivider, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintToolbar = constraintToolbar;
        this.ivBeans = ivBeans;
        this.ivBeansBack = ivBeansBack;
        this.tabLayout = tabLayout;
        this.tvBeansBalance = tvBeansBalance;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
        this.viewPager = viewPager;
    }

    /**
     * Forwards to the four-argument overload with the default component; when attachToRoot is true
     * the inflated tree is added to root, otherwise root, which may be null, only supplies layout
     * parameters.
     */
    @NonNull
    public static ModuleMineActivityBeansDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static ModuleMineActivityBeansDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding created for it, and
        // the type argument fixes the returned type.
        return ViewDataBinding.<ModuleMineActivityBeansDetailBinding>inflateInternal(inflater, R.layout.module_mine_activity_beans_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ModuleMineActivityBeansDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root view carries no layout parameters until something adds
        // it to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static ModuleMineActivityBeansDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ModuleMineActivityBeansDetailBinding>inflateInternal(inflater, R.layout.module_mine_activity_beans_detail, null, false, component);
    }

    @NonNull
    public static ModuleMineActivityBeansDetailBinding bind(@NonNull View view) {
        // Expects a view inflated from module_mine_activity_beans_detail, bound with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    @NonNull
    public static ModuleMineActivityBeansDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id decides which binding class is built, so this cast only succeeds for the
        // root of this layout.
        return (ModuleMineActivityBeansDetailBinding)bind(component, view, R.layout.module_mine_activity_beans_detail);
    }
}
