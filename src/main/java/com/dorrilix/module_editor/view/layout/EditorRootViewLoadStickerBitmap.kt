/*
 * Loads the image at path through Glide at its original size, with get() blocking until the load
 * completes.
 */
package com.dorrilix.module_editor.view.layout

import android.graphics.Bitmap

import com.bumptech.glide.Glide

internal suspend fun EditorRootView.loadStickerBitmap(path: String): Bitmap =
    Glide.with(context)
        .asBitmap()
        .load(path)
        .submit()
        .get()
