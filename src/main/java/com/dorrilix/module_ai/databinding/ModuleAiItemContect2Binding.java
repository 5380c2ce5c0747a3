/*
 * Gives typed handles to the text and time views of a chat question row, with static factories
 * that inflate or bind module_ai_item_contect_2. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads end in ViewDataBinding.bind. The forms
 * without a component argument supply DataBindingUtil.getDefaultComponent(). The subclass passes
 * in the views it found, and the final fields keep them for the life of the binding.
 */
package com.dorrilix.module_ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_ai.R;

/**
 * Typed access to a question row of the AI chat: its text and its time.
 */
public abstract class ModuleAiItemContect2Binding extends ViewDataBinding {

    /**
     * tvContent and tvTime arrive in that order; both are TextViews, so a swapped pair would still
     * compile and silently exchange the two views.
     */
    protected ModuleAiItemContect2Binding(Object bindingComponent, View root, int localFieldCount
        ,android.widget.TextView tvContent
        ,android.widget.TextView tvTime
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }
    /**
     * Final handles, assigned once in the constructor and never replaced.
     */
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTime;
    @NonNull
    public static ModuleAiItemContect2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new row is added to root or only takes its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiItemContect2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ModuleAiItemContect2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_item_contect_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModuleAiItemContect2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the row has no container layout parameters until it is
        // added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiItemContect2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ModuleAiItemContect2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_item_contect_2, null, false, bindingComponent);
    }
    public static ModuleAiItemContect2Binding bind(@NonNull android.view.View view) {
        // Passes the default component; view must be the root of a module_ai_item_contect_2
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleAiItemContect2Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from module_ai_item_contect_2.
        return (ModuleAiItemContect2Binding)bind(bindingComponent, view, R.layout.module_ai_item_contect_2);
    }
}
