/*
 * Produces new bitmaps from a source image: letterboxing it onto a white canvas, thresholding it
 * to black and white, running GPUImage grayscale/sharpen/gamma filter chains, or dithering it with
 * Floyd-Steinberg error diffusion. The dithering path starts in convertFloydSteinbergMode, which
 * gets one 0/1 byte per pixel from convertByteArrayByFloydSteinberg and turns it back into an
 * RGB_565 bitmap through getBitmapFromByteArrayData and byteArrayToIntArray. The object keeps no
 * state, so calls are independent and may come in any order; only scaleAspect can recycle its
 * input.
 */
package com.dorrilix.framework.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter

/**
 * 图片处理工具类
 */
object ImageUtils {
    /**
     * 将图片按照指定的分辨率进行处理， 要求
     * 1、进行新图创建，背景填充白色；
     * 2、将原图绘制在新图中间，高宽比不变；
     * 3、horPadding是左右各留的空隙距离，verPadding是上下各留的空隙距离，不放图片
     * 4、width、height  处理后图片分辨率
     * 5、返回新图对象
     */
    fun scaleAspect(
        width: Double,
        height: Double,
        horPadding: Int,
        verPadding: Int,
        src: Bitmap,
        recycle: Boolean
    ): Bitmap {
        // The drawable area is the target size minus the padding on both sides; for example,
        // 400x300 with paddings 10 and 10 gives 380x280.
        val plotWidth = width.toFloat() - horPadding * 2
        val plotHeight = height.toFloat() - verPadding * 2
        val newImage = Bitmap.createBitmap(
            width.toInt(),
            height.toInt(),
            Bitmap.Config.ARGB_8888
        )
        val bitmapRatio = src.width.toFloat() / src.height.toFloat()
        val resultWidth: Int
        val resultHeight: Int
        // Compares aspect ratios to pick the limiting side: if the area is wider than the image,
        // the height fills it, otherwise the width does. Example: a 200x100 source (ratio 2) into
        // 380x280 (ratio about 1.36) takes the else branch, giving 380x190.
        if (plotWidth / plotHeight > bitmapRatio) {
            resultHeight = plotHeight.toInt()
            resultWidth = (resultHeight * bitmapRatio).toInt()
        } else {
            resultWidth = plotWidth.toInt()
            resultHeight = (resultWidth / bitmapRatio).toInt()
        }
        val resultBitmap =
            Bitmap.createScaledBitmap(src, resultWidth, resultHeight, true)
        val canvas = Canvas(newImage)
        canvas.drawColor(Color.WHITE)
        // Centres the scaled image inside the padded area; in the example x = 10 + 0/2 = 10 and y
        // = 10 + (280 - 190)/2 = 55, leaving white bands above and below.
        canvas.drawBitmap(
            resultBitmap, horPadding + (plotWidth - resultWidth) / 2.0f,
            verPadding + (plotHeight - resultHeight) / 2.0f, null
        )
        // Only src may be recycled, and only after it has been scaled and drawn, so callers
        // passing true must not touch src again.
        if (recycle && !src.isRecycled && newImage != src) src.recycle()
        return newImage
    }


