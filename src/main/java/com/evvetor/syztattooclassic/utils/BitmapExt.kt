/*
 * Turns drawable resources into Bitmaps and turns a Bitmap into compressed bytes that can be cut
 * into fixed-size chunks. Resources come from the Application that AppGlobels looks up, either
 * decoded directly or read as raw bytes first.
 */
package com.evvetor.syztattooclassic.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes

import java.io.ByteArrayOutputStream

object BitmapExt {
    fun test(@DrawableRes drawableId: Int): Bitmap {
        AppGlobels.application.getDrawable(drawableId)
        BitmapFactory.decodeResource(AppGlobels.application.resources, drawableId)
        return BitmapFactory.decodeResource(AppGlobels.application.resources, drawableId)
    }

    fun decodeBitmap(@DrawableRes drawableId: Int): Bitmap {
        val data =
            AppGlobels.application.resources.openRawResource(drawableId).use { it.readBytes() }
        return BitmapFactory.decodeByteArray(data, 0, data.size)
    }

    fun splitByteArray(input: ByteArray, chunkSize: Int): List<ByteArray> {
        // The last chunk holds the remainder: 10 bytes with chunkSize 4 give chunks of 4, 4 and 2,
        // and chunkSize must be positive.
        return input.toList().chunked(chunkSize).map { it.toByteArray() }
    }

    fun bitmapToByteArray(
        bitmap: Bitmap,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        quality: Int = 100
    ): ByteArray {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(format, quality, outputStream)
        return outputStream.toByteArray()
    }
}
