/*
 * Declares the binding for the multimedia image item layout, exposing its image view, delete text
 * view and rounded container as public final fields. Every static inflate and bind overload
 * resolves to ViewDataBinding against R.layout.module_tattoo_show_layout_item_multimedia_image.
 * The overloads without a component argument pass DataBindingUtil's default component. A subclass
 * supplies the view references through the protected constructor.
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

public abstract class ModuleTattooShowLayoutItemMultimediaImageBinding extends ViewDataBinding {
    @NonNull
    public final com.ruffian.library.widget.RImageView iv;
    @NonNull
    public final com.ruffian.library.widget.RTextView ivDelete;
    @NonNull
    public final com.ruffian.library.widget.RConstraintLayout rclImage;
    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
     * subclass tracks. The three views are stored as given.
     */
    protected ModuleTattooShowLayoutItemMultimediaImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.ruffian.library.widget.RImageView iv, com.ruffian.library.widget.RTextView ivDelete,
        com.ruffian.library.widget.RConstraintLayout rclImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.ivDelete = ivDelete;
        this.rclImage = rclImage;
    }
    @NonNull
    public static ModuleTattooShowLayoutItemMultimediaImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleTattooShowLayoutItemMultimediaImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding for it. Here root may be
        // null, unlike in the three-argument overload.
        return ViewDataBinding.<ModuleTattooShowLayoutItemMultimediaImageBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_item_multimedia_image, root, attachToRoot, component);
    }
    @NonNull
    public static ModuleTattooShowLayoutItemMultimediaImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleTattooShowLayoutItemMultimediaImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are generated
        // for the root view.
        return ViewDataBinding.<ModuleTattooShowLayoutItemMultimediaImageBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_item_multimedia_image, null, false, component);
    }
    public static ModuleTattooShowLayoutItemMultimediaImageBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleTattooShowLayoutItemMultimediaImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this layout id.
        return (ModuleTattooShowLayoutItemMultimediaImageBinding)bind(component, view, R.layout.module_tattoo_show_layout_item_multimedia_image);
    }
}
