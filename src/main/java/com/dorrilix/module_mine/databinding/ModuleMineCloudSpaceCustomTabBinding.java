/*
 * View binding for the module_mine_cloud_space_custom_tab layout: inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id and returns a holder of typed
 * references. A failed lookup makes bind throw NullPointerException naming that id, so a layout
 * edit that drops or renames one of these ids fails at bind time.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_mine.R;

public final class ModuleMineCloudSpaceCustomTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout rlTextView;
    @NonNull
    public final View tabIndicate;
    @NonNull
    public final TextView tabTextView;
    private ModuleMineCloudSpaceCustomTabBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rlTextView, @NonNull View tabIndicate, @NonNull TextView tabTextView) {
        this.rootView = rootView;
        this.rlTextView = rlTextView;
        this.tabIndicate = tabIndicate;
        this.tabTextView = tabTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ModuleMineCloudSpaceCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineCloudSpaceCustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes inflate return the layout root rather than the parent, while
        // the parent still shapes the layout params; the attaching is then done by hand, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.module_mine_cloud_space_custom_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineCloudSpaceCustomTabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself serves as rlTextView, so this cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            ConstraintLayout rlTextView = (ConstraintLayout) rootView;

            id = R.id.tabIndicate;
            View tabIndicate = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicate == null) {
                break missingId;
            }

            id = R.id.tabTextView;
            TextView tabTextView = ViewBindings.findChildViewById(rootView, id);
            if (tabTextView == null) {
                break missingId;
            }

            return new ModuleMineCloudSpaceCustomTabBinding((ConstraintLayout) rootView, rlTextView,
                    tabIndicate, tabTextView);
        }
        // id still holds the lookup that failed, so the message names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
