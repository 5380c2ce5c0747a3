/*
 * Holds typed references to the views of the module_mine_activity_feedback layout: a
 * CustomTitleBar, a NestedScrollView, two EditTexts, three LinearLayouts, a RecyclerView and seven
 * TextViews, one of them btnSubmit. A caller gets an instance from one of the static inflate
 * methods or from bind on a view already inflated from that layout. Each path goes through
 * ViewDataBinding with this layout's id and DataBindingUtil's default component unless another is
 * passed. The view fields are final and set once from the constructor, so code reading or changing
 * the form works through them directly.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrilix.framework.view.CustomTitleBar;
import com.dorrilix.module_mine.R;

public abstract class ModuleMineActivityFeedbackBinding extends ViewDataBinding {

    /**
     * A TextView, not a Button, so any click handling must be attached by the caller.
     */
    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final CustomTitleBar ctbTitle;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etFeedbackContent;

    @NonNull
    public final LinearLayout llContract;

    @NonNull
    public final LinearLayout llDeviceInfo;

    @NonNull
    public final LinearLayout llFeedbackContent;

    @NonNull
    public final RecyclerView rvUploadVideoOrPic;

    /**
     * Unlike the other layouts, this scroll container is exposed as a field, so it is an id-mapped
     * view rather than the layout root.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvContract;

    @NonNull
    public final TextView tvDeviceInfo;

    @NonNull
    public final TextView tvDeviceInfoT;

    @NonNull
    public final TextView tvFeedbackContent;

    @NonNull
    public final TextView tvFeedbackContentCount;

    @NonNull
    public final TextView tvUploadVideoOrPic;

    /**
     * Receives the views the subclass located, in this parameter order; _localFieldCount sets how
     * many observable fields ViewDataBinding tracks for this binding.
     */
    protected ModuleMineActivityFeedbackBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView btnSubmit, CustomTitleBar ctbTitle, EditText etEmail,
            EditText etFeedbackContent, LinearLayout llContract, LinearLayout llDeviceInfo,
            LinearLayout llFeedbackContent, RecyclerView rvUploadVideoOrPic,
            NestedScrollView scrollView, TextView tvContract, TextView tvDeviceInfo,
            TextView tvDeviceInfoT, TextView tvFeedbackContent, TextView tvFeedbackContentCount,
            TextView tvUploadVideoOrPic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.ctbTitle = ctbTitle;
        this.etEmail = etEmail;
        this.etFeedbackContent = etFeedbackContent;
        this.llContract = llContract;
        this.llDeviceInfo = llDeviceInfo;
        this.llFeedbackContent = llFeedbackContent;
        this.rvUploadVideoOrPic = rvUploadVideoOrPic;
        this.scrollView = scrollView;
        this.tvContract = tvContract;
        this.tvDeviceInfo = tvDeviceInfo;
        this.tvDeviceInfoT = tvDeviceInfoT;
        this.tvFeedbackContent = tvFeedbackContent;
        this.tvFeedbackContentCount = tvFeedbackContentCount;
        this.tvUploadVideoOrPic = tvUploadVideoOrPic;
    }

    @NonNull
    public static ModuleMineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; root may be null when attachToRoot is false, and
        // otherwise the tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static ModuleMineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the feedback layout and returns its binding, typed by the
        // explicit type argument.
        return ViewDataBinding.<ModuleMineActivityFeedbackBinding>inflateInternal(inflater, R.layout.module_mine_activity_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static ModuleMineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view has no layout parameters until it is placed
        // in a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static ModuleMineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ModuleMineActivityFeedbackBinding>inflateInternal(inflater, R.layout.module_mine_activity_feedback, null, false, component);
    }

    @NonNull
    public static ModuleMineActivityFeedbackBinding bind(@NonNull View view) {
        // Binds an existing root view of module_mine_activity_feedback with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    @NonNull
    public static ModuleMineActivityFeedbackBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for the root of this layout, because the layout id decides which
        // binding class bind creates.
        return (ModuleMineActivityFeedbackBinding)bind(component, view, R.layout.module_mine_activity_feedback);
    }
}
