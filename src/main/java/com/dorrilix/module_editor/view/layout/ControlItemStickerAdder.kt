/*
 * Adds a bitmap sticker built from a URL while the loading flag is raised. The image is downloaded
 * first, then filter thumbnails are made from it, and only then is the sticker created and given
 * to the sticker view.
 */
package com.dorrilix.module_editor.view.layout

import android.graphics.drawable.BitmapDrawable

import com.dorrilix.module_editor.bean.EleAttributeData
import com.dorrilix.module_editor.view.sticket.BitmapSticker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun addControlItemSticker(view: EditorRootView, url: String) {
    view.loadingLiveData.postValue(true)

    try {
        // Glide's blocking get must not run on the main thread, so it goes to IO.
        val bitmap = withContext(Dispatchers.IO) {
            loadControlItemBitmap(view, url)
        }
        val filterThumbnails = withContext(Dispatchers.IO) {
            createControlItemFilterThumbnails(view, bitmap)
        }

        view.stickerView.addStickerImmediatelyInNearby(
            BitmapSticker(
                view.context,
                EleAttributeData(0, url),
                BitmapDrawable(view.resources, bitmap!!)
            ).apply {
                this.filterThumbnails = filterThumbnails
            }
        )
    } finally {
        // postValue works off the main thread; finally clears the spinner even after a failure.
        view.loadingLiveData.postValue(false)
    }
}
