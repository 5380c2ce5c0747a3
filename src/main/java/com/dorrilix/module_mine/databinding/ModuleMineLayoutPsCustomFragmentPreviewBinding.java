/*
 * Gives typed access to a preview screen layout: a LinearLayoutCompat root with a MagicalView,
 * three MediumBoldTextView labels and a plain click-area view. inflate builds the tree unattached,
 * adds it to the parent on request, and calls bind. bind looks up the five children in a fixed
 * order: magical, ps_tv_selected, ps_tv_selected_word, select_click_area, then tv_share. It stops
 * at the first one absent and throws NullPointerException with that id's resource name.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.dorrilix.module_mine.R;

public final class ModuleMineLayoutPsCustomFragmentPreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MagicalView magical;

    @NonNull
    public final MediumBoldTextView psTvSelected;

    @NonNull
    public final MediumBoldTextView psTvSelectedWord;

    @NonNull
    public final View selectClickArea;

    @NonNull
    public final MediumBoldTextView tvShare;

    private ModuleMineLayoutPsCustomFragmentPreviewBinding(@NonNull LinearLayoutCompat rootView, @NonNull MagicalView magical, @NonNull MediumBoldTextView psTvSelected, @NonNull MediumBoldTextView psTvSelectedWord, @NonNull View selectClickArea, @NonNull MediumBoldTextView tvShare) {
        this.rootView = rootView;
        this.magical = magical;
        this.psTvSelected = psTvSelected;
        this.psTvSelectedWord = psTvSelectedWord;
        this.selectClickArea = selectClickArea;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineLayoutPsCustomFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineLayoutPsCustomFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent only for layout params, so the new root is what reaches
        // bind.
        View root = inflater.inflate(R.layout.module_mine_layout_ps_custom_fragment_preview, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineLayoutPsCustomFragmentPreviewBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be named
        int id;
        // Every failed check leaves the nested ifs and reaches the break, with id set to the
        // failed lookup. For example, if magical and ps_tv_selected are present but
        // ps_tv_selected_word is absent, the message names ps_tv_selected_word. Reordering the id
        // assignments would change which name is reported.
        missingId:
        {
            id = R.id.magical;
            // The typed local means a view of a different class under this id fails with
            // ClassCastException rather than being reported as missing.
            MagicalView magical = ViewBindings.findChildViewById(rootView, id);
            if (magical != null) {
                id = R.id.ps_tv_selected;
                MediumBoldTextView psTvSelected = ViewBindings.findChildViewById(rootView, id);
                if (psTvSelected != null) {
                    id = R.id.ps_tv_selected_word;
                    MediumBoldTextView psTvSelectedWord = ViewBindings.findChildViewById(rootView, id);
                    if (psTvSelectedWord != null) {
                        id = R.id.select_click_area;
                        // Declared as a plain View, so any view type under this id is accepted.
                        View selectClickArea = ViewBindings.findChildViewById(rootView, id);
                        if (selectClickArea != null) {
                            id = R.id.tv_share;
                            MediumBoldTextView tvShare = ViewBindings.findChildViewById(rootView, id);
                            if (tvShare != null) {
                                // Reached only when all five lookups succeed; the root cast
                                // requires a LinearLayoutCompat.
                                return new ModuleMineLayoutPsCustomFragmentPreviewBinding((LinearLayoutCompat) rootView, magical, psTvSelected, psTvSelectedWord, selectClickArea, tvShare);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
