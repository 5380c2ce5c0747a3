/*
 * Shrinks images to a pixel budget and writes them as JPEG data. compressImg decodes a file,
 * scales it down through resizeImageIfNeeded when width times height exceeds four million, saves
 * the result under a unique timestamped name in the directory from FileUtils.getAICreationRecords,
 * and returns that path or null. Other helpers decode from bytes, encode to an in-memory byte
 * array, or write to a path the caller gives. Write failures raised as IOException are logged and
 * reported as null or false.
 */
package com.dorrilix.module_ai

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.FileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.sqrt

object ImageCompressor {
    private const val TAG = "ImageCompressor"
    private const val DEFAULT_IMAGE_QUALITY = 80
    private const val IMAGE_FORMAT = ".png"


    /**
     * Decoding, scaling and writing all run on the calling coroutine's thread, since nothing here
     * switches dispatcher.
     */
    suspend fun compressImg(filePath:String?):String?{
        // Returns null when the file cannot be decoded, since decodeFile returns null for an unreadable
        // or null path.
        val originalBitmap = BitmapFactory.decodeFile(filePath) ?: return null
        val resizedBitmap = resizeImageIfNeeded(originalBitmap)
        val der = saveBitmapToAIStorage(resizedBitmap)
        if (der != null) {
            LogUtil.d("压缩后文件大小："+File(der).length()/1024+"KB ")
        }
        return der
    }


    /**
     * 简化版：根据总像素数调整图片大小（默认最大400万像素）
     * @param originalBitmap 原始Bitmap
     * @param maxPixels 最大总像素数（默认400万像素）
     * @return 调整大小后的Bitmap
     */
    fun resizeImageIfNeeded(originalBitmap: Bitmap, maxPixels: Int = 4_000_000): Bitmap {
        val originalWidth = originalBitmap.width.toLong()
        val originalHeight = originalBitmap.height.toLong()
        // The product is taken as Long so large sizes cannot overflow Int; for example, 50000 x
        // 50000 is 2.5 billion.
        val totalPixels = originalWidth * originalHeight

        // 如果图片像素数未超限，直接返回原图
        if (totalPixels <= maxPixels) {
            Log.d(TAG, "图片无需压缩，当前宽度: $originalWidth, 高度: $originalHeight, 总像素: $totalPixels")
            // The same Bitmap instance is returned, not a copy.
            return originalBitmap
        }

        // 计算缩小比例
        val ratio = sqrt(maxPixels.toDouble() / totalPixels)

        // 计算新的宽高
        val newWidth = (originalWidth * ratio).toInt()
        // toInt truncates, so the 4000x3000 example becomes 2309x1732, which is 3,999,188 pixels
        // and stays under maxPixels.
        val newHeight = (originalHeight * ratio).toInt()

        // 创建缩小后的Bitmap
        val resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true)

        Log.d(TAG, "图片已压缩，新的宽度: $newWidth, 高度: $newHeight, 总像素: ${newWidth.toLong() * newHeight}")
        return resizedBitmap
    }

    /**
     * 从字节数组创建Bitmap并自动调整大小
     * @param data 原始图片数据
     * @param maxPixels 最大总像素数
     * @return 调整大小后的Bitmap
     */
    fun resizeImageFromBytes(data: ByteArray, maxPixels: Int = 4_000_000): Bitmap {
        // The !! throws NullPointerException when the bytes do not decode to an image.
        val originalBitmap = BitmapFactory.decodeByteArray(data, 0, data.size)!!
        return resizeImageIfNeeded(originalBitmap, maxPixels)
    }

    /**
     * 将Bitmap转换为字节数组
     */
    fun bitmapToByteArray(
        bitmap: Bitmap,
        quality: Int = DEFAULT_IMAGE_QUALITY
    ): ByteArray {
        val outputStream = ByteArrayOutputStream()
        // The encoded JPEG goes into the in-memory stream, and all of its bytes are returned;
        // quality runs from 0 to 100 and defaults to 80.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        return outputStream.toByteArray()
    }

    /**
     * 保存Bitmap到AI图片存储目录
     * @param bitmap 要保存的Bitmap
     * @param quality 图片质量（0-100）
     * @return 保存的文件路径，失败返回null
     */
    fun saveBitmapToAIStorage(
        bitmap: Bitmap,
        quality: Int = DEFAULT_IMAGE_QUALITY
    ): String? {
        return try {
            // 获取AI图片存储目录
            val aiImageDir = FileUtils.getAICreationRecords()

            // 按时间生成文件名
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(Date())
            // The name has one-second resolution, so a numeric suffix is added when a file with
            // that name already exists.
            val fileName = "IMG_$timestamp$IMAGE_FORMAT"

            // 创建文件
            var imageFile = File(aiImageDir, fileName)
            var index = 1
            // createNewFile creates the file only when it is absent and returns false otherwise,
            // so the check and the creation are one step; the loop tries IMG_<time>_1, _2 and so
            // on until a name is free.
            while (!imageFile.createNewFile()) {
                imageFile = File(aiImageDir, "IMG_${timestamp}_${index++}$IMAGE_FORMAT")
            }

            // 将Bitmap写入文件
            FileOutputStream(imageFile).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            outputStream.flush()
            }

            Log.d(TAG, "图片保存成功: ${imageFile.absolutePath}")
            imageFile.absolutePath
        } catch (e: IOException) {
            Log.e(TAG, "保存图片失败: ${e.message}", e)
            null
        }
    }


    /**
     * 将Bitmap保存到指定路径
     * @param bitmap 要保存的Bitmap
     * @param filePath 目标文件路径
     * @param quality 图片质量
     * @return 是否保存成功
     */
    fun saveBitmapToPath(
        bitmap: Bitmap,
        filePath: String,
        quality: Int = DEFAULT_IMAGE_QUALITY
    ): Boolean {
        return try {
            val file = File(filePath)
            // The result of mkdirs is ignored; if the directory still does not exist, opening the
            // stream throws and the method returns false.
            file.parentFile?.mkdirs() // 确保目录存在

            // Opening the stream truncates any existing file at this path before the new image is
            // written.
            FileOutputStream(file).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            outputStream.flush()
            }

            Log.d(TAG, "图片保存成功: $filePath")
            true
        } catch (e: IOException) {
            Log.e(TAG, "保存图片失败: ${e.message}", e)
            false
        }
    }
}
