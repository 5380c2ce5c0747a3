/*
 * Binds a custom tab layout whose RelativeLayout root also serves as the rlTextView field, with a
 * tab indicator view and a tab label inside. inflate inflates detached, attaches on request and
 * calls bind. bind takes the root as rlTextView without a lookup, then finds tabIndicate and
 * tabTextView in that order. It throws NullPointerException naming whichever of those two is not
 * found first.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_mine.R;

public final class ModuleMineMyFavoritesCustomTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlTextView;

    @NonNull
    public final View tabIndicate;

    @NonNull
    public final TextView tabTextView;

    private ModuleMineMyFavoritesCustomTabBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlTextView, @NonNull View tabIndicate, @NonNull TextView tabTextView) {
        this.rootView = rootView;
        this.rlTextView = rlTextView;
        this.tabIndicate = tabIndicate;
        this.tabTextView = tabTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineMyFavoritesCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineMyFavoritesCustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is done separately below.
        View root = inflater.inflate(R.layout.module_mine_my_favorites_custom_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineMyFavoritesCustomTabBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be named
        int id;
        missingId:
        {
            // The root itself is the rlTextView container, so no search is done; the cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlTextView = (RelativeLayout) rootView;

            // id is assigned before each lookup so the error path below names the one that failed.
            // For example, if tabIndicate is absent, tabTextView is never looked up.
            id = R.id.tabIndicate;
            View tabIndicate = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicate != null) {
                id = R.id.tabTextView;
                TextView tabTextView = ViewBindings.findChildViewById(rootView, id);
                if (tabTextView != null) {
                    // The same root object is passed twice: once as rootView for getRoot and once
                    // as rlTextView.
                    return new ModuleMineMyFavoritesCustomTabBinding(rlTextView, rlTextView, tabIndicate, tabTextView);
                }
            }
            break missingId;
        }
        // Reached only through the break after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
