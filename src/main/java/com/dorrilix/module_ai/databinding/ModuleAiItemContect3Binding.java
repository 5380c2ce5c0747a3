/*
 * Gives typed handles to the eight views of a chat result row, with static factories for
 * module_ai_item_contect_3. The eight views are four picture ImageViews, the result container, the
 * two picture rows and the recreate view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind with that
 * layout. The forms without a component argument supply DataBindingUtil.getDefaultComponent(). The
 * subclass locates the views and passes them to the constructor, after which the final fields
 * never change.
 */
package com.dorrilix.module_ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_ai.R;

/**
 * Typed access to a result row of the AI chat: the two picture rows (llRate1 side by side,
 * llRate2 one above the other), their four pictures and the recreate button.
 */
public abstract class ModuleAiItemContect3Binding extends ViewDataBinding {

    /**
     * The eight views must come in this parameter order; the four ImageViews share a type, as do
     * the four LinearLayouts, so a swap within a group compiles and silently exchanges views.
     */
    protected ModuleAiItemContect3Binding(Object bindingComponent, View root, int localFieldCount
        ,android.widget.ImageView ivAIPicCreation
        ,android.widget.ImageView ivAIPicCreation1
        ,android.widget.ImageView ivAIPicCreation2
        ,android.widget.ImageView ivAIPicCreation3
        ,android.widget.LinearLayout llCreateResult
        ,android.widget.LinearLayout llRate1
        ,android.widget.LinearLayout llRate2
        ,android.widget.LinearLayout llReCreate
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivAIPicCreation = ivAIPicCreation;
        this.ivAIPicCreation1 = ivAIPicCreation1;
        this.ivAIPicCreation2 = ivAIPicCreation2;
        this.ivAIPicCreation3 = ivAIPicCreation3;
        this.llCreateResult = llCreateResult;
        this.llRate1 = llRate1;
        this.llRate2 = llRate2;
        this.llReCreate = llReCreate;
    }
    /**
     * Four picture handles; which of them get an image or are shown is decided outside this class.
     */
    public final android.widget.ImageView ivAIPicCreation;
    public final android.widget.ImageView ivAIPicCreation1;
    public final android.widget.ImageView ivAIPicCreation2;
    public final android.widget.ImageView ivAIPicCreation3;
    /**
     * Typed as LinearLayout, so visibility changes or click listeners need no cast.
     */
    public final android.widget.LinearLayout llCreateResult;
    public final android.widget.LinearLayout llRate1;
    public final android.widget.LinearLayout llRate2;
    public final android.widget.LinearLayout llReCreate;
    @NonNull
    public static ModuleAiItemContect3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot chooses between adding the row to root and only borrowing root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiItemContect3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ModuleAiItemContect3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_item_contect_3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModuleAiItemContect3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given: the row gets container layout parameters only when it is later added
        // to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiItemContect3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ModuleAiItemContect3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_item_contect_3, null, false, bindingComponent);
    }
    public static ModuleAiItemContect3Binding bind(@NonNull android.view.View view) {
        // view must be the root of an inflated module_ai_item_contect_3 layout, or the cast in the
        // overload below fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleAiItemContect3Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from module_ai_item_contect_3.
        return (ModuleAiItemContect3Binding)bind(bindingComponent, view, R.layout.module_ai_item_contect_3);
    }
}
