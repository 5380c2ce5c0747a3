/*
 * Abstract holder for the one view with an id in the preview page layout, a PhotoView. The inflate
 * and bind overloads without a component supply DataBindingUtil's default component and forward to
 * the deprecated overloads. Those go through ViewDataBinding with the
 * module_ai_fragment_tattoo_preview resource id and cast the result to this type.
 */
package com.dorrilix.module_ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_ai.R;

/**
 * Typed access to photoView, the picture of one page of the result preview.
 */
public abstract class ModuleAiFragmentTattooPreviewBinding extends ViewDataBinding {

    /**
     * Subclasses pass the root, their observed-field count and the PhotoView found in the layout;
     * photoView then stays fixed for the binding's life.
     */
    protected ModuleAiFragmentTattooPreviewBinding(Object bindingComponent, View root, int localFieldCount
        ,com.luck.picture.lib.photoview.PhotoView photoView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.photoView = photoView;
    }
    public final com.luck.picture.lib.photoview.PhotoView photoView;
    @NonNull
    public static ModuleAiFragmentTattooPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the tree is added to root; otherwise root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiFragmentTattooPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ModuleAiFragmentTattooPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_fragment_tattoo_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModuleAiFragmentTattooPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiFragmentTattooPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ModuleAiFragmentTattooPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_fragment_tattoo_preview, null, false, bindingComponent);
    }
    public static ModuleAiFragmentTattooPreviewBinding bind(@NonNull android.view.View view) {
        // view must be the root of a tree inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleAiFragmentTattooPreviewBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from module_ai_fragment_tattoo_preview.
        return (ModuleAiFragmentTattooPreviewBinding)bind(bindingComponent, view, R.layout.module_ai_fragment_tattoo_preview);
    }
}
