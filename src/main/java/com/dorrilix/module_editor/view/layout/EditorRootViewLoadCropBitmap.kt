/*
 * Loads the image at path through Glide as a Bitmap, scaled to the given width and height.
 */
package com.dorrilix.module_editor.view.layout

import android.graphics.Bitmap

import com.bumptech.glide.Glide

import kotlin.jvm.internal.Ref

    /**
     * The Ref values are truncated to Int, and get() blocks the calling thread until the load
     * completes.
     */
    internal suspend fun EditorRootView.loadCropBitmap(
        path: String,
        scaleWidth: Ref.FloatRef,
        scaleHeight: Ref.FloatRef
    ): Bitmap = Glide.with(context).asBitmap()
        .load(path)
        .override(
            scaleWidth.element.toInt(),
            scaleHeight.element.toInt()
        )
        .submit()
        .get()
