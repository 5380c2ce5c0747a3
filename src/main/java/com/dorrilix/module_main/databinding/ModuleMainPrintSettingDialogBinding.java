/*
 * Holds direct references to the views of a print-setting dialog layout, so callers avoid repeated
 * ID lookups. Callers reach it through inflate, which inflates the layout and optionally attaches
 * it, or through bind on an already-inflated view. bind resolves every required view by ID before
 * building the object, so a successfully returned binding has every view field set. If any ID
 * cannot be found under the root, bind throws instead of returning a partial binding. Each field
 * is assigned once in the private constructor and never changes afterwards.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_main.R;

/**
 * Final and built only through the static factories, so every instance has passed the full lookup
 * in bind.
 */
public final class ModuleMainPrintSettingDialogBinding implements ViewBinding {

    /**
     * The layout's top view, returned by getRoot; it is the view that bind was given, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so code using it as anything more specific must cast it.
     */
    @NonNull
    public final View btnConnect;

    @NonNull
    public final TextView btnPage;

    @NonNull
    public final ConstraintLayout clCopies;

    @NonNull
    public final ConstraintLayout clDensity;

    @NonNull
    public final ConstraintLayout clModel;

    @NonNull
    public final ConstraintLayout clPage;

    /**
     * Declared as RelativeLayout even though its name shares the cl prefix of the ConstraintLayout
     * fields.
     */
    @NonNull
    public final RelativeLayout clTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivConnectState;

    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final ImageView ivModelMore;

    @NonNull
    public final ImageView ivPageMore;

    @NonNull
    public final ImageView ivPlus;

    @NonNull
    public final TextView keyCopies;

    @NonNull
    public final TextView keyDensity;

    @NonNull
    public final TextView keyModel;

    @NonNull
    public final TextView keyPage;

    /**
     * An AppCompatSeekBar, so callers read and set its position through the standard SeekBar
     * methods.
     */
    @NonNull
    public final AppCompatSeekBar sbDensity;

    /**
     * An EditText, unlike the other tv fields, so its text can be edited directly in the dialog.
     */
    @NonNull
    public final EditText tvCopies;

    @NonNull
    public final TextView tvDensity;

    @NonNull
    public final TextView tvModel;

