/*
 * Declares the binding for the blank multimedia item layout: a plain ImageView, a rounded
 * container and a TextView, held as public final fields. The static inflate and bind overloads all
 * target R.layout.module_tattoo_show_layout_item_multimeida_blank through ViewDataBinding. The
 * overloads without a component argument use DataBindingUtil's default component. A subclass
 * passes the view references to the protected constructor.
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

public abstract class ModuleTattooShowLayoutItemMultimeidaBlankBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final com.ruffian.library.widget.RConstraintLayout rclAdd;
    @NonNull
    public final android.widget.TextView tv;
    /**
     * Stores the three views exactly as handed in. _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected ModuleTattooShowLayoutItemMultimeidaBlankBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView iv, com.ruffian.library.widget.RConstraintLayout rclAdd,
        android.widget.TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.rclAdd = rclAdd;
        this.tv = tv;
    }
    @NonNull
    public static ModuleTattooShowLayoutItemMultimeidaBlankBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleTattooShowLayoutItemMultimeidaBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component may be null, and root may also be null in this overload.
        return ViewDataBinding.<ModuleTattooShowLayoutItemMultimeidaBlankBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_item_multimeida_blank, root, attachToRoot, component);
    }
    @NonNull
    public static ModuleTattooShowLayoutItemMultimeidaBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleTattooShowLayoutItemMultimeidaBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ModuleTattooShowLayoutItemMultimeidaBlankBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_item_multimeida_blank, null, false, component);
    }
    public static ModuleTattooShowLayoutItemMultimeidaBlankBinding bind(@NonNull View view) {
        // Uses the default component for a view that has already been inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleTattooShowLayoutItemMultimeidaBlankBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, which assumes the view came from this layout.
        return (ModuleTattooShowLayoutItemMultimeidaBlankBinding)bind(component, view, R.layout.module_tattoo_show_layout_item_multimeida_blank);
    }
}
