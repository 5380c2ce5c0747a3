/*
 * Wraps an inflated payment-method dialog in a holder of five typed views, one of them a
 * RecyclerView. inflate builds the layout unattached, optionally adds it to the parent, and
 * delegates to bind. bind resolves each id under the root and throws on the first one that is
 * missing, before it constructs the holder.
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
 * Holds the views of module_mine_dialog_pay_types, found by id under its root.
 */
public final class ModuleMineDialogPayTypesBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvPayTypesTitle;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.TextView tvPayAmount;

    /**
     * Only the view is held here; nothing in this class sets an adapter or layout manager on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPayTypes;

    @NonNull
    public final android.widget.TextView tvPayNow;

    private ModuleMineDialogPayTypesBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvPayTypesTitle, @NonNull android.widget.ImageView ivClose, @NonNull android.widget.TextView tvPayAmount, @NonNull androidx.recyclerview.widget.RecyclerView rvPayTypes, @NonNull android.widget.TextView tvPayNow) {
        this.rootView = rootView;
        this.tvPayTypesTitle = tvPayTypesTitle;
        this.ivClose = ivClose;
        this.tvPayAmount = tvPayAmount;
        this.rvPayTypes = rvPayTypes;
        this.tvPayNow = tvPayNow;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineDialogPayTypesBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach, so the result's root stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineDialogPayTypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root itself, which bind needs; attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.module_mine_dialog_pay_types, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineDialogPayTypesBinding bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first absent id, so the exception names only
        // that one.
        int id;
        id = R.id.tvPayTypesTitle;
        android.widget.TextView tvPayTypesTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvPayTypesTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivClose;
        android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvPayAmount;
        android.widget.TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
        if (tvPayAmount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rvPayTypes;
        // The result is typed to the variable, so a view that has this id but another type fails
        // at the assignment with ClassCastException.
        androidx.recyclerview.widget.RecyclerView rvPayTypes = ViewBindings.findChildViewById(rootView, id);
        if (rvPayTypes == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvPayNow;
        android.widget.TextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
        if (tvPayNow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Casting the root requires the layout's root to be a LinearLayout.
        return new ModuleMineDialogPayTypesBinding((android.widget.LinearLayout) rootView, tvPayTypesTitle, ivClose, tvPayAmount, rvPayTypes, tvPayNow);
    }
}
