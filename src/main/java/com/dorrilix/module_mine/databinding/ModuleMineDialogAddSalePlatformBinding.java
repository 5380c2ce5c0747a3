/*
 * View binding for the add-sale-platform dialog layout, exposing one EditText and three TextViews
 * from a LinearLayout root. inflate creates the tree and passes it to bind. bind checks the four
 * ids in a fixed order and either builds the holder or stops at the first absent one and throws
 * NullPointerException with its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_mine.R;

public final class ModuleMineDialogAddSalePlatformBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etDialogMessageMessage;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvDialogMessageTitle;
    /**
     * Private so every instance comes from bind, which has already found each view non-null.
     */
    private ModuleMineDialogAddSalePlatformBinding(@NonNull LinearLayout rootView, @NonNull EditText etDialogMessageMessage, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDialogMessageTitle) {
        this.rootView = rootView;
        this.etDialogMessageMessage = etDialogMessageMessage;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvDialogMessageTitle = tvDialogMessageTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ModuleMineDialogAddSalePlatformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineDialogAddSalePlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false here makes inflate return the layout root itself; the separate addView below does
        // the attaching, and it throws NullPointerException if attachToParent is true but parent
        // is null.
        View root = inflater.inflate(R.layout.module_mine_dialog_add_sale_platform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineDialogAddSalePlatformBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id set
        // to the view that was not found; for example, if tvCancel is absent, the error names
        // tvCancel and tvConfirm is never looked up.
        missingId: {
            id = R.id.et_dialog_message_message;
            EditText etDialogMessageMessage = ViewBindings.findChildViewById(rootView, id);
            if (etDialogMessageMessage == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_dialog_message_title;
            TextView tvDialogMessageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogMessageTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a root of another type throws
            // ClassCastException only after all four children were found.
            return new ModuleMineDialogAddSalePlatformBinding((LinearLayout) rootView,
                    etDialogMessageMessage, tvCancel, tvConfirm, tvDialogMessageTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
