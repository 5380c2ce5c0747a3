/*
 * Holds typed references to the views of the module_mine_activity_contract_us layout: a
 * CustomTitleBar and two RecyclerViews. Callers obtain it from the static inflate methods or from
 * bind on an existing view of that layout. Each path resolves through ViewDataBinding with the
 * layout id, filling in DataBindingUtil's default component when the caller gives none. The
 * subclass sets the three final fields once in its constructor.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrilix.framework.view.CustomTitleBar;
import com.dorrilix.module_mine.R;

public abstract class ModuleMineActivityContractUsBinding extends ViewDataBinding {

    @NonNull
    public final CustomTitleBar ctbTitle;

    @NonNull
    public final RecyclerView rvContractUs;

    @NonNull
    public final RecyclerView rvContractUs1;

    /**
     * Stores the views found by the subclass; _localFieldCount is 0 there, as this layout observes
     * no fields.
     */
    protected ModuleMineActivityContractUsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CustomTitleBar ctbTitle, RecyclerView rvContractUs,
            RecyclerView rvContractUs1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctbTitle = ctbTitle;
        this.rvContractUs = rvContractUs;
        this.rvContractUs1 = rvContractUs1;
    }

    @NonNull
    public static ModuleMineActivityContractUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false a non-null root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static ModuleMineActivityContractUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, typed by the type argument.
        return ViewDataBinding.<ModuleMineActivityContractUsBinding>inflateInternal(inflater, R.layout.module_mine_activity_contract_us, root, attachToRoot, component);
    }

    @NonNull
    public static ModuleMineActivityContractUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false for attachment, so the new tree stands alone until a
        // caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static ModuleMineActivityContractUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ModuleMineActivityContractUsBinding>inflateInternal(inflater, R.layout.module_mine_activity_contract_us, null, false, component);
    }

    @NonNull
    public static ModuleMineActivityContractUsBinding bind(@NonNull View view) {
        // Binds an existing root view of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    @NonNull
    public static ModuleMineActivityContractUsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Succeeds only for a view from module_mine_activity_contract_us, because the layout id
        // chooses which binding is created.
        return (ModuleMineActivityContractUsBinding)bind(component, view, R.layout.module_mine_activity_contract_us);
    }
}