    /**
     * Thresholds each pixel's weighted luminance against threshold, writing pure black or white
     * while keeping the pixel's own alpha. Example: (200, 100, 50) gives 60 + 59 + 5.5 = 124, so
     * with threshold 128 the pixel becomes black.
     */
    fun convertBinary(
        bitmap: Bitmap,
        threshold: Int
    ): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val newImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val pixels = IntArray(width * height)
        val back_pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        var i = 0;
        while (i < pixels.size) {
            val color = pixels[i]
            val redValue = Color.red(color)
            val greenValue = Color.green(color)
            val blueValue = Color.blue(color)
            val alphaValue = Color.alpha(color)
            val grey = (redValue * 0.3 + greenValue * 0.59 + blueValue * 0.11).toInt()
            val gray = if (grey < threshold) 0 else 255
            back_pixels[i] = Color.argb(alphaValue, gray, gray, gray)
            i++
        }
        newImage.setPixels(back_pixels, 0, width, 0, 0, width, height)
        return newImage
    }

    /**
     * 将图片转换成灰度图并进行锐化和 gamma 处理，适用于当前手机APP的预览
     */
     fun convertPreviewImage(context: Context,src: Bitmap, sharpen: Float,gamma: Float ): Bitmap {
        // Each call builds a new GPUImage renderer; filters in the group run in insertion order,
        // so sharpening and gamma act on the already gray image.
        val gpuImage = GPUImage(context)
        gpuImage.setImage(src)
        //添加灰度转向器
        val group = GPUImageFilterGroup()
        group.addFilter(GPUImageGrayscaleFilter())
        group.addFilter(GPUImageSharpenFilter(sharpen))
        group.addFilter(GPUImageGammaFilter(gamma))
        gpuImage.setFilter(group)
        return  gpuImage.getBitmapWithFilterApplied();
    }
    fun convertGrayImage(context: Context,src: Bitmap): Bitmap {
        val gpuImage = GPUImage(context)
        gpuImage.setImage(src)
        //添加灰度转向器
        val group = GPUImageFilterGroup()
        group.addFilter(GPUImageGrayscaleFilter())
        gpuImage.setFilter(group)
        return  gpuImage.getBitmapWithFilterApplied();
    }

    fun convertFloydSteinbergMode(src :Bitmap):Bitmap {
        val grayBitmapByteArrayData = ImageUtils.convertByteArrayByFloydSteinberg(
            src,
            200
        )
        return getBitmapFromByteArrayData(grayBitmapByteArrayData, src.getWidth(), src.getHeight())
    }


    fun getBitmapFromByteArrayData(data: ByteArray , width:Int ,  height:Int ):Bitmap{
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.RGB_565
        )
        bitmap.setPixels(ImageUtils.byteArrayToIntArray(data), 0, width, 0, 0, width, height)
        return  bitmap
    }
  // Byte类型转int 0 -1 1 -16777216
    fun byteArrayToIntArray(byteArray: ByteArray): IntArray {
        // Maps 0 to -1 (opaque white ARGB) and 1 to -16777216 (opaque black ARGB), matching the
        // dithering output where 0 is white and 1 is black; any other byte becomes its unsigned
        // value 0 to 255 with alpha, red and green all zero.
        val `val` = IntArray(byteArray.size)
        var i = 0
        val length = `val`.size
        while (i < length) {
            if (byteArray[i].toInt() == 0) {
                `val`[i] = -1
            } else if (byteArray[i].toInt() == 1) {
                `val`[i] = (-16777216).toInt()
            } else {
                `val`[i] = (0x000000FF and byteArray[i].toInt())
            }
            i++
        }
        return `val`
    }

    /**
     * 使用 Floyd-Steinberg 抖动将图片转换成0/1数组

     * @param grayValue 灰度阈值，大于该值为白色
     */
    fun convertByteArrayByFloydSteinberg(
        img: Bitmap,
        grayValue: Int
    ): ByteArray {
        val width = img.width
        val height = img.height
        val result = ByteArray(width * height)
        val pixels = IntArray(width * height)
        img.getPixels(pixels, 0, width, 0, 0, width, height)
        val gray = IntArray(width * height)
        var h = 0
        while (h < height) {
            for (w in 0 until width) {
                // Takes only the red channel (bits 16 to 23) as the gray level, so non-gray input
                // is judged by its red value alone.
                gray[width * h + w] = (pixels[width * h + w] and 0x00FF0000) shr 16
            }
            h++
        }

        for (y in 0 until height) {
            for (x in 0 until width) {
                val g = gray[width * y + x]
                val result_val = if (g > grayValue) 255 else 0
                val error = g - result_val
                // result数组中， 0表示白色， 1表示黑色
                result[width * y + x] = (if (result_val == 255) 0 else 1).toByte()
                // Spreads the quantization error to not-yet-visited neighbours with weights of 7,
                // 3, 5 and 1 sixteenths, using truncating integer division. Example: g = 150
                // becomes black with error 150, adding 65 right, 28 below-left, 46 below and 9
                // below-right.
                if (x + 1 < width) gray[width * y + x + 1] += 7 * error / 16
                if (y + 1 < height) {
                    if (x > 0) gray[width * (y + 1) + x - 1] += 3 * error / 16
                    gray[width * (y + 1) + x] += 5 * error / 16
                    if (x + 1 < width) gray[width * (y + 1) + x + 1] += 1 * error / 16
                }
            }
        }

        return result
    }
}
