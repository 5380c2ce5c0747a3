/*
 * Holds typed references to eleven views of the cut-out screen layout: a title bar, a zoomable
 * photo view with its container, a switch image, two containers, four text views, and a line view.
 * Static factories either inflate that layout resource or attach to an already inflated view. Each
 * factory ends in the data binding library, which creates the concrete subclass and passes the
 * found views into the protected constructor. The fields are final and are set only there.
 */
package com.dorrilix.module_ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_ai.R;

public abstract class ModuleAiCutOutBinding extends ViewDataBinding {

    /**
     * The parameter order is the contract with the concrete subclass. Views are matched by
     * position, so two parameters of the same type could be swapped without a compile error.
     */
    protected ModuleAiCutOutBinding(Object bindingComponent, View root, int localFieldCount
        ,com.dorrilix.framework.view.CustomTitleBar ctbTitle
        ,com.luck.picture.lib.photoview.PhotoView ivPicture
        ,android.widget.ImageView ivSwitch
        ,android.widget.LinearLayout llBottom
        ,android.widget.LinearLayout llCutOutRightNow
        ,android.widget.RelativeLayout rlPicture
        ,android.widget.TextView tvConsumeMBeanCount
        ,android.widget.TextView tvMBeanLeft
        ,android.widget.TextView tvMBeanLeftTitle
        ,android.widget.TextView tvTopUp
        ,android.view.View vLine
    ) {
        // The subclass passes zero for localFieldCount, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.ctbTitle = ctbTitle;
        this.ivPicture = ivPicture;
        this.ivSwitch = ivSwitch;
        this.llBottom = llBottom;
        this.llCutOutRightNow = llCutOutRightNow;
        this.rlPicture = rlPicture;
        this.tvConsumeMBeanCount = tvConsumeMBeanCount;
        this.tvMBeanLeft = tvMBeanLeft;
        this.tvMBeanLeftTitle = tvMBeanLeftTitle;
        this.tvTopUp = tvTopUp;
        this.vLine = vLine;
    }
    public final com.dorrilix.framework.view.CustomTitleBar ctbTitle;
    /**
     * A PhotoView from the picture library rather than a plain ImageView, so zoom and pan come
     * from that type.
     */
    public final com.luck.picture.lib.photoview.PhotoView ivPicture;
    public final android.widget.ImageView ivSwitch;
    public final android.widget.LinearLayout llBottom;
    public final android.widget.LinearLayout llCutOutRightNow;
    public final android.widget.RelativeLayout rlPicture;
    /**
     * These four TextViews and the ll containers are only exposed here; no binding expression
     * updates them, so their content is set by the code holding this binding.
     */
    public final android.widget.TextView tvConsumeMBeanCount;
    public final android.widget.TextView tvMBeanLeft;
    public final android.widget.TextView tvMBeanLeftTitle;
    public final android.widget.TextView tvTopUp;
    /**
     * A plain View, used through View methods only.
     */
    public final android.view.View vLine;
    @NonNull
    public static ModuleAiCutOutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards the default component from DataBindingUtil to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiCutOutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is valid because the library creates the subclass tied to this layout id. With
        // attachToRoot false, root only supplies layout parameters.
        return (ModuleAiCutOutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_cut_out, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModuleAiCutOutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleAiCutOutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent yields a detached tree that the caller must attach, for example through
        // setContentView.
        return (ModuleAiCutOutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_ai_cut_out, null, false, bindingComponent);
    }
    public static ModuleAiCutOutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleAiCutOutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from this layout. The layout id tells the library
        // which subclass to create.
        return (ModuleAiCutOutBinding)bind(bindingComponent, view, com.dorrilix.module_ai.R.layout.module_ai_cut_out);
    }
}
