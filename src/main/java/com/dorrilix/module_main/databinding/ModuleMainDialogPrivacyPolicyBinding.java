/*
 * Gives typed access to the privacy-policy dialog's views: agree and not-agree text buttons, a
 * NestedScrollView, the dialog content text, and privacy and terms text views. It declares no
 * bindable variable and no setter, so it only exposes views. The static inflate and bind methods
 * create it from module_main_dialog_privacy_policy or attach it to a view already inflated from
 * it. They go through ViewDataBinding, using the default component unless one is given.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.R;

public abstract class ModuleMainDialogPrivacyPolicyBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnAgree;
    @NonNull
    public final TextView btnNotAgree;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final TextView tvDialogContent;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvTerms;

    /**
     * The views arrive already located in the inflated layout; the constructor only stores them.
     */
    protected ModuleMainDialogPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnAgree, TextView btnNotAgree, NestedScrollView nestedScrollView
        , TextView tvDialogContent, TextView tvPrivacy, TextView tvTerms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgree = btnAgree;
        this.btnNotAgree = btnNotAgree;
        this.nestedScrollView = nestedScrollView;
        this.tvDialogContent = tvDialogContent;
        this.tvPrivacy = tvPrivacy;
        this.tvTerms = tvTerms;
    }

    /**
     * Inflates with no parent and nothing attached, using the default component.
     */
    @NonNull
    public static ModuleMainDialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the dialog view is added to root; with a null root it stays
     * detached.
     */
    @NonNull
    public static ModuleMainDialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleMainDialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding built for it.
        return ViewDataBinding.<ModuleMainDialogPrivacyPolicyBinding>inflateInternal(inflater, R.layout.module_main_dialog_privacy_policy, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ModuleMainDialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        return ViewDataBinding.<ModuleMainDialogPrivacyPolicyBinding>inflateInternal(inflater, R.layout.module_main_dialog_privacy_policy, null, false, component);
    }

    /**
     * view must come from module_main_dialog_privacy_policy; the default component is used.
     */
    public static ModuleMainDialogPrivacyPolicyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleMainDialogPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModuleMainDialogPrivacyPolicyBinding)bind(component, view, R.layout.module_main_dialog_privacy_policy);
    }
}
