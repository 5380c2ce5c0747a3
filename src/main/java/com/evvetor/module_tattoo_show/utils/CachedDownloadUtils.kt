/*
 * Saves a remote image to the gallery, reusing a locally cached copy when the database has one.
 * saveLocalFileWithCache runs on a background coroutine and looks up a TattooPicDown record by URL
 * through SyzTattooDbUtils. If that record's file still exists, the file is copied into the copy
 * directory. Otherwise the image is downloaded into the image directory through the state flow of
 * AppDownloadUtils. Either way the resulting file is saved to the gallery, a new record is
 * inserted on a separate coroutine, and the listener receives the file path, or an empty string on
 * any failure.
 */
package com.evvetor.module_tattoo_show.utils

import android.content.Context
import android.util.Log
import com.evvetor.module_tattoo_show.bean.TattooPicDown
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.dorrilix.framework.utils.AppGlobels
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.network.utils.AppDownloadUtils
import com.dorrilix.network.utils.DownloadState
import java.io.File
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

object CachedDownloadUtils {
    private const val TAG = "CachedDownloadUtils:"
    
    // 图片文件路径
    internal val FILE_TATTOO_SHOW_PIC_PATH = File(
        AppGlobels.application?.externalCacheDir,
        "tattoo_show_pic/image"
    ).apply { mkdirs() }.absolutePath
    
    // 复制图片文件路径
    internal val FILE_TATTOO_SHOW_PIC_COPY_PATH = File(
        AppGlobels.application?.externalCacheDir,
        "tattoo_show_pic/copy"
    ).apply { mkdirs() }.absolutePath

    // 根据文件路径获取 MIME 类型
    fun getMimeTypeFromFilePath(filePath: String): String {
        return try {
            // guessContentTypeFromName returns null for a name without a recognised extension,
            // such as "photo", and that case falls back to image/jpeg, as does any exception.
            URLConnection.guessContentTypeFromName(File(filePath).name) ?: "image/jpeg"
        } catch (e: Exception) {
            "image/jpeg"
        }
    }

    // 下载图片到本地并保存到相册
    fun saveLocalFileWithCache(context: Context, url: String, mimeType2: String?, listener: OnCallbackListener<String>?) {
        // A null or empty mimeType2 becomes image/jpeg. This value is only stored on the new
        // record; saved files are always named with a .png suffix.
        val mimeType = if (mimeType2.isNullOrEmpty()){
            "image/jpeg"
        } else {
            mimeType2
        }
        Log.d("FGFG>>>", "saveLocalFileWithCache: 开始处理 $url")
        // All work runs on Dispatchers.IO, so the listener is invoked from a background thread.
        // Callers that update UI in onCall must switch threads themselves.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // 查询缓存记录
                val cacheRecord = SyzTattooDbUtils.queryTattooPicDownByUrl(url)
                Log.d(TAG, "查询缓存结果: ${cacheRecord != null}")
                
                // A record whose file has since been deleted counts as a cache miss, so the image
                // is downloaded again.
                if (cacheRecord != null && File(cacheRecord.localPath).exists()) {
                    // 缓存存在，直接使用本地文件
                    Log.d(TAG, "缓存存在，直接使用本地文件: ${cacheRecord.localPath}")
                    // The millisecond timestamp in the name gives repeated saves of the same URL
                    // separate copy files.
                    val copyImgFile = File(FILE_TATTOO_SHOW_PIC_COPY_PATH, "tattoo_copy_${System.currentTimeMillis()}.png")
                    try {
                        // 复制缓存文件
                        val copyResult = FileUtils.copyImage(cacheRecord.localPath, copyImgFile.absolutePath)
                        // A null or empty result from copyImage means the copy failed. Otherwise
                        // it is the copy's path, which becomes the localPath of the new record.
                        if (!copyResult.isNullOrEmpty()) {
                            // 保存到相册
                            val saveResult = FileUtils.saveImageToGallery(copyImgFile)
                            if (saveResult) {
                                val fileSize = File(copyResult).length()
                                // 存储新的缓存记录
                                val newCacheRecord = TattooPicDown(
                                    url = url,
                                    localPath = copyResult,
                                    fileSize = fileSize,
                                    mimeType = mimeType
                                )
                                // The insert runs in its own coroutine, so the listener is called
                                // without waiting for the database write. The record may not be
                                // stored yet when onCall runs.
                                GlobalScope.launch(Dispatchers.IO) {
                                    SyzTattooDbUtils.insertTattooPicDown(newCacheRecord)
                                    Log.d(TAG, "缓存记录已插入数据库")
                                }
                                Log.d(TAG, "图片复制完成,图片保存到相册成功，保存路径: $copyResult")
                                listener?.onCall(copyResult)
                            } else {
                                Log.e(TAG, " 图片复制完成,保存到相册失败")
                                listener?.onCall("")
                            }
                        } else {
                            Log.e(TAG, "复制缓存文件失败")
                            listener?.onCall("")
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "复制缓存文件异常: ${e.message}")
                        e.printStackTrace()
                        listener?.onCall("")
                    }
                } else {
                    // 缓存不存在，开始下载图片
                    Log.d(TAG, "缓存不存在，开始下载图片: $url")
                    // The download target gets a timestamped name in the image directory. After a
                    // successful download and gallery save, its path becomes the record's
                    // localPath.
                    val downloadImgFile = File(FILE_TATTOO_SHOW_PIC_PATH, "tattoo_${System.currentTimeMillis()}.png")
                    // collect suspends until the download flow completes and handles each emitted
                    // state in order. Only Success and Error reach the listener.
                    AppDownloadUtils.download(url, downloadImgFile).collect { downloadState ->
                        when (downloadState) {
                            is DownloadState.Success -> {
                                Log.d(TAG, "图片下载成功，保存路径: ${downloadState.file.absolutePath}")
                                val saveResult = FileUtils.saveImageToGallery(downloadState.file)
                                if (saveResult) {
                                    val filePath = downloadState.file.absolutePath
                                    val fileSize = downloadState.file.length()

                                    // 存储缓存记录
                                    val newCacheRecord = TattooPicDown(
                                        url = url,
                                        localPath = filePath,
                                        fileSize = fileSize,
                                        mimeType = mimeType
                                    )

                                    // As in the cache branch, the record is written without
                                    // blocking the success callback.
                                    GlobalScope.launch(Dispatchers.IO) {
                                        SyzTattooDbUtils.insertTattooPicDown(newCacheRecord)
                                        Log.d(TAG, "缓存记录已插入数据库")
                                    }
                                    Log.d(TAG, " 图片保存到相册成功")
                                    listener?.onCall(downloadState.file.absolutePath)
                                } else {
                                    Log.e(TAG, " 图片保存到相册失败")
                                    listener?.onCall("")
                                }
                            }

                            is DownloadState.InProgress -> {
                                // Progress updates are only logged and never forwarded to the
                                // listener.
                                Log.d(TAG, "下载视频中,InProgress:${downloadState.progress}")
                            }
                            is DownloadState.MultiSuccess -> {

                            }
                            is DownloadState.Error -> {
                                Log.e(TAG, "图片下载失败:")
                                listener?.onCall("")
                            }

                        }
                    }
                }
            } catch (e: Exception) {
                // This catch covers failures in the cache query, the download flow and the gallery
                // save, and reports each as an empty path.
                Log.e(TAG, "查询缓存异常: ${e.message}")
                e.printStackTrace()
                listener?.onCall("")
            }
        }
    }
}
