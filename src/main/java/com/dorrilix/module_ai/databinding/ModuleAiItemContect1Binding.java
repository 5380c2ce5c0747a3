/*
 * Gives typed handles to the two views of a chat answer row, the loading animation and the text,
 * and static entry points that create them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the module_ai_item_contect_1 layout, and every bind
 * overload ends in ViewDataBinding.bind with the same layout. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The subclass finds the views and passes
 * them to the constructor, and they stay fixed for the life of the binding.
 */
package com.dorrilix.module_ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_ai.R;

/**
 * Typed access to an answer row of the AI chat: its text and its loading animation.
 */
public abstract class ModuleAiItemContect1Binding extends ViewDataBinding {

    /**
     * Takes views already located in the inflated layout; localFieldCount is how many observable
     * fields the subclass tracks.
     */
    protected ModuleAiItemContect1Binding(Object bindingComponent, View root, int localFieldCount
        ,com.airbnb.lottie.LottieAnimationView lavLoading
        ,android.widget.TextView tvContent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.lavLoading = lavLoading;
        this.tvContent = tvContent;
    }
    /**
     * Final, so each handle points at the same view for as long as this binding lives; read it
     * instead of calling findViewById.
     */
    public final com.airbnb.lottie.LottieAnimationView lavLoading;
    public final android.widget.TextView tvContent;
    @NonNull
    public static ModuleAiItemContect1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters for the new row; with true
        // the row is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiItemContect1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ModuleAiItemContect1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_item_contect_1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModuleAiItemContect1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the row gets no container layout parameters until it is added to
        // one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiItemContect1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ModuleAiItemContect1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_item_contect_1, null, false, bindingComponent);
    }
    public static ModuleAiItemContect1Binding bind(@NonNull android.view.View view) {
        // view must be the root of an already inflated module_ai_item_contect_1 layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleAiItemContect1Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from module_ai_item_contect_1.
        return (ModuleAiItemContect1Binding)bind(bindingComponent, view, R.layout.module_ai_item_contect_1);
    }
}
