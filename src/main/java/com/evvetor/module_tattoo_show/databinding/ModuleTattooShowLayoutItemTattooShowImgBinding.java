/*
 * Declares the binding for the single-image item layout, whose only exposed view is one RImageView
 * field. The static inflate and bind overloads all lead to ViewDataBinding with
 * R.layout.module_tattoo_show_layout_item_tattoo_show_img. The overloads without a component
 * argument supply DataBindingUtil's default component.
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

public abstract class ModuleTattooShowLayoutItemTattooShowImgBinding extends ViewDataBinding {
    @NonNull
    public final com.ruffian.library.widget.RImageView iv;
    /**
     * The image view is passed in by the subclass constructor and kept as a final field.
     */
    protected ModuleTattooShowLayoutItemTattooShowImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.ruffian.library.widget.RImageView iv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
    }
    @NonNull
    public static ModuleTattooShowLayoutItemTattooShowImgBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleTattooShowLayoutItemTattooShowImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both root and component may be null in this overload.
        return ViewDataBinding.<ModuleTattooShowLayoutItemTattooShowImgBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_item_tattoo_show_img, root, attachToRoot, component);
    }
    @NonNull
    public static ModuleTattooShowLayoutItemTattooShowImgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleTattooShowLayoutItemTattooShowImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is not attached
        // anywhere.
        return ViewDataBinding.<ModuleTattooShowLayoutItemTattooShowImgBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_item_tattoo_show_img, null, false, component);
    }
    public static ModuleTattooShowLayoutItemTattooShowImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleTattooShowLayoutItemTattooShowImgBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout id.
        return (ModuleTattooShowLayoutItemTattooShowImgBinding)bind(component, view, R.layout.module_tattoo_show_layout_item_tattoo_show_img);
    }
}
