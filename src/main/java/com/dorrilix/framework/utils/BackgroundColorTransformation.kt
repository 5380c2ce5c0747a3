/*
 * A Glide transformation that fills a target-size bitmap with a solid color and draws the source
 * image over it, so transparent areas show that color. equals, hashCode and updateDiskCacheKey all
 * depend only on backgroundColor, so Glide treats two instances with the same color as the same
 * transformation for caching. The last output bitmap is kept in a field so that recycleBitmap can
 * free it when called.
 */
package com.dorrilix.framework.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BackgroundColorTransformation(private val backgroundColor: Int) : BitmapTransformation() {

    private lateinit var result: Bitmap

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A recycled input cannot be drawn, so it is returned unchanged.
        if (toTransform.isRecycled) return toTransform

        // A non-positive target size falls back to the source bitmap's own dimensions.
        val width = if (outWidth > 0) outWidth else toTransform.width
        val height = if (outHeight > 0) outHeight else toTransform.height

        // 复制一份，防止原始资源被改
        result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        if (result.isRecycled) {
            // Falls back to a fresh bitmap if the pool hands back a recycled one.
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }

        // The source is stretched to fill width by height, so aspect ratio is not kept; for
        // example, 100x50 drawn into 200x200 scales 2x horizontally and 4x vertically.
        val canvas = Canvas(result)

        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }

        // 填充背景色
        canvas.drawColor(backgroundColor)

        // 将原图绘制到目标尺寸
        canvas.drawBitmap(toTransform, null, Rect(0, 0, width, height), paint)

        return result
    }

    override fun equals(other: Any?): Boolean {
        return other is BackgroundColorTransformation && other.backgroundColor == backgroundColor
    }

    override fun hashCode(): Int {
        return backgroundColor.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Including the color gives each color its own disk cache key.
        val id = "bgTransform-$backgroundColor"
        messageDigest.update(id.toByteArray())
    }

    // ✅ 提供回收方法，手动调用
    fun recycleBitmap() {
        // The lateinit field is unset until the first transform, so this check avoids an
        // exception.
        if (::result.isInitialized) {
            result.recycle()
        }
    }
}
