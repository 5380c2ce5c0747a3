/*
 * Downloads the image at a URL as a Bitmap, blocking the caller until Glide finishes.
 */
package com.dorrilix.module_editor.view.layout

import android.graphics.Bitmap

import com.bumptech.glide.Glide

internal fun loadControlItemBitmap(view: EditorRootView, url: String): Bitmap? {
    return Glide.with(view.context)
        .asBitmap()
        .load(url)
        .submit()
        .get()
}
