/*
 * Holds typed references to nineteen views of the creation screen layout: a title bar, a refresh
 * layout, an edit text, three recycler views, a tab layout, several containers, and a group of
 * text views. Static factories either inflate the layout resource or attach to a view already
 * inflated from it. Each factory ends in the data binding library, which creates the concrete
 * subclass for this layout id. That subclass passes the views it found into the protected
 * constructor. Screens reach the views only through these final fields, which are set once and
 * never replaced.
 */
package com.dorrilix.module_ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_ai.R;

public abstract class ModuleAiCreationBinding extends ViewDataBinding {

    /**
     * The parameter order must match the argument order in the concrete subclass. The views are
     * matched by position, not by name, so a swap between two parameters of the same type would
     * compile but wire the wrong view.
     */
    protected ModuleAiCreationBinding(Object bindingComponent, View root, int localFieldCount
        ,com.dorrilix.framework.view.CustomTitleBar ctbTitle
        ,androidx.appcompat.widget.AppCompatEditText etShowYourIdea
        ,android.widget.ImageView ivOpenOperation
        ,android.widget.LinearLayout llCreateRightNow
        ,android.widget.LinearLayout llMBeanInfo
        ,android.widget.LinearLayout llMBeanLeft
        ,android.widget.LinearLayout llOperation
        ,android.widget.RelativeLayout rlChatContainer
        ,android.widget.RelativeLayout rlOpenOperation
        ,androidx.recyclerview.widget.RecyclerView rvPromptWord
        ,androidx.recyclerview.widget.RecyclerView rvStyleContent
        ,com.dorrilix.module_ai.view.CustomRecyclerView rvTattooCreation
        ,com.dorrilix.framework.view.SyzRefreshLayout syzRefreshLayout
        ,com.google.android.material.tabs.TabLayout tabLayout
        ,android.widget.TextView tvConsumeMBeanCount
        ,android.widget.TextView tvFinish
        ,android.widget.TextView tvMBeanLeft
        ,android.widget.TextView tvMBeanLeftTitle
        ,android.widget.TextView tvTopUp
    ) {
        // localFieldCount arrives as zero from the subclass, so no observable fields are
        // registered with the base class.
        super(bindingComponent, root, localFieldCount);
        this.ctbTitle = ctbTitle;
        this.etShowYourIdea = etShowYourIdea;
        this.ivOpenOperation = ivOpenOperation;
        this.llCreateRightNow = llCreateRightNow;
        this.llMBeanInfo = llMBeanInfo;
        this.llMBeanLeft = llMBeanLeft;
        this.llOperation = llOperation;
        this.rlChatContainer = rlChatContainer;
        this.rlOpenOperation = rlOpenOperation;
        this.rvPromptWord = rvPromptWord;
        this.rvStyleContent = rvStyleContent;
        this.rvTattooCreation = rvTattooCreation;
        this.syzRefreshLayout = syzRefreshLayout;
        this.tabLayout = tabLayout;
        this.tvConsumeMBeanCount = tvConsumeMBeanCount;
        this.tvFinish = tvFinish;
        this.tvMBeanLeft = tvMBeanLeft;
        this.tvMBeanLeftTitle = tvMBeanLeftTitle;
        this.tvTopUp = tvTopUp;
    }
    /**
     * Each field points into the hierarchy under root and is valid only while that hierarchy
     * exists.
     */
    public final com.dorrilix.framework.view.CustomTitleBar ctbTitle;
    /**
     * An AppCompatEditText, so text input is read from it directly. No binding expression writes
     * to it.
     */
    public final androidx.appcompat.widget.AppCompatEditText etShowYourIdea;
    public final android.widget.ImageView ivOpenOperation;
    public final android.widget.LinearLayout llCreateRightNow;
    public final android.widget.LinearLayout llMBeanInfo;
    public final android.widget.LinearLayout llMBeanLeft;
    public final android.widget.LinearLayout llOperation;
    public final android.widget.RelativeLayout rlChatContainer;
    public final android.widget.RelativeLayout rlOpenOperation;
    /**
     * Two plain RecyclerViews, which get their adapters from whatever code holds this binding.
     */
    public final androidx.recyclerview.widget.RecyclerView rvPromptWord;
    public final androidx.recyclerview.widget.RecyclerView rvStyleContent;
    /**
     * Unlike the two fields above, this one uses the module's own CustomRecyclerView type, so code
     * that needs its extra members can use it without a cast.
     */
    public final com.dorrilix.module_ai.view.CustomRecyclerView rvTattooCreation;
    /**
     * The field name comes from the layout id syz_refresh_layout, converted to camel case.
     */
    public final com.dorrilix.framework.view.SyzRefreshLayout syzRefreshLayout;
    /**
     * A Material TabLayout. Tabs are added by the code using this binding, not by the layout
     * binding.
     */
    public final com.google.android.material.tabs.TabLayout tabLayout;
    /**
     * The tv fields are all plain TextViews. Text set on them stays until changed again, because
     * executeBindings never writes to any of them.
     */
    public final android.widget.TextView tvConsumeMBeanCount;
    public final android.widget.TextView tvFinish;
    public final android.widget.TextView tvMBeanLeft;
    public final android.widget.TextView tvMBeanLeftTitle;
    public final android.widget.TextView tvTopUp;
    @NonNull
    public static ModuleAiCreationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards the default component from DataBindingUtil to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiCreationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the library creates the subclass registered for this layout id.
        // If attachToRoot is false, root only lends layout parameters.
        return (ModuleAiCreationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_creation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModuleAiCreationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiCreationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the result is a detached tree that the caller must
        // add to a container itself.
        return (ModuleAiCreationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_creation, null, false, bindingComponent);
    }
    public static ModuleAiCreationBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleAiCreationBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from this layout. The layout id selects the
        // subclass the library builds.
        return (ModuleAiCreationBinding)bind(bindingComponent, view, com.dorrilix.module_ai.R.layout.module_ai_creation);
    }
}
