/*
 * An image to print, with its source and preview URIs, float width and height, and an optional
 * list of cut bitmaps that defaults to null.
 */
package com.dorrilix.module_main.bean

import android.graphics.Bitmap
import android.net.Uri

data class PrintImageInfo(
    var originalUri: Uri,
    var previewUri: Uri,
    var width: Float, var height: Float,
    var cutImageList: List<Bitmap>? = null
)
