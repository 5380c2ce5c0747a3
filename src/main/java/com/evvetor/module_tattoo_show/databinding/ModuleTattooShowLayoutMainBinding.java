/*
 * Declares the binding for the module's main layout: a fragment container, a top bar layout, a
 * finish ImageView and a MagicIndicator, each held as a public final field. The static inflate and
 * bind overloads all resolve to ViewDataBinding with R.layout.module_tattoo_show_layout_main. The
 * overloads without a component argument use DataBindingUtil's default component. A subclass
 * passes the four views to the protected constructor.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.R;

public abstract class ModuleTattooShowLayoutMainBinding extends ViewDataBinding {
    /**
     * FragmentContainerView hosts the fragments shown in this layout.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView flTattooShow;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout inTopBar;
    @NonNull
    public final android.widget.ImageView ivFinish;
    /**
     * The MagicIndicator view from the net.lucode.hackware library.
     */
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    /**
     * The four views are stored in the same order in which they are passed in.
     */
    protected ModuleTattooShowLayoutMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.fragment.app.FragmentContainerView flTattooShow,
        androidx.constraintlayout.widget.ConstraintLayout inTopBar, android.widget.ImageView ivFinish,
        net.lucode.hackware.magicindicator.MagicIndicator magicIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTattooShow = flTattooShow;
        this.inTopBar = inTopBar;
        this.ivFinish = ivFinish;
        this.magicIndicator = magicIndicator;
    }
    @NonNull
    public static ModuleTattooShowLayoutMainBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleTattooShowLayoutMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns its binding. root and component may
        // both be null.
        return ViewDataBinding.<ModuleTattooShowLayoutMainBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_main, root, attachToRoot, component);
    }
    @NonNull
    public static ModuleTattooShowLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleTattooShowLayoutMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated unparented and unattached, so the caller must place it in a
        // hierarchy.
        return ViewDataBinding.<ModuleTattooShowLayoutMainBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_main, null, false, component);
    }
    public static ModuleTattooShowLayoutMainBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleTattooShowLayoutMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for views inflated from this layout.
        return (ModuleTattooShowLayoutMainBinding)bind(component, view, R.layout.module_tattoo_show_layout_main);
    }
}
