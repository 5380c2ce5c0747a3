/*
 * Gives typed access to a paper-type list row, exposing the image view ivPaperType and the
 * LinearLayout llPaperBg, and holds a nullable PaperAttribute item in mItem. The static inflate
 * and bind methods inflate module_main_dialog_item_paper_type or attach to a view already inflated
 * from it. They route through ViewDataBinding with the default component unless one is passed.
 * setItem is abstract; the subclass stores the item and rebinds the image, background and name
 * from it.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.R;
import com.dorrilix.module_main.bean.PaperAttribute;

public abstract class ModuleMainDialogItemPaperTypeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPaperType;
    @NonNull
    public final LinearLayout llPaperBg;
    @Bindable
    protected PaperAttribute mItem;

    protected ModuleMainDialogItemPaperTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPaperType, LinearLayout llPaperBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPaperType = ivPaperType;
        this.llPaperBg = llPaperBg;
    }

    /**
     * Implementations store the item, set its dirty bit and request a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable PaperAttribute item);

    @Nullable
    public PaperAttribute getItem() {
        return mItem;
    }

    @NonNull
    public static ModuleMainDialogItemPaperTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the row to root; a null root leaves it unattached.
     */
    @NonNull
    public static ModuleMainDialogItemPaperTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleMainDialogItemPaperTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ModuleMainDialogItemPaperTypeBinding>inflateInternal(inflater, R.layout.module_main_dialog_item_paper_type, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ModuleMainDialogItemPaperTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        return ViewDataBinding.<ModuleMainDialogItemPaperTypeBinding>inflateInternal(inflater, R.layout.module_main_dialog_item_paper_type, null, false, component);
    }

    /**
     * view must have been inflated from module_main_dialog_item_paper_type; the default component
     * is used.
     */
    public static ModuleMainDialogItemPaperTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleMainDialogItemPaperTypeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModuleMainDialogItemPaperTypeBinding)bind(component, view, R.layout.module_main_dialog_item_paper_type);
    }
}
