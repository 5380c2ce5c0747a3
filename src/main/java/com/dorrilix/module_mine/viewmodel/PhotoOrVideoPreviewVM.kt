/*
 * Backs a photo or video preview screen with three independent actions. It shares a local file
 * through a FileProvider chooser. It writes a Bitmap as a JPEG into a sharePic folder and
 * registers that file with the system gallery. It also turns a list of path or URL strings into
 * LocalMedia entries for a previewer. showLoadingLiveData is exposed for the screen to observe,
 * but nothing in this class posts to it.
 */
package com.dorrilix.module_mine.viewmodel

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.MediaUtils
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PhotoOrVideoPreviewVM : BaseViewModel() {

    val showLoadingLiveData = MutableLiveData<Boolean>()

    fun toShare(activity: FragmentActivity, filePath: String) {

        val file = File(filePath)
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under that provider's configured roots; otherwise getUriForFile throws
        // IllegalArgumentException.
        val uriForFile = FileProvider.getUriForFile(activity, "com.dorrilix.tattoo.fileprovider", file)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = getMimeType(filePath)
        //设置分享内容
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriForFile)
        //授予接收方读取文件的权限
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Putting the URI in ClipData as well as EXTRA_STREAM lets the read grant travel to the
        // activity picked from the chooser.
        shareIntent.clipData = ClipData.newUri(activity.contentResolver, "", uriForFile)
        // Plain assignment replaces the whole flag set, so only the read grant remains.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        activity.startActivity(Intent.createChooser(shareIntent, ""))
    }

    private fun getMimeType(filePath: String?): String {
        val ext = filePath?.substringAfterLast('.', "")?.lowercase() ?: return "*/*"
        return when (ext) {
            "pdf" -> "application/pdf"
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "xls" -> "application/vnd.ms-excel"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "ppt" -> "application/vnd.ms-powerpoint"
            "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            "jpg" -> "image/jpeg"
            "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "webp" -> "image/webp"
            "txt" -> "text/plain"
            else -> "*/*"
        }
    }

    /**
     * Passed to Bitmap.compress as the JPEG quality.
     */
    private val IMAGE_QUALITY = 90  // 根据清晰度需求调整（0-100）
    private val IMAGE_FORMAT = "JPEG"  // 图片格式

    fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        displayName: String = generateFileName(),
        description: String = "Saved image"
    ): String? {
        try {
            // "mounted" is the value of Environment.MEDIA_MOUNTED; any other state returns null
            // before anything is written.
            if (Environment.getExternalStorageState() != "mounted") {
                LogUtil.e("外部存储不可用")
                return null
            }

            // Built by string concatenation, so "sharePic/" is appended directly to whatever
            // getTemplateDirPath returns.
            val sharePicDir = File("${FileUtils.getTemplateDirPath()}sharePic/")

            if (!sharePicDir.exists()) {
                sharePicDir.mkdirs()
            }

            // 2. 创建保存文件
            val fileName = if (!displayName.endsWith(".jpg", true) &&
                !displayName.endsWith(".jpeg", true)) {
                "$displayName.jpg"
            } else {
                displayName
            }
            // A name without a .jpg or .jpeg ending (any case) gets ".jpg" appended, so "photo"
            // becomes "photo.jpg". An existing file with the same name is overwritten.
            val imageFile = File(sharePicDir, fileName)

            // 3. 保存Bitmap到文件
            return FileOutputStream(imageFile).use { out ->
                val success = bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    IMAGE_QUALITY,
                    out
                )

                // use closes the stream on either return. The URI from insertImage is ignored, and
                // the caller receives the sharePic path.
                if (success) {
                    // 4. 插入系统相册，使其出现在相册中
                    MediaStore.Images.Media.insertImage(
                        context.contentResolver,
                        imageFile.absolutePath,
                        imageFile.name,
                        description
                    )
                    return imageFile.absolutePath
                } else {
                    return null
                }
            }

        } catch (e: Exception) {
            // Any exception, including one from insertImage after the file was written, is logged
            // and turned into null.
            LogUtil.e("保存图片失败: ${e.message}", e)
            return null
        }
    }

    private fun generateFileName(): String {
        // Names have one-second resolution, so two saves within the same second target the same
        // file.
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        return "SHARE_IMG_${sdf.format(Date())}.jpg"
    }

    fun getPreviewList(items: List<String>): ArrayList<LocalMedia> {
        val list = ArrayList<LocalMedia>()
        for (url in items) {
            val media = LocalMedia()
            media.path = url
            // The MIME type comes from the URL string alone. The width and height of 0 and the
            // false flags mean each entry has no known size or edit state, and the input order is
            // kept.
            media.mimeType = MediaUtils.getMimeTypeFromMediaHttpUrl(url)
            media.isCompressed = false
            media.isCut = false
            media.isOriginal = false
            media.width = 0
            media.height = 0
            list.add(media)
        }
        return list
    }
}
