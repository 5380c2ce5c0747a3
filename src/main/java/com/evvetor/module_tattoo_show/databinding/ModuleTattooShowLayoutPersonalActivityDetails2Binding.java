/*
 * Declares the binding for the second personal-activity-details layout, exposing six views as
 * public final fields. These are a tool bar layout, a top bar layout, a finish ImageView, a
 * SyzRefreshLayout, a send RTextView and a RecyclerView. The static inflate and bind overloads all
 * resolve to ViewDataBinding against
 * R.layout.module_tattoo_show_layout_personal_activity_details2. The overloads without a component
 * argument use DataBindingUtil's default component. A subclass supplies the six views through the
 * protected constructor.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.R;

public abstract class ModuleTattooShowLayoutPersonalActivityDetails2Binding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTool;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout inTopBar;
    @NonNull
    public final android.widget.ImageView ivFinish;
    /**
     * SyzRefreshLayout is a view type from com.dorrilix.framework.view.
     */
    @NonNull
    public final com.dorrilix.framework.view.SyzRefreshLayout refreshLayout;
    @NonNull
    public final com.ruffian.library.widget.RTextView rtSend;
    /**
     * A plain androidx RecyclerView, unlike the refresh variant used in the more-tattoo-show
     * layout.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTattooDetail;
    /**
     * The views arrive in the order clTool, inTopBar, ivFinish, refreshLayout, rtSend,
     * rvTattooDetail and are stored unchanged. Callers must keep that order, because the two
     * ConstraintLayout parameters share a type and a swap would compile.
     */
    protected ModuleTattooShowLayoutPersonalActivityDetails2Binding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clTool,
        androidx.constraintlayout.widget.ConstraintLayout inTopBar, android.widget.ImageView ivFinish,
        com.dorrilix.framework.view.SyzRefreshLayout refreshLayout,
        com.ruffian.library.widget.RTextView rtSend,
        androidx.recyclerview.widget.RecyclerView rvTattooDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTool = clTool;
        this.inTopBar = inTopBar;
        this.ivFinish = ivFinish;
        this.refreshLayout = refreshLayout;
        this.rtSend = rtSend;
        this.rvTattooDetail = rvTattooDetail;
    }
    @NonNull
    public static ModuleTattooShowLayoutPersonalActivityDetails2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleTattooShowLayoutPersonalActivityDetails2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns its binding. root may be null here.
        return ViewDataBinding.<ModuleTattooShowLayoutPersonalActivityDetails2Binding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_personal_activity_details2, root, attachToRoot, component);
    }
    @NonNull
    public static ModuleTattooShowLayoutPersonalActivityDetails2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleTattooShowLayoutPersonalActivityDetails2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the returned root view has no container layout params.
        return ViewDataBinding.<ModuleTattooShowLayoutPersonalActivityDetails2Binding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_personal_activity_details2, null, false, component);
    }
    public static ModuleTattooShowLayoutPersonalActivityDetails2Binding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleTattooShowLayoutPersonalActivityDetails2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this layout id.
        return (ModuleTattooShowLayoutPersonalActivityDetails2Binding)bind(component, view, R.layout.module_tattoo_show_layout_personal_activity_details2);
    }
}
