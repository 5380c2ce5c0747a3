/*
 * Gives typed access to the home screen layout: a refresh container, a paper-switch image, and six
 * nested bindings for included sections. The sections are device state, banner, choice model,
 * shortcut tools and two tattoo recommendation blocks. It also holds a nullable HomeViewModel in
 * mViewmodel. The static inflate and bind methods build it from module_main_fragment_home or
 * attach it to a view already inflated from it. They go through ViewDataBinding with the default
 * component unless one is passed. setViewmodel is abstract and left to a subclass.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.framework.view.SyzRefreshLayout;
import com.dorrilix.module_main.R;
import com.dorrilix.module_main.ui.home.HomeViewModel;

public abstract class ModuleMainFragmentHomeBinding extends ViewDataBinding {

    /**
     * The Module...Binding fields are bindings of included layouts; callers reach a section's
     * views through the field, not directly from this class.
     */
    @NonNull
    public final ModuleMainLayoutHomeChoiceModelBinding inChoice;
    @NonNull
    public final ModuleMainLayoutHomeShortcutToolBinding inShortcut;
    @NonNull
    public final ModuleMainLayoutHomeTattooShowRecommendBinding inTattooShowRecommend;
    @NonNull
    public final ModuleMainLayoutHomeTattooTemplateRecommendBinding inTattooTemplateRecommend;
    @NonNull
    public final ImageView ivPaperSwitch;
    @NonNull
    public final ModuleMainLayoutDeviceStateBinding moduleMainLayoutDeviceState;
    @NonNull
    public final SyzRefreshLayout refreshLayout;
    @NonNull
    public final ModuleMainLayoutHomeBannerBinding topBanner;
    @Bindable
    protected HomeViewModel mViewmodel;

    protected ModuleMainFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ModuleMainLayoutHomeChoiceModelBinding inChoice, ModuleMainLayoutHomeShortcutToolBinding inShortcut
        , ModuleMainLayoutHomeTattooShowRecommendBinding inTattooShowRecommend, ModuleMainLayoutHomeTattooTemplateRecommendBinding inTattooTemplateRecommend
        , ImageView ivPaperSwitch, ModuleMainLayoutDeviceStateBinding moduleMainLayoutDeviceState
        , SyzRefreshLayout refreshLayout, ModuleMainLayoutHomeBannerBinding topBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inChoice = inChoice;
        this.inShortcut = inShortcut;
        this.inTattooShowRecommend = inTattooShowRecommend;
        this.inTattooTemplateRecommend = inTattooTemplateRecommend;
        this.ivPaperSwitch = ivPaperSwitch;
        this.moduleMainLayoutDeviceState = moduleMainLayoutDeviceState;
        this.refreshLayout = refreshLayout;
        this.topBanner = topBanner;
    }

    /**
     * getViewmodel reads mViewmodel, so an implementation must store the model there for it to be
     * returned.
     */
    public abstract void setViewmodel(@Nullable HomeViewModel viewmodel);

    @Nullable
    public HomeViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ModuleMainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the home view to root; with a null root nothing is attached.
     */
    @NonNull
    public static ModuleMainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleMainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding the library creates for it.
        return ViewDataBinding.<ModuleMainFragmentHomeBinding>inflateInternal(inflater, R.layout.module_main_fragment_home, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ModuleMainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return ViewDataBinding.<ModuleMainFragmentHomeBinding>inflateInternal(inflater, R.layout.module_main_fragment_home, null, false, component);
    }

    /**
     * view must be the root of a module_main_fragment_home layout; the default component is used.
     */
    public static ModuleMainFragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleMainFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view's layout maps to this binding type.
        return (ModuleMainFragmentHomeBinding)bind(component, view, R.layout.module_main_fragment_home);
    }
}
