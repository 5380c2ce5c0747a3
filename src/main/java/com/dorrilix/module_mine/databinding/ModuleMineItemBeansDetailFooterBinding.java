/*
 * Wraps the module_mine_item_beans_detail_footer layout, whose root is a LinearLayout, in a
 * ViewBinding so callers get that root through one object. The layout exposes no child view
 * fields. Both inflate overloads inflate the layout and then pass the root to bind, which only
 * casts it and wraps it.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_mine.R;

/**
 * Holds the views of module_mine_item_beans_detail_footer, found by id under its root.
 */
public final class ModuleMineItemBeansDetailFooterBinding implements ViewBinding {
    /**
     * The only view kept: the footer's root LinearLayout, returned by getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    private ModuleMineItemBeansDetailFooterBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineItemBeansDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineItemBeansDetailFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that parent only supplies layout params; attaching is done
        // below and then requires a non-null parent.
        View root = inflater.inflate(R.layout.module_mine_item_beans_detail_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineItemBeansDetailFooterBinding bind(@NonNull View rootView) {
        int id;
        // The cast requires rootView to be a LinearLayout; any other view type throws
        // ClassCastException.
        return new ModuleMineItemBeansDetailFooterBinding((android.widget.LinearLayout) rootView);
    }
}
