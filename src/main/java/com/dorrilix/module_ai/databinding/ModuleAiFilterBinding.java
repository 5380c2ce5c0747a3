/*
 * Abstract view holder for the filter layout. The constructor stores the eleven views it is given
 * as public final fields, and the static methods create or wrap a view tree and return it as this
 * type. Overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those call ViewDataBinding's inflateInternal or bind with this layout's resource id
 * and cast whatever binding the data binding library creates for it.
 */
package com.dorrilix.module_ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_ai.R;

/**
 * Typed access to the views of module_ai_filter that carry an id: the picture, its before/after
 * switch, the filter styles, the balance row and the apply button.
 */
public abstract class ModuleAiFilterBinding extends ViewDataBinding {

    /**
     * localFieldCount is the number of observed fields the subclass tracks. The views follow in
     * alphabetical order of field name, and a subclass call must pass them in exactly that order,
     * because the parameters are matched by position.
     */
    protected ModuleAiFilterBinding(Object bindingComponent, View root, int localFieldCount
        ,com.dorrilix.framework.view.CustomTitleBar ctbTitle
        ,com.luck.picture.lib.photoview.PhotoView ivPicture
        ,android.widget.ImageView ivSwitch
        ,android.widget.LinearLayout llCreateRightNow
        ,android.widget.LinearLayout llMBeanInfo
        ,androidx.recyclerview.widget.RecyclerView rvAIFilter
        ,android.widget.TextView tvConsumeMBeanCount
        ,android.widget.TextView tvCreateFilter
        ,android.widget.TextView tvMBeanLeft
        ,android.widget.TextView tvMBeanLeftTitle
        ,android.widget.TextView tvTopUp
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ctbTitle = ctbTitle;
        this.ivPicture = ivPicture;
        this.ivSwitch = ivSwitch;
        this.llCreateRightNow = llCreateRightNow;
        this.llMBeanInfo = llMBeanInfo;
        this.rvAIFilter = rvAIFilter;
        this.tvConsumeMBeanCount = tvConsumeMBeanCount;
        this.tvCreateFilter = tvCreateFilter;
        this.tvMBeanLeft = tvMBeanLeft;
        this.tvMBeanLeftTitle = tvMBeanLeftTitle;
        this.tvTopUp = tvTopUp;
    }
    /**
     * Each field is set once in the constructor and has no setter, so it refers to the same view
     * for the binding's whole life.
     */
    public final com.dorrilix.framework.view.CustomTitleBar ctbTitle;
    public final com.luck.picture.lib.photoview.PhotoView ivPicture;
    public final android.widget.ImageView ivSwitch;
    public final android.widget.LinearLayout llCreateRightNow;
    public final android.widget.LinearLayout llMBeanInfo;
    public final androidx.recyclerview.widget.RecyclerView rvAIFilter;
    public final android.widget.TextView tvConsumeMBeanCount;
    public final android.widget.TextView tvCreateFilter;
    public final android.widget.TextView tvMBeanLeft;
    public final android.widget.TextView tvMBeanLeftTitle;
    public final android.widget.TextView tvTopUp;
    @NonNull
    public static ModuleAiFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates module_ai_filter and binds the result; the cast holds as long
        // as that layout's binding is this class or a subclass.
        return (ModuleAiFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_filter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModuleAiFilterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No container is given: the tree is inflated without parent layout params and left
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ModuleAiFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_filter, null, false, bindingComponent);
    }
    public static ModuleAiFilterBinding bind(@NonNull android.view.View view) {
        // view must be the root of a tree inflated from module_ai_filter.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleAiFilterBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from module_ai_filter.
        return (ModuleAiFilterBinding)bind(bindingComponent, view, R.layout.module_ai_filter);
    }
}
