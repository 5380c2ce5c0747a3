/*
 * Gives typed handles to the four views of one style or ratio entry and holds the ModelStyle shown
 * in it, with static factories for module_ai_item_effect. The item reaches the views only through
 * the abstract setItem. The subclass implements setItem to store mItem and schedule a rebind, and
 * getItem returns whatever was last stored. The inflate and bind overloads end in
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind, with
 * DataBindingUtil.getDefaultComponent() filled in where no component is given.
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
 * Typed access to one style or ratio of the creation screen; the item variable gives its name.
 */
public abstract class ModuleAiItemEffectBinding extends ViewDataBinding {

    /**
     * rlBg is the layout's root in the subclass, passed here alongside the child views.
     */
    protected ModuleAiItemEffectBinding(Object bindingComponent, View root, int localFieldCount
        ,android.widget.ImageView ivEffect
        ,android.widget.RelativeLayout rlBg
        ,android.widget.RelativeLayout rlImg
        ,android.widget.TextView tvAIEffectName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivEffect = ivEffect;
        this.rlBg = rlBg;
        this.rlImg = rlImg;
        this.tvAIEffectName = tvAIEffectName;
    }
    public final android.widget.ImageView ivEffect;
    public final android.widget.RelativeLayout rlBg;
    public final android.widget.RelativeLayout rlImg;
    /**
     * Only tvAIEffectName takes its text from the item; the other three views are left to the
     * caller.
     */
    public final android.widget.TextView tvAIEffectName;
    /**
     * Read once per rebind: change the bean, then set it again to refresh the views.
     */
    @Bindable
    protected com.dorrilix.module_ai.bean.ModelStyle mItem;
    /**
     * The subclass stores the item, marks it dirty and requests a rebind, so the text changes when
     * the rebind runs, not within this call; executePendingBindings applies it at once.
     */
    public abstract void setItem(@Nullable com.dorrilix.module_ai.bean.ModelStyle item);
    @Nullable
    public com.dorrilix.module_ai.bean.ModelStyle getItem() {
        // Null until setItem is called, and null again after setItem(null).
        return mItem;
    }
    @NonNull
    public static ModuleAiItemEffectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the entry is added to root or
        // only takes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiItemEffectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ModuleAiItemEffectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_item_effect, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModuleAiItemEffectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the entry has no container layout parameters until it is added to
        // one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiItemEffectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ModuleAiItemEffectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_item_effect, null, false, bindingComponent);
    }
    public static ModuleAiItemEffectBinding bind(@NonNull android.view.View view) {
        // view must be the root of an inflated module_ai_item_effect layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleAiItemEffectBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from module_ai_item_effect.
        return (ModuleAiItemEffectBinding)bind(bindingComponent, view, R.layout.module_ai_item_effect);
    }
}
