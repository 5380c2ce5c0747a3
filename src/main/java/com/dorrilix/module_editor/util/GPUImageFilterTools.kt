/*
 * Turns a FilterType into a processed Bitmap and lists the filters on offer. getFilterList gives
 * original followed by Line1 to Line12. The path overload of createFilterForType loads and
 * prepares the picture, then hands it to the Bitmap overload, which picks the processing by type.
 * Line1 to Line7 run ImageUtils.suMiao with different arguments, and Line8 to Line12 render
 * through GPUImage with a dithering or sketch filter.
 */
package com.dorrilix.module_editor.util

import android.content.Context
import android.graphics.Bitmap
import com.dorrilix.module_editor.R
import com.dorrilix.module_editor.bean.FilterInfo
import com.dorrilix.module_editor.bean.FilterType
import com.dorrilix.module_editor.filter.GPUImageCustomSketchFilter
import com.dorrilix.module_editor.filter.GPUImageFloydDitheringFilter
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import unnamed.GlideEngine

object GPUImageFilterTools {
    fun getFilterList(context: Context): List<FilterInfo> {
        // Thirteen entries in a fixed order, and each label number matches its type; for example,
        // Line10 gets the line-art string followed by "10".
        val filterList = mutableListOf<FilterInfo>()
        filterList.add(FilterInfo(FilterType.original, context.getString(R.string.module_editor_filter_original)))
        filterList.add(FilterInfo(FilterType.Line1, context.getString(R.string.module_editor_convert_line_art) + "1"))
        filterList.add(FilterInfo(FilterType.Line2, context.getString(R.string.module_editor_convert_line_art) + "2"))
        filterList.add(FilterInfo(FilterType.Line3, context.getString(R.string.module_editor_convert_line_art) + "3"))
        filterList.add(FilterInfo(FilterType.Line4, context.getString(R.string.module_editor_convert_line_art) + "4"))
        filterList.add(FilterInfo(FilterType.Line5, context.getString(R.string.module_editor_convert_line_art) + "5"))
        filterList.add(FilterInfo(FilterType.Line6, context.getString(R.string.module_editor_convert_line_art) + "6"))
        filterList.add(FilterInfo(FilterType.Line7, context.getString(R.string.module_editor_convert_line_art) + "7"))
        filterList.add(FilterInfo(FilterType.Line8, context.getString(R.string.module_editor_convert_line_art) + "8"))
        filterList.add(FilterInfo(FilterType.Line9, context.getString(R.string.module_editor_convert_line_art) + "9"))
        filterList.add(FilterInfo(FilterType.Line10, context.getString(R.string.module_editor_convert_line_art) + "10"))
        filterList.add(FilterInfo(FilterType.Line11, context.getString(R.string.module_editor_convert_line_art) + "11"))
        filterList.add(FilterInfo(FilterType.Line12, context.getString(R.string.module_editor_convert_line_art) + "12"))
        return filterList
    }

    /**
     * The picture at path, read at the size the editor loads pictures at (700 x 700 at most), with
     * the filter of type; the line-art filters get it on a white ground, as the thumbnails do (a
     * copy: Glide keeps the picture it read for the next read of the path).
     * Reads the file, so not on the main thread.
     */
    fun createFilterForType(context: Context, type: FilterType, path: String): Bitmap {
        // The !! turns a null load into a NullPointerException for the caller rather than
        // returning a null Bitmap.
        val bitmap = GlideEngine.createGlideEngine().loadBitmap(context, path, 700, 700)!!
        if (type == FilterType.original) return bitmap
        // Only original returns the bitmap as loaded. Any other type gets the white-ground copy,
        // and for a type with no branch the Bitmap overload returns that copy unchanged.
        return createFilterForType(context, type, ImageUtils.addWhiteBackground(bitmap, false)!!)
    }

    /**
     * The else branch, which covers original, returns the input Bitmap itself rather than a new
     * one.
     */
    fun createFilterForType(context: Context, type: FilterType, originBitmap: Bitmap): Bitmap =
        when (type) {
            // Line1 to Line7 differ only in suMiao's arguments. Line2, Line3, Line1, Line5, Line6
            // and Line7 pass 1.0, 3.0, 5.0, 7.0, 9.0 and 11.0 first, followed by 9 and 5.0. Line4
            // passes 5.0, 5 and 2.0.
            FilterType.Line1 -> {
                ImageUtils.suMiao(originBitmap, 5.0, 9, 5.0)
            }

            FilterType.Line2 -> {
                ImageUtils.suMiao(originBitmap, 1.0, 9, 5.0)
            }

            FilterType.Line3 -> {
                ImageUtils.suMiao(originBitmap, 3.0, 9, 5.0)
            }

            FilterType.Line4 -> {
                ImageUtils.suMiao(originBitmap, 5.0, 5, 2.0)
            }

            FilterType.Line5 -> {
                ImageUtils.suMiao(originBitmap, 7.0, 9, 5.0)
            }

            FilterType.Line6 -> {
                ImageUtils.suMiao(originBitmap, 9.0, 9, 5.0)
            }

            FilterType.Line7 -> {
                ImageUtils.suMiao(originBitmap, 11.0, 9, 5.0)
            }

            FilterType.Line8 -> {
                // Each GPU branch makes a new GPUImage for the call, so no GPUImage is shared
                // between calls. Both the filter and the image are set before
                // getBitmapWithFilterApplied renders, and its null result becomes a
                // NullPointerException through !!.
                val gpuImage = GPUImage(context)
                gpuImage.setFilter(GPUImageFloydDitheringFilter())
                gpuImage.setImage(originBitmap)
                gpuImage.getBitmapWithFilterApplied()!!
            }

            FilterType.Line9 -> {
                val gpuImage = GPUImage(context)
                // Line9, Line10 and Line11 differ only in the value given to
                // GPUImageCustomSketchFilter: 0.6f, 0.7f and 0.43f.
                val filter = GPUImageCustomSketchFilter(0.6f)
                gpuImage.setFilter(filter)
                gpuImage.setImage(originBitmap)
                gpuImage.getBitmapWithFilterApplied()!!
            }

            FilterType.Line10 -> {
                val gpuImage = GPUImage(context)
                val filter = GPUImageCustomSketchFilter(0.7f)
                gpuImage.setFilter(filter)
                gpuImage.setImage(originBitmap)
                gpuImage.getBitmapWithFilterApplied()!!
            }

            FilterType.Line11 -> {
                val gpuImage = GPUImage(context)
                val filter = GPUImageCustomSketchFilter(0.43f)
                gpuImage.setFilter(filter)
                gpuImage.setImage(originBitmap)
                gpuImage.getBitmapWithFilterApplied()!!
            }

            FilterType.Line12 -> {
                val gpuImage = GPUImage(context)
                val list = listOf(
                    GPUImageCustomSketchFilter(1.0f),
                )
                // Line12 passes a GPUImageFilterGroup that holds one GPUImageCustomSketchFilter
                // built with 1.0f.
                val filter = GPUImageFilterGroup(list)
                gpuImage.setFilter(filter)
                gpuImage.setImage(originBitmap)
                gpuImage.getBitmapWithFilterApplied()!!
            }

            else -> originBitmap
        }
}
