/*
 * Abstract binding base for the module_ai_item_prompt_word layout: it holds the layout's TextView
 * and the item variable. Its static factories either inflate the layout or wrap an already
 * inflated root, both through ViewDataBinding, which builds the concrete binding for that layout
 * id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that take it.
 */
package com.dorrilix.module_ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_ai.R;

/**
 * Typed access to one prompt word of the creation screen; the item variable gives its text.
 */
public abstract class ModuleAiItemPromptWordBinding extends ViewDataBinding {

    /**
     * Called by the concrete binding once it has mapped the layout's views; localFieldCount is how
     * many observable fields it watches, which is 0 in ModuleAiItemPromptWordBindingImpl.
     */
    protected ModuleAiItemPromptWordBinding(Object bindingComponent, View root, int localFieldCount
        ,android.widget.TextView tvContent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
    }
    public final android.widget.TextView tvContent;
    /**
     * Read once per rebind: change the bean, then set it again to refresh the views.
     */
    @Bindable
    protected com.dorrilix.module_ai.adapter.PromptWordBean mItem;
    /**
     * ModuleAiItemPromptWordBindingImpl stores the bean, marks it dirty and requests a rebind;
     * null is accepted.
     */
    public abstract void setItem(@Nullable com.dorrilix.module_ai.adapter.PromptWordBean item);
    @Nullable
    public com.dorrilix.module_ai.adapter.PromptWordBean getItem() {
        // Null until setItem is first called.
        return mItem;
    }
    @NonNull
    public static ModuleAiItemPromptWordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiItemPromptWordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ModuleAiItemPromptWordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_item_prompt_word, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModuleAiItemPromptWordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiItemPromptWordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root is not attached and gets no parent layout params.
        return (ModuleAiItemPromptWordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_item_prompt_word, null, false, bindingComponent);
    }
    public static ModuleAiItemPromptWordBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleAiItemPromptWordBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from module_ai_item_prompt_word.
        return (ModuleAiItemPromptWordBinding)bind(bindingComponent, view, R.layout.module_ai_item_prompt_word);
    }
}
