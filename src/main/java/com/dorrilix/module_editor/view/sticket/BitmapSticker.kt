/*
 * Draws a bitmap sticker through the sticker's matrix and lets it be adjusted for brightness and
 * contrast or converted by filter type. The gpuImage field holds the base bitmap that brightness
 * and contrast are applied to. setConvertLineArt reloads the source from the attribute data's url,
 * applies the saved adjustments and the conversion for display, then replaces that base. From
 * Android 12 the displayed drawable's bitmap is swapped in place; older versions build a new
 * BitmapDrawable that carries over the alpha.
 */
package com.dorrilix.module_editor.view.sticket

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build

import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.dorrilix.module_editor.bean.EleAttributeData
import com.dorrilix.module_editor.bean.FilterInfo
import com.dorrilix.module_editor.bean.FilterType
import com.dorrilix.module_editor.util.GPUImageFilterTools
import com.dorrilix.module_editor.util.ImageUtils

import java.io.File

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

/**
 * 绘制图片的贴纸
 */
class BitmapSticker(
    private val context: Context, eleAttributeData: EleAttributeData, bitmap : BitmapDrawable
) : Sticker() {

    private var drawable: BitmapDrawable
    /**
     * Only setStickerVisible changes this field; setAlpha writes to the drawable alone, so
     * isVisible ignores it.
     */
    private var alpha = 255
    /**
     * Bounds start at the origin with the intrinsic size, and the matrix places and scales them.
     */
    private var realBounds: Rect
    private val gpuImage: GPUImage
    private val thumbnailsFilterList = mutableListOf<FilterInfo>()

    init {
        this.drawable = bitmap
        setEleAttributeData(eleAttributeData)
        // This must follow the drawable assignment because getWidth and getHeight read the
        // drawable.
        realBounds = Rect(0, 0, getWidth(), getHeight())
        gpuImage = GPUImage(context).also {
            it.setImage(drawable.bitmap)
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        // Concatenating lets the drawable draw in sticker-local coordinates, and restore undoes it
        // afterwards.
        canvas.concat(getMatrix())
        drawable.bounds = realBounds
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getWidth(): Int {
        return drawable.intrinsicWidth
    }

    override fun getHeight(): Int {
        return drawable.intrinsicHeight
    }

    override fun setBitmapDrawable(drawable: BitmapDrawable): Sticker {
        this.drawable = drawable
        // Later brightness and contrast changes start from the new bitmap.
        gpuImage.setImage(drawable.bitmap)
        realBounds = Rect(0, 0, getWidth(), getHeight())
        return this
    }

    override fun getDrawable(): Drawable {
        return drawable
    }

    override fun setAlpha(alpha: Int): Sticker {
        drawable.alpha = alpha
        return this
    }

    override fun isVisible(): Boolean {
        return alpha == 255
    }

    override fun setStickerVisible(isVisible: Boolean) {
        alpha = if (isVisible) 255 else 0
        drawable.alpha = alpha
    }

    override fun setContrastBrightness(contrastProgress: Int, brightnessProgress: Int) {
        // The values are stored so setConvertLineArt can apply them again.
        getEleAttributeData().apply {
            contrast = contrastProgress
            brightness = brightnessProgress
        }

        val filterGroup = GPUImageFilterGroup()
        // Progress maps linearly: brightness 100 gives 0.5, and contrast 0 gives 1.0, -100 gives
        // 0.5 and 100 gives 1.5.
        val brightnessFilter = GPUImageBrightnessFilter(brightnessProgress / 200f)
        val contrastFilter = GPUImageContrastFilter((contrastProgress + 100) * 0.005f + 0.5f)
        filterGroup.addFilter(brightnessFilter)
        filterGroup.addFilter(contrastFilter)
        // Filters apply to the base image, not the displayed bitmap, so repeated calls replace
        // earlier adjustments and never stack.
        gpuImage.setFilter(filterGroup)

        // BitmapDrawable.setBitmap exists only from API 31.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            drawable.bitmap = gpuImage.bitmapWithFilterApplied
        }else{
            val filterBitmap = gpuImage.bitmapWithFilterApplied
            // Inside also, drawable still refers to the old drawable, so its alpha is copied.
            drawable = BitmapDrawable(context.resources, filterBitmap).also { it.alpha = drawable.alpha }
        }

    }

    override fun setFilterThumbnails(filters: List<FilterInfo>?) {
        // A null or empty list leaves the earlier thumbnails in place.
        if (!filters.isNullOrEmpty()) {
            thumbnailsFilterList.clear()
            thumbnailsFilterList.addAll(filters)
        }
    }

    override fun getFilterThumbnails(): List<FilterInfo> {
        return thumbnailsFilterList
    }

    override fun setConvertLineArt(type: FilterType) {
        getEleAttributeData().filter = type

        // get() blocks the calling thread until Glide has loaded the bitmap at the sticker's
        // current size.
        val fromFile =
            Glide.with(context).asBitmap().load(getEleAttributeData().url).override(getWidth(), getHeight())
                .submit().get()

        //GPUImage添加亮度、对比度滤镜
        val gpuImage = GPUImage(context)
        gpuImage.setImage(fromFile)

        val filterGroup = listOf(
            GPUImageBrightnessFilter(getEleAttributeData().brightness / 200f),
            GPUImageContrastFilter((getEleAttributeData().contrast + 100) * 0.005f + 0.5f)
        )

        gpuImage.setFilter(GPUImageFilterGroup(filterGroup))

        var outBmp = gpuImage.bitmapWithFilterApplied
        if (type != FilterType.original) {
            outBmp = ImageUtils.addWhiteBackground(outBmp, true)
        }
        // If adding the white background returns null, the display is unchanged, though the filter
        // type was already stored.
        if (outBmp != null) {
            val outBitmap = GPUImageFilterTools.createFilterForType(context, type, outBmp)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                drawable.bitmap = outBitmap
            }else{
                drawable = BitmapDrawable(context.resources,outBitmap).also { it.alpha = drawable.alpha }
            }
            // For original, the unconverted source becomes the base for later adjustments;
            // otherwise the source converted without the saved adjustments does.
            if (type == FilterType.original) {
                this.gpuImage.setImage(fromFile)
            } else {
                // When this returns null, the base image keeps its earlier bitmap.
                ImageUtils.addWhiteBackground(fromFile, false)?.let {
                    this.gpuImage.setImage(GPUImageFilterTools.createFilterForType(context, type, it))
                }
            }
        }

    }

    override fun save(): String? {
        val file = File(PathUtils.getExternalAppFilesPath(), "${System.currentTimeMillis()}.png")
        // With recycle set to false the bitmap stays usable; the result is the absolute path of a
        // millisecond-named PNG, or null on failure.
        return if (com.blankj.utilcode.util.ImageUtils.save(drawable.bitmap, file, Bitmap.CompressFormat.PNG, false)) {
            file.absolutePath
        } else null
    }

}
