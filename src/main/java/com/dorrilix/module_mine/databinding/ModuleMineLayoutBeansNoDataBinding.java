/*
 * Holds direct references to an empty-state layout: a ConstraintLayout root with an image and a
 * no-data text view. inflate always inflates without attaching, adds the root to the parent itself
 * when asked, and hands the result to bind. bind looks up each child in turn and throws
 * NullPointerException naming the first id not found.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_mine.R;

public final class ModuleMineLayoutBeansNoDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivErrorEmpty;

    @NonNull
    public final TextView tvNoData;

    private ModuleMineLayoutBeansNoDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivErrorEmpty, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.ivErrorEmpty = ivErrorEmpty;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineLayoutBeansNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineLayoutBeansNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still takes layout params from the parent but returns
        // the new root rather than the parent, so bind receives the right view.
        View root = inflater.inflate(R.layout.module_mine_layout_beans_no_data, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineLayoutBeansNoDataBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be named
        int id;
        // The labeled block lets any failed lookup fall through to one error path, with id holding
        // the id checked last. For example, if iv_error_empty is found but tv_no_data is not, id
        // is tv_no_data and that name is reported.
        missingId:
        {
            id = R.id.iv_error_empty;
            ImageView ivErrorEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivErrorEmpty != null) {
                id = R.id.tv_no_data;
                TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
                if (tvNoData != null) {
                    // The cast throws ClassCastException if the root is not a ConstraintLayout.
                    return new ModuleMineLayoutBeansNoDataBinding((ConstraintLayout) rootView, ivErrorEmpty, tvNoData);
                }
            }
            break missingId;
        }
        // getResourceName gives the package, type and entry name of the id for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