    /**
     * Private so instances come only from bind, which supplies non-null views in this parameter
     * order.
     */
    private ModuleMainPrintSettingDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull View btnConnect, @NonNull TextView btnPage, @NonNull ConstraintLayout clCopies,
            @NonNull ConstraintLayout clDensity, @NonNull ConstraintLayout clModel,
            @NonNull ConstraintLayout clPage, @NonNull RelativeLayout clTitle,
            @NonNull ImageView ivBack, @NonNull ImageView ivConnectState,
            @NonNull ImageView ivMinus, @NonNull ImageView ivModelMore,
            @NonNull ImageView ivPageMore, @NonNull ImageView ivPlus, @NonNull TextView keyCopies,
            @NonNull TextView keyDensity, @NonNull TextView keyModel, @NonNull TextView keyPage,
            @NonNull AppCompatSeekBar sbDensity, @NonNull EditText tvCopies,
            @NonNull TextView tvDensity, @NonNull TextView tvModel) {
        this.rootView = rootView;
        this.btnConnect = btnConnect;
        this.btnPage = btnPage;
        this.clCopies = clCopies;
        this.clDensity = clDensity;
        this.clModel = clModel;
        this.clPage = clPage;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivConnectState = ivConnectState;
        this.ivMinus = ivMinus;
        this.ivModelMore = ivModelMore;
        this.ivPageMore = ivPageMore;
        this.ivPlus = ivPlus;
        this.keyCopies = keyCopies;
        this.keyDensity = keyDensity;
        this.keyModel = keyModel;
        this.keyPage = keyPage;
        this.sbDensity = sbDensity;
        this.tvCopies = tvCopies;
        this.tvDensity = tvDensity;
        this.tvModel = tvModel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root view for the whole life of the binding; a dialog uses it as its
        // content view.
        return rootView;
    }

    @NonNull
    public static ModuleMainPrintSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout parameters from the layout file are not
        // applied until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMainPrintSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout parameters
        // for the root; attaching is done separately below so that bind always receives the
        // layout's own root view.
        View root = inflater.inflate(R.layout.module_main_print_setting_dialog, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMainPrintSettingDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to the single error path below, with id
        // still holding the ID that failed.
        missingId: {
            // Lookups run in a fixed order and stop at the first missing view, so only that one ID
            // is reported even if later ones are also absent.
            id = R.id.btnConnect;
            // findChildViewById searches the views beneath rootView, not rootView itself.
            View btnConnect = ViewBindings.findChildViewById(rootView, id);
            if (btnConnect == null) {
                break missingId;
            }

            id = R.id.btnPage;
            TextView btnPage = ViewBindings.findChildViewById(rootView, id);
            if (btnPage == null) {
                break missingId;
            }

            id = R.id.clCopies;
            ConstraintLayout clCopies = ViewBindings.findChildViewById(rootView, id);
            if (clCopies == null) {
                break missingId;
            }

            id = R.id.clDensity;
            ConstraintLayout clDensity = ViewBindings.findChildViewById(rootView, id);
            if (clDensity == null) {
                break missingId;
            }

            id = R.id.clModel;
            ConstraintLayout clModel = ViewBindings.findChildViewById(rootView, id);
            if (clModel == null) {
                break missingId;
            }

            id = R.id.clPage;
            ConstraintLayout clPage = ViewBindings.findChildViewById(rootView, id);
            if (clPage == null) {
                break missingId;
            }

            id = R.id.clTitle;
            RelativeLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivConnectState;
            ImageView ivConnectState = ViewBindings.findChildViewById(rootView, id);
            if (ivConnectState == null) {
                break missingId;
            }

            id = R.id.ivMinus;
            ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivMinus == null) {
                break missingId;
            }

            id = R.id.ivModelMore;
            ImageView ivModelMore = ViewBindings.findChildViewById(rootView, id);
            if (ivModelMore == null) {
                break missingId;
            }

            id = R.id.ivPageMore;
            ImageView ivPageMore = ViewBindings.findChildViewById(rootView, id);
            if (ivPageMore == null) {
                break missingId;
            }

            id = R.id.ivPlus;
            ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.keyCopies;
            TextView keyCopies = ViewBindings.findChildViewById(rootView, id);
            if (keyCopies == null) {
                break missingId;
            }

            id = R.id.keyDensity;
            TextView keyDensity = ViewBindings.findChildViewById(rootView, id);
            if (keyDensity == null) {
                break missingId;
            }

            id = R.id.keyModel;
            TextView keyModel = ViewBindings.findChildViewById(rootView, id);
            if (keyModel == null) {
                break missingId;
            }

            id = R.id.keyPage;
            TextView keyPage = ViewBindings.findChildViewById(rootView, id);
            if (keyPage == null) {
                break missingId;
            }

            id = R.id.sbDensity;
            AppCompatSeekBar sbDensity = ViewBindings.findChildViewById(rootView, id);
            if (sbDensity == null) {
                break missingId;
            }

            id = R.id.tvCopies;
            EditText tvCopies = ViewBindings.findChildViewById(rootView, id);
            if (tvCopies == null) {
                break missingId;
            }

            id = R.id.tvDensity;
            TextView tvDensity = ViewBindings.findChildViewById(rootView, id);
            if (tvDensity == null) {
                break missingId;
            }

            id = R.id.tvModel;
            TextView tvModel = ViewBindings.findChildViewById(rootView, id);
            if (tvModel == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the given root is not a
            // ConstraintLayout.
            return new ModuleMainPrintSettingDialogBinding((ConstraintLayout) rootView, btnConnect,
                    btnPage, clCopies, clDensity, clModel, clPage, clTitle, ivBack, ivConnectState,
                    ivMinus, ivModelMore, ivPageMore, ivPlus, keyCopies, keyDensity, keyModel,
                    keyPage, sbDensity, tvCopies, tvDensity, tvModel);
        }
        // Turns the numeric ID into its resource name, so the error message names the missing view
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as a NullPointerException because a required view reference would otherwise be
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
