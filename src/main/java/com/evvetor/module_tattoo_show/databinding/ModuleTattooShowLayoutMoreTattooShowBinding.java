/*
 * Declares the binding for the more-tattoo-show layout, exposing a finish ImageView and a module
 * MyRefreshRecyclerView as public final fields. Its static inflate and bind overloads all resolve
 * to ViewDataBinding with R.layout.module_tattoo_show_layout_more_tattoo_show. The overloads
 * without a component argument pass DataBindingUtil's default component.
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

public abstract class ModuleTattooShowLayoutMoreTattooShowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivFinish;
    /**
     * MyRefreshRecyclerView is a view type from this module's ui package.
     */
    @NonNull
    public final com.evvetor.module_tattoo_show.ui.MyRefreshRecyclerView rvfTattoo;
    /**
     * Keeps both views exactly as given. _localFieldCount is forwarded to ViewDataBinding.
     */
    protected ModuleTattooShowLayoutMoreTattooShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivFinish,
        com.evvetor.module_tattoo_show.ui.MyRefreshRecyclerView rvfTattoo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFinish = ivFinish;
        this.rvfTattoo = rvfTattoo;
    }
    @NonNull
    public static ModuleTattooShowLayoutMoreTattooShowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleTattooShowLayoutMoreTattooShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both root and component may be null in this overload.
        return ViewDataBinding.<ModuleTattooShowLayoutMoreTattooShowBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_more_tattoo_show, root, attachToRoot, component);
    }
    @NonNull
    public static ModuleTattooShowLayoutMoreTattooShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleTattooShowLayoutMoreTattooShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means no layout params come from a container, and the view is not
        // attached.
        return ViewDataBinding.<ModuleTattooShowLayoutMoreTattooShowBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_more_tattoo_show, null, false, component);
    }
    public static ModuleTattooShowLayoutMoreTattooShowBinding bind(@NonNull View view) {
        // Binds an inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleTattooShowLayoutMoreTattooShowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view belongs to this layout.
        return (ModuleTattooShowLayoutMoreTattooShowBinding)bind(component, view, R.layout.module_tattoo_show_layout_more_tattoo_show);
    }
}
