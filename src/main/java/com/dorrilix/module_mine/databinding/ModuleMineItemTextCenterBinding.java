/*
 * Typed handle for a centered-text list row: it holds the row container, the text view and a
 * divider view, plus a bindable TextListEntity item that a subclass sets. Each inflate and bind
 * overload resolves to inflateInternal or bind with the fixed layout id. When no binding component
 * is passed, the default one is used.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.R;
import com.dorrilix.module_mine.entity.TextListEntity;

public abstract class ModuleMineItemTextCenterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlItem;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final View vLine;
    /**
     * Bindable item whose content the shown subclass pushes into tvContent on each rebind.
     */
    @Bindable
    protected TextListEntity mItem;

    protected ModuleMineItemTextCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout rlItem
            , android.widget.TextView tvContent
            , View vLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlItem = rlItem;
        this.tvContent = tvContent;
        this.vLine = vLine;
    }

    @Nullable
    public TextListEntity getItem() {
        return mItem;
    }

    /**
     * In the shown subclass, this setter marks the binding dirty and requests a rebind, which is
     * how the text gets refreshed.
     */
    public abstract void setItem(@Nullable TextListEntity Item);

    @NonNull
    public static ModuleMineItemTextCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleMineItemTextCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleMineItemTextCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the layout resolves to this binding class and throws ClassCastException
        // otherwise.
        return (ModuleMineItemTextCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_mine_item_text_center, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleMineItemTextCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Detached inflation: the parent is null and the root is not attached.
        return inflate(inflater, null, false, bindingComponent);
    }

    @NonNull
    public static ModuleMineItemTextCenterBinding bind(@NonNull View view) {
        // Uses the default binding component for an already inflated view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleMineItemTextCenterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ModuleMineItemTextCenterBinding) bind(bindingComponent, view, R.layout.module_mine_item_text_center);
    }

}
