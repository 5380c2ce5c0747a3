/*
 * Holds the two views of the custom tab layout: a text view and a view named vIndicate. Static
 * factories either inflate that layout or attach to a view already inflated from it, and each ends
 * in the data binding library. The library creates the concrete subclass, which finds both views
 * and passes them to the protected constructor.
 */
package com.dorrilix.module_ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_ai.R;

public abstract class ModuleAiCustomTabBinding extends ViewDataBinding {

    /**
     * Receives the text view and the indicator view in this order. The subclass must pass them in
     * the same order.
     */
    protected ModuleAiCustomTabBinding(Object bindingComponent, View root, int localFieldCount
        ,android.widget.TextView tabTextView
        ,android.view.View vIndicate
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabTextView = tabTextView;
        this.vIndicate = vIndicate;
    }
    public final android.widget.TextView tabTextView;
    /**
     * Typed as plain View, so it offers only View methods such as visibility or background.
     */
    public final android.view.View vIndicate;
    @NonNull
    public static ModuleAiCustomTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil and delegates to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiCustomTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is given and attachToRoot is false, root only supplies layout parameters for
        // the tab view.
        return (ModuleAiCustomTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_custom_tab, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModuleAiCustomTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiCustomTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, which suits a view that the caller then hands to another
        // container, such as a tab.
        return (ModuleAiCustomTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_custom_tab, null, false, bindingComponent);
    }
    public static ModuleAiCustomTabBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleAiCustomTabBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Builds the binding for a tab view that was inflated earlier from this layout.
        return (ModuleAiCustomTabBinding)bind(bindingComponent, view, com.dorrilix.module_ai.R.layout.module_ai_custom_tab);
    }
}
