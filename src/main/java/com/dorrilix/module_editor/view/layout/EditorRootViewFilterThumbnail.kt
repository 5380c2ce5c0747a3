/*
 * Suspending wrapper that returns the filter list from createFilterThumbnailPic for the given
 * bitmap.
 */
package com.dorrilix.module_editor.view.layout

import android.graphics.Bitmap

import com.dorrilix.module_editor.bean.FilterInfo

suspend fun EditorRootView.filterThumbnail(bitmap: Bitmap): List<FilterInfo> = createFilterThumbnailPic(bitmap)
