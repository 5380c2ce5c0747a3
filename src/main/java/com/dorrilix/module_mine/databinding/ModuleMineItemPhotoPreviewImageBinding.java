/*
 * Holds the two children of a photo preview cell, a PhotoView and a ProgressBar, under a
 * FrameLayout root, using plain view binding with no variables or rebinds. inflate always inflates
 * without attaching and then adds the root to the parent only if asked. bind looks up each
 * required child by id and fails fast if one is missing.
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
 * Holds the views of module_mine_item_photo_preview_image, found by id under its root.
 */
public final class ModuleMineItemPhotoPreviewImageBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.luck.picture.lib.photoview.PhotoView previewImage;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Private, so instances come only from bind, which has already checked both views.
     */
    private ModuleMineItemPhotoPreviewImageBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.luck.picture.lib.photoview.PhotoView previewImage, @NonNull android.widget.ProgressBar progressBar) {
        this.rootView = rootView;
        this.previewImage = previewImage;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineItemPhotoPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params generated by a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineItemPhotoPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so root is the layout's own root view, which bind
        // expects; attachment is done on the next lines instead.
        View root = inflater.inflate(R.layout.module_mine_item_photo_preview_image, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineItemPhotoPreviewImageBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.preview_image;
        // Searches only under rootView for the id.
        com.luck.picture.lib.photoview.PhotoView previewImage = ViewBindings.findChildViewById(rootView, id);
        if (previewImage == null) {
            // The message carries the full resource name of the missing id, for example the entry
            // name of R.id.preview_image.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.progress_bar;
        android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the layout root to be a FrameLayout; any other root type throws
        // ClassCastException.
        return new ModuleMineItemPhotoPreviewImageBinding((android.widget.FrameLayout) rootView, previewImage, progressBar);
    }
}
