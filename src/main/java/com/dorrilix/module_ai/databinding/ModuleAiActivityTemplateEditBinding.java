/*
 * Holds typed references to seven views of the template edit screen layout, each a final field set
 * once in the constructor. It also offers static factories that either inflate that layout
 * resource or attach to a view already inflated from it. Every factory ends in the data binding
 * library, which builds the concrete subclass for this layout id and passes the found views into
 * the protected constructor. Callers should read the fields only after one of these methods
 * returns.
 */
package com.dorrilix.module_ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_ai.R;

public abstract class ModuleAiActivityTemplateEditBinding extends ViewDataBinding {

    /**
     * Receives views that the concrete subclass has already located. The subclass passes zero for
     * localFieldCount, so the base class tracks no observable fields.
     */
    protected ModuleAiActivityTemplateEditBinding(Object bindingComponent, View root, int localFieldCount
        ,com.dorrilix.framework.view.CustomTitleBar ctbTitle
        ,android.widget.LinearLayout llDownloadTemplate
        ,android.widget.LinearLayout llOperate
        ,android.view.View llOperateB
        ,android.widget.LinearLayout llPrintTemplate
        ,android.widget.TextView tvIndicator
        ,androidx.viewpager2.widget.ViewPager2 viewpager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ctbTitle = ctbTitle;
        this.llDownloadTemplate = llDownloadTemplate;
        this.llOperate = llOperate;
        this.llOperateB = llOperateB;
        this.llPrintTemplate = llPrintTemplate;
        this.tvIndicator = tvIndicator;
        this.viewpager = viewpager;
    }
    /**
     * Each field points into the inflated hierarchy under root and stays valid as long as that
     * hierarchy does.
     */
    public final com.dorrilix.framework.view.CustomTitleBar ctbTitle;
    public final android.widget.LinearLayout llDownloadTemplate;
    public final android.widget.LinearLayout llOperate;
    /**
     * Unlike the other ll fields, this one is typed as plain View, so only View methods are
     * reachable without a cast.
     */
    public final android.view.View llOperateB;
    public final android.widget.LinearLayout llPrintTemplate;
    public final android.widget.TextView tvIndicator;
    public final androidx.viewpager2.widget.ViewPager2 viewpager;
    @NonNull
    public static ModuleAiActivityTemplateEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards the default component held by DataBindingUtil, so the overload below does all
        // the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiActivityTemplateEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the library builds the subclass registered for this layout id.
        // When attachToRoot is false, root only supplies layout parameters and the result is not
        // added to it.
        return (ModuleAiActivityTemplateEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_activity_template_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModuleAiActivityTemplateEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiActivityTemplateEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned tree is detached and its top view gets no
        // parent-derived layout parameters.
        return (ModuleAiActivityTemplateEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_activity_template_edit, null, false, bindingComponent);
    }
    public static ModuleAiActivityTemplateEditBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleAiActivityTemplateEditBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view that was inflated earlier from this layout. The layout id tells the library
        // which subclass to create for it.
        return (ModuleAiActivityTemplateEditBinding)bind(bindingComponent, view, com.dorrilix.module_ai.R.layout.module_ai_activity_template_edit);
    }
}
