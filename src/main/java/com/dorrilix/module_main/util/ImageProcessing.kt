/*
 * Adjusts a bitmap's brightness for display. It converts the image to grayscale, picks a gamma
 * from the mean gray level and remaps every pixel through it. When asked, it then turns the result
 * into pure black and white by error-diffusion dithering against pThreshold. Each call returns a
 * new grayscale ARGB_8888 bitmap.
 */
package com.dorrilix.module_main.util

import android.graphics.Bitmap
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

object ImageProcessing {

    /**
     * 根据屏显状态调节亮度
     *
     * @param chosenImage 原始bitmap图像
     * @param isFilterShake 是否滤屏
     * @param pThreshold 屏显阈值
     * @return 修改亮度后的bitmap图像
     */
    fun filterShake(chosenImage: Bitmap, isFilterShake: Boolean, pThreshold: Int): Bitmap {
        // 将Bitmap转换为OpenCV的Mat格式
        val original = Mat()
        Utils.bitmapToMat(chosenImage, original)

        // 转换为灰度图像
        val grayImage = Mat()
        // bitmapToMat yields a four-channel RGBA Mat, hence the RGBA conversion; the gray Mat is
        // single-channel 8-bit, so the mean below is on a 0 to 255 scale.
        Imgproc.cvtColor(original, grayImage, Imgproc.COLOR_RGBA2GRAY)

        // 计算灰度图像的视觉亮度
        val brightness = Core.mean(grayImage).`val`[0]

        // 根据视觉亮度确定Gamma值
        val gamma = when {
            // Bright images get a gamma below 1 and dim ones a gamma above 1; mean levels from 170
            // up to 180 get 1.0 and are left unchanged.
            brightness >= 180 -> {
                when {
                    brightness < 190 -> 0.9f
                    brightness < 200 -> 0.8f
                    brightness < 210 -> 0.7f
                    brightness < 220 -> 0.6f
                    brightness < 230 -> 0.5f
                    brightness < 240 -> 0.4f
                    brightness < 250 -> 0.3f
                    else -> 0.2f
                }
            }

            else -> {
                when {
                    brightness < 120 -> 1.8f
                    brightness < 130 -> 1.7f
                    brightness < 140 -> 1.5f
                    brightness < 150 -> 1.4f
                    brightness < 160 -> 1.3f
                    brightness < 170 -> 1.2f
                    else -> 1.0f
                }
            }
        }

        val lookUpTable = Mat()
        grayImage.convertTo(lookUpTable, CvType.CV_64F, 1.0 / 255.0, 0.0)

        val output = Mat()
        // Pixels are scaled to 0..1 and raised to 1/gamma. Example: mean 195 gives gamma 0.8 and
        // exponent 1.25, so a pixel of 128 becomes about 0.42, or 108 after scaling back.
        Core.pow(lookUpTable, 1.0 / gamma.toDouble(), output)

        val resultImage = Mat()
        output.convertTo(resultImage, grayImage.type(), 255.0, 0.0)

        if (isFilterShake) {
            // 滤屏处理
            // 应用误差扩散融合抖动
            val width = resultImage.cols()
            val height = resultImage.rows()
            // resultImage keeps the gray image's single-channel 8-bit type, so one byte per pixel
            // covers the whole image.
            val buffer = ByteArray(width * height)
            resultImage.get(0, 0, buffer)
            var y = 0
            while (y < height) {
                var x = 0
                while (x < width) {
                    val idx = y * width + x
                    // The carried error is never negative. A pixel above the threshold becomes 255
                    // and keeps its excess over pThreshold + 1; one at or below becomes 0 and
                    // keeps its whole value. Example with pThreshold 127: 200 gives 255 with error
                    // 72, which sends 4 to each right neighbour, 6 to each pixel below and 2 two
                    // rows down.
                    var oldColor = buffer[idx].toInt() and 0xFF
                    val newColor: Int
                    if (oldColor > pThreshold) {
                        newColor = 255
                        oldColor -= pThreshold + 1
                    } else newColor = 0
                    buffer[idx] = newColor.toByte()
                    // Neighbours outside the image are skipped, and error only flows to pixels not
                    // yet visited.
                    if (x + 1 < width) buffer[idx + 1] =
                        saturatedAddByte(buffer[idx + 1], 2 * oldColor / 32)
                    if (x + 2 < width) buffer[idx + 2] =
                        saturatedAddByte(buffer[idx + 2], 2 * oldColor / 32)
                    if (y + 1 < height) {
                        buffer[idx + width] =
                            saturatedAddByte(buffer[idx + width], 3 * oldColor / 32)
                        if (x + 1 < width) buffer[idx + width + 1] =
                            saturatedAddByte(buffer[idx + width + 1], 3 * oldColor / 32)
                        if (x - 1 >= 0) buffer[idx + width - 1] =
                            saturatedAddByte(buffer[idx + width - 1], 3 * oldColor / 32)
                    }
                    if (y + 2 < height) {
                        if (x + 1 < width) buffer[idx + 2 * width + 1] =
                            saturatedAddByte(buffer[idx + 2 * width + 1], oldColor / 32)
                        if (x - 1 >= 0) buffer[idx + 2 * width - 1] =
                            saturatedAddByte(buffer[idx + 2 * width - 1], oldColor / 32)
                    }
                    x++
                }
                y++
            }
            resultImage.put(0, 0, buffer)
        }
        // 将调整后的Mat转换回Bitmap
        val resultBitmap =
            Bitmap.createBitmap(resultImage.cols(), resultImage.rows(), Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(resultImage, resultBitmap)

        return resultBitmap
    }

    /**
     * Treats the byte as unsigned, adds delta and clamps to 0..255, so 250 plus 10 becomes 255
     * instead of wrapping.
     */
    private fun saturatedAddByte(value: Byte, delta: Int): Byte {
        val newValue = (value.toInt() and 0xFF) + delta
        return newValue.coerceIn(0, 255).toByte()
    }
}
