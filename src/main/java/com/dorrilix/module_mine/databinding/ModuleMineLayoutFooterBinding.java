/*
 * Wraps a footer layout whose LinearLayout root contains a single footer_text view. inflate
 * creates the tree detached, optionally adds it to the parent, and delegates to bind. bind fails
 * with a NullPointerException naming footer_text if that child is absent.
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

public final class ModuleMineLayoutFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView footerText;

    private ModuleMineLayoutFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineLayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineLayoutFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens below, so the returned view
        // is the new root.
        View root = inflater.inflate(R.layout.module_mine_layout_footer, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineLayoutFooterBinding bind(@NonNull View rootView) {
        TextView footerText = ViewBindings.findChildViewById(rootView, R.id.footer_text);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.footer_text)));
        }

        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ModuleMineLayoutFooterBinding((LinearLayout) rootView, footerText);
    }
}
