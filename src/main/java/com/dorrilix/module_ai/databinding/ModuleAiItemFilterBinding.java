/*
 * Gives typed handles to the four views of one filter entry and holds the ModelStyle it shows,
 * with static factories for module_ai_item_filter. The item reaches the views only through the
 * abstract setItem. The subclass implements setItem to store mItem and schedule a rebind, and
 * getItem returns the last stored value. The inflate and bind overloads end in
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind, and the forms without a component
 * argument supply DataBindingUtil.getDefaultComponent().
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
 * Typed access to one filter style of the filter screen; the item variable gives its name.
 */
public abstract class ModuleAiItemFilterBinding extends ViewDataBinding {

    /**
     * rlBg is the root of the layout in the subclass; the other three are its child views.
     */
    protected ModuleAiItemFilterBinding(Object bindingComponent, View root, int localFieldCount
        ,android.widget.ImageView ivPicture
        ,android.widget.RelativeLayout rlBg
        ,android.widget.RelativeLayout rlImg
        ,android.widget.TextView tvAIEffectName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivPicture = ivPicture;
        this.rlBg = rlBg;
        this.rlImg = rlImg;
        this.tvAIEffectName = tvAIEffectName;
    }
    public final android.widget.ImageView ivPicture;
    public final android.widget.RelativeLayout rlBg;
    public final android.widget.RelativeLayout rlImg;
    /**
     * tvAIEffectName is the one view whose text follows the item; ivPicture, rlBg and rlImg are
     * left to the caller.
     */
    public final android.widget.TextView tvAIEffectName;
    /**
     * Read once per rebind: change the bean, then set it again to refresh the views.
     */
    @Bindable
    protected com.dorrilix.module_ai.bean.ModelStyle mItem;
    /**
     * The subclass stores the item, raises its dirty bit and requests a rebind, so the name
     * changes when the rebind runs; executePendingBindings applies it immediately.
     */
    public abstract void setItem(@Nullable com.dorrilix.module_ai.bean.ModelStyle item);
    @Nullable
    public com.dorrilix.module_ai.bean.ModelStyle getItem() {
        // Null until setItem is first called, and after setItem(null).
        return mItem;
    }
    @NonNull
    public static ModuleAiItemFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false, root only lends its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiItemFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ModuleAiItemFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_item_filter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModuleAiItemFilterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the entry gets container layout parameters only when it is
        // added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiItemFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ModuleAiItemFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_item_filter, null, false, bindingComponent);
    }
    public static ModuleAiItemFilterBinding bind(@NonNull android.view.View view) {
        // view must be the root of an inflated module_ai_item_filter layout, or the cast below
        // fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleAiItemFilterBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from module_ai_item_filter.
        return (ModuleAiItemFilterBinding)bind(bindingComponent, view, R.layout.module_ai_item_filter);
    }
}
