/*
 * Declares the typed handle for the template-content item layout: three view fields for the
 * content image, the like image and its container, plus a bindable Template item whose setter a
 * concrete subclass supplies. Every static inflate and bind overload funnels into one of two calls
 * that take the layout resource id. Overloads without a binding component pass the default one,
 * and each result is cast to this type.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.lib_common.bean.Template;
import com.dorrilix.module_mine.R;

public abstract class ModuleMineItemTemplateContentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivContent;
    @NonNull
    public final android.widget.ImageView ivLike;
    @NonNull
    public final android.widget.RelativeLayout rlLike;
    @Bindable
    protected Template mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the shown subclass
     * passes 0.
     */
    protected ModuleMineItemTemplateContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivContent
            , android.widget.ImageView ivLike
            , android.widget.RelativeLayout rlLike
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivContent = ivContent;
        this.ivLike = ivLike;
        this.rlLike = rlLike;
    }

    @Nullable
    public Template getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable Template Item);

    @NonNull
    public static ModuleMineItemTemplateContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleMineItemTemplateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleMineItemTemplateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the fixed layout resource. The cast holds only if that layout resolves to this
        // binding type; otherwise it throws ClassCastException.
        return (ModuleMineItemTemplateContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_mine_item_template_content, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleMineItemTemplateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
        // root view itself.
        return inflate(inflater, null, false, bindingComponent);
    }

    @NonNull
    public static ModuleMineItemTemplateContentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleMineItemTemplateContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view, checking it against the same layout id.
        return (ModuleMineItemTemplateContentBinding) bind(bindingComponent, view, R.layout.module_mine_item_template_content);
    }

}
