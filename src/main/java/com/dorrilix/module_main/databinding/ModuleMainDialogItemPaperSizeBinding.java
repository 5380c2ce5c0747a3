/*
 * Gives typed access to a paper-size list row: the row's single named view, tvPaperSize, and a
 * nullable PaperSize item held in mItem. The static inflate and bind methods either inflate
 * module_main_dialog_item_paper_size or attach to a view already inflated from it. All of them
 * route through ViewDataBinding, using the default binding component unless one is passed. setItem
 * is abstract; the subclass stores the item and schedules the rebind that writes it into the text
 * view.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.R;
import com.dorrilix.module_main.bean.PaperSize;

public abstract class ModuleMainDialogItemPaperSizeBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvPaperSize;
    @Bindable
    protected PaperSize mItem;

    protected ModuleMainDialogItemPaperSizeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvPaperSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPaperSize = tvPaperSize;
    }

    /**
     * Implementations store the item, mark it dirty and request a rebind; null is accepted and
     * passed on to the view helper.
     */
    public abstract void setItem(@Nullable PaperSize item);

    @Nullable
    public PaperSize getItem() {
        return mItem;
    }

    @NonNull
    public static ModuleMainDialogItemPaperSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the row is added to root; with a null root nothing is attached and no
     * parent layout params apply.
     */
    @NonNull
    public static ModuleMainDialogItemPaperSizeBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleMainDialogItemPaperSizeBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the row layout and returns the binding built for it.
        return ViewDataBinding.<ModuleMainDialogItemPaperSizeBinding>inflateInternal(inflater, R.layout.module_main_dialog_item_paper_size, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ModuleMainDialogItemPaperSizeBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        return ViewDataBinding.<ModuleMainDialogItemPaperSizeBinding>inflateInternal(inflater, R.layout.module_main_dialog_item_paper_size, null, false, component);
    }

    public static ModuleMainDialogItemPaperSizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleMainDialogItemPaperSizeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModuleMainDialogItemPaperSizeBinding)bind(component, view, R.layout.module_main_dialog_item_paper_size);
    }
}
