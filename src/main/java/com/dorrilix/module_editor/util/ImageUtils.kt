package com.dorrilix.module_editor.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import java.io.File
import java.io.FileOutputStream

/**
 * The editor's own bitmap work: the sketch ("素描") line art of Line1 to Line7, the white backing
 * that line art needs under transparent pixels, and the grid split of a design for printing on
 * several sheets.
 */
object ImageUtils {

    /**
     * Turns a picture into black lines on white: its grey levels are smoothed over a square of
     * blurSize pixels (1 keeps them as they are), then each pixel is black where it is darker
     * than the mean of the blockSize square around it less c, and white elsewhere. Larger blurs
     * drop fine detail; a larger c keeps fewer lines. Transparent pixels count as white.
     */
    fun suMiao(src: Bitmap, blurSize: Double, blockSize: Int, c: Double): Bitmap {
        val w = src.width
        val h = src.height
        val pixels = IntArray(w * h)
        src.getPixels(pixels, 0, w, 0, 0, w, h)
        val grey = DoubleArray(w * h)
        for (i in pixels.indices) {
            val p = pixels[i]
            val a = Color.alpha(p) / 255.0
            val luma = 0.299 * Color.red(p) + 0.587 * Color.green(p) + 0.114 * Color.blue(p)
            grey[i] = luma * a + 255.0 * (1 - a)
        }
        val smooth = boxMean(grey, w, h, blurSize.toInt() / 2)
        val local = boxMean(smooth, w, h, blockSize / 2)
        val out = IntArray(w * h)
        for (i in out.indices) {
            out[i] = if (smooth[i] < local[i] - c) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888)
    }

    /** The mean of each pixel's (2r+1)-wide square, cut at the edges, through a summed-area table. */
    private fun boxMean(values: DoubleArray, w: Int, h: Int, r: Int): DoubleArray {
        if (r <= 0) return values
        val sum = DoubleArray((w + 1) * (h + 1))
        for (y in 0 until h) {
            var row = 0.0
            for (x in 0 until w) {
                row += values[y * w + x]
                sum[(y + 1) * (w + 1) + x + 1] = sum[y * (w + 1) + x + 1] + row
            }
        }
        val out = DoubleArray(w * h)
        for (y in 0 until h) {
            val y0 = maxOf(0, y - r)
            val y1 = minOf(h, y + r + 1)
            for (x in 0 until w) {
                val x0 = maxOf(0, x - r)
                val x1 = minOf(w, x + r + 1)
                val s = sum[y1 * (w + 1) + x1] - sum[y0 * (w + 1) + x1] - sum[y1 * (w + 1) + x0] + sum[y0 * (w + 1) + x0]
                out[y * w + x] = s / ((y1 - y0) * (x1 - x0))
            }
        }
        return out
    }

    /**
     * A copy of src on an opaque white ground, so that filters see white, not black, where src is
     * transparent. With recycle the source is recycled once copied. Null for a missing or recycled
     * source.
     */
    fun addWhiteBackground(src: Bitmap?, recycle: Boolean): Bitmap? {
        if (src == null || src.isRecycled) return null
        val out = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(src, 0f, 0f, null)
        if (recycle) src.recycle()
        return out
    }

    /**
     * Cuts bitmap into row x colum tiles and writes each as a PNG in dir, row by row from the top
     * left. Tiles are bitmap.width / colum by bitmap.height / row pixels; the last column and the
     * last row also take what that division leaves over, so the tiles cover every pixel. A tile
     * that can't be written is still listed, and its file doesn't exist.
     */
    fun splitSaveBitmap(dir: File, bitmap: Bitmap, row: Int, colum: Int): MutableList<File> {
        val tileW = bitmap.width / colum
        val tileH = bitmap.height / row
        val stamp = System.currentTimeMillis()
        val files = mutableListOf<File>()
        for (r in 0 until row) {
            for (c in 0 until colum) {
                val w = if (c == colum - 1) bitmap.width - tileW * c else tileW
                val h = if (r == row - 1) bitmap.height - tileH * r else tileH
                val tile = Bitmap.createBitmap(bitmap, c * tileW, r * tileH, w, h)
                val file = File(dir, "cut_${stamp}_${r}_${c}.png")
                runCatching {
                    FileOutputStream(file).use { tile.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }.onFailure { file.delete() }
                if (tile != bitmap) tile.recycle()
                files.add(file)
            }
        }
        return files
    }
}
