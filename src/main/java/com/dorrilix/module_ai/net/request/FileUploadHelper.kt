/*
 * Builds OkHttp multipart parts for uploads: optional text bodies, plain form fields, and image
 * parts from a file path or a content Uri. A Uri's content is copied into a cache file first, so
 * it can be sent as a file body.
 */
package com.dorrilix.module_ai.net.request

import android.net.Uri
import com.blankj.utilcode.util.Utils
import com.dorrilix.framework.utils.FileUtils
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

object FileUploadHelper {

    /**
     * 创建文本请求体
     */
    fun createTextPart(text: String?): RequestBody? {
        return if (text != null) {
            // A null media type leaves this body without a Content-Type.
            RequestBody.create(null, text)
        } else {
            null
        }
    }

    /**
     * 创建普通文本表单字段
     */
    fun createPartFormData(param: String, keyName: String = "file"): MultipartBody.Part {
        return MultipartBody.Part.createFormData(keyName, param)
    }

    /**
     * 处理图片文件
     * @param filePath 文件路径
     * @param partName 接口字段名
     */
    fun createImagePart(filePath: String, partName: String = "file"): MultipartBody.Part {
        val file = File(filePath)
        val mediaType = FileUtils.getImageMediaType(filePath)
        // The subtype comes from FileUtils.getImageMediaType; if the resulting string cannot be
        // parsed, the body has no media type.
        val requestBody = file.asRequestBody("image/${mediaType}".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(partName, file.name, requestBody)
    }

    /**
     * 将 Uri 内容复制到缓存文件后创建图片表单字段
     */
    fun createImagePartFromUri(
        uri: Uri,
        partName: String = "file"
    ): MultipartBody.Part {
        val app = Utils.getApp()
        val contentResolver = app.contentResolver
        val inputStream = contentResolver.openInputStream(uri)
            ?: throw Exception("无法打开文件")

        // 创建临时缓存文件
        val cacheFile = File(app.cacheDir, "temp_image")
        // use closes both streams even if copying fails, and each call overwrites the same
        // temp_image file.
        inputStream.use { input ->
            FileOutputStream(cacheFile).use { output ->
                input.copyTo(output)
            }
        }
        // A wildcard image type is sent because the Uri's actual type is not looked up.
        val requestBody = cacheFile.asRequestBody("image/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(partName, cacheFile.name, requestBody)
    }
}
