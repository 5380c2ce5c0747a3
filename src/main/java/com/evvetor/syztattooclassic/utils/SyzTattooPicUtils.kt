/*
 * Turns a Bitmap into byte arrays through TattooUtils: getBitmapArray drops the first 8 raw bytes,
 * while the other two methods return TattooUtils results unchanged.
 */
package com.evvetor.syztattooclassic.utils

import android.graphics.Bitmap

object SyzTattooPicUtils {

    // Returns the bitmap bytes without their first 8 bytes
    private fun companyBitmap(bitmap: Bitmap): ByteArray {
        return TattooUtils.getBitmapByteArray(bitmap, 0)
            .let {
                // Throws IllegalArgumentException unless more than 8 bytes exist, so the copy is
                // never empty; for example, 10 bytes give 2.
                require(it.size > 8) { "Bitmap byte array is too small" }
                ByteArray(it.size - 8).also { bytes -> System.arraycopy(it, 8, bytes, 0, it.size - 8) }
            }
    }

    fun getBitmapArray(bitmap: Bitmap): ByteArray {
        return companyBitmap((bitmap))
    }

    fun getBitmapCompressArray(bitmap: Bitmap): ByteArray {
        return TattooUtils.getBitmapCompress(bitmap)
    }

    fun getSyzBitmapArray(bitmap: Bitmap): ByteArray {
        return TattooUtils.print(bitmap,bitmap.width,bitmap.height)
    }
}
