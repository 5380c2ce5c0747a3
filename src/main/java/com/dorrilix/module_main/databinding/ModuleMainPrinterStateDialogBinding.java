/*
 * Holds typed references to the three views of a printer-state dialog layout: a cancel text, a
 * state image and a tips text. inflate inflates the layout, optionally adds it to a parent, then
 * delegates to bind. bind looks each view up under the root and either returns a complete binding
 * or throws naming the first missing ID. Every field is set once and never changes.
 */
package com.dorrilix.module_main.databinding;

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

import com.dorrilix.module_main.R;

public final class ModuleMainPrinterStateDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final TextView tvStateTips;

    private ModuleMainPrinterStateDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnCancel, @NonNull ImageView ivState, @NonNull TextView tvStateTips) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.ivState = ivState;
        this.tvStateTips = tvStateTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMainPrinterStateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the layout file are not applied at
        // this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMainPrinterStateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout's own root, which bind
        // needs before any optional attach.
        View root = inflater.inflate(R.layout.module_main_printer_state_dialog, parent, false);
        // Passing true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMainPrinterStateDialogBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block, leaving id set to the missing view's ID for
        // the error below.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.ivState;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.tvStateTips;
            TextView tvStateTips = ViewBindings.findChildViewById(rootView, id);
            if (tvStateTips == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; a root that is not a ConstraintLayout
            // fails the cast here.
            return new ModuleMainPrinterStateDialogBinding((ConstraintLayout) rootView, btnCancel,
                    ivState, tvStateTips);
        }
        // The resource name makes the exception message identify which required view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
