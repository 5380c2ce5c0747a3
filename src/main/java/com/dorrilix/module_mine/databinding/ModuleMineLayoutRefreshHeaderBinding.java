/*
 * Wraps a refresh-header layout: a LinearLayout root with one refresh_text TextView. Both inflate
 * overloads inflate detached, optionally add the root to the parent, and end in bind. bind throws
 * NullPointerException naming refresh_text if that view cannot be found.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_mine.R;

public final class ModuleMineLayoutRefreshHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView refreshText;

    private ModuleMineLayoutRefreshHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView refreshText) {
        this.rootView = rootView;
        this.refreshText = refreshText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineLayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineLayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, so the inflated root itself is returned and
        // bound.
        View root = inflater.inflate(R.layout.module_mine_layout_refresh_header, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineLayoutRefreshHeaderBinding bind(@NonNull View rootView) {
        // The lookup searches the root's descendants for refresh_text.
        TextView refreshText = ViewBindings.findChildViewById(rootView, R.id.refresh_text);
        if (refreshText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.refresh_text)));
        }

        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ModuleMineLayoutRefreshHeaderBinding((LinearLayout) rootView, refreshText);
    }
}
