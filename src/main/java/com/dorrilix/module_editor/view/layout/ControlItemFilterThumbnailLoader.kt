/*
 * Creates filter thumbnails for a bitmap via the editor view; passing null throws.
 */
package com.dorrilix.module_editor.view.layout

import android.graphics.Bitmap

import com.dorrilix.module_editor.bean.FilterInfo

internal suspend fun createControlItemFilterThumbnails(view: EditorRootView, bitmap: Bitmap?): List<FilterInfo> {
    return view.createFilterThumbnailPic(bitmap!!)
}
