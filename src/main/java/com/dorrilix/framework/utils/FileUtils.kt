/*
 * Builds paths to the app's storage folders and reads, writes, copies, measures and deletes files
 * there, with helpers for images and video. Most folder getters check that external storage is
 * mounted, join the app-specific external files root from getExternalStorageRootDir with a folder
 * name, create the folder if missing and return the path with a trailing separator. When storage
 * is not mounted they return an empty string. Callers such as the avatar, feedback and AI record
 * helpers append a bare file name to those paths, so they depend on that trailing separator. Most
 * methods catch exceptions, print them and return a fixed value such as false, -1, "" or null
 * instead of throwing.
 */
package com.dorrilix.framework.utils

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.common.net.MediaType
import com.dorrilix.framework.log.LogUtil
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmStatic

/**
 * Holds no mutable state: every call re-reads the storage state and rebuilds its path, so results
 * follow the current mount state.
 */
object FileUtils {

    /**
     * All seven folder constants hold the same value. The feedback, file, user, AI record,
     * template, history and cutout getters therefore resolve to one shared folder, and a file
     * saved through one getter is found through the others.
     */
    private const val feedbackDir = "MuntatFileDir"
    private const val fileDir = "MuntatFileDir"
    private const val userDir = "MuntatFileDir"
    private const val aiCreationRecords = "MuntatFileDir"
    private const val templateDir = "MuntatFileDir"
    private const val historyDir = "MuntatFileDir"
    private const val cutoutPicDir = "MuntatFileDir"


    // 获取反馈照片跟目录
    fun getFeedbackDir(): String {
        return if (isExternalStorageAvailable()) {
            // The path is built as root, separator, folder, separator. mkdirs below creates any
            // missing parents, and the path is returned whether or not that creation succeeds.
            val rootDir = getExternalStorageRootDir()?.absolutePath + File.separator + feedbackDir + File.separator
            File(rootDir).apply {
                if (!exists()) mkdirs()
            }
            rootDir
        } else {
            ""
        }
    }

    // 获取照片跟目录
    fun getFileDir(): String {
        return if (isExternalStorageAvailable()) {
            val rootDir = getExternalStorageRootDir()?.absolutePath + File.separator + fileDir + File.separator
            File(rootDir).apply {
                if (!exists()) mkdirs()
            }
            rootDir
        } else {
            ""
        }
    }

    // 获取头像跟目录
    fun getUserDir(): String {
        return if (isExternalStorageAvailable()) {
            val rootDir = getExternalStorageRootDir()?.absolutePath + File.separator + userDir + File.separator
            File(rootDir).apply {
                if (!exists()) mkdirs()
            }
            rootDir
        } else {
            ""
        }
    }

    // 获取AI创作记录与详情目录
    fun getAICreationRecords(): String {
        return if (isExternalStorageAvailable()) {
            val rootDir = getExternalStorageRootDir()?.absolutePath + File.separator + aiCreationRecords + File.separator
            File(rootDir).apply {
                if (!exists()) mkdirs()
            }
            rootDir
        } else {
            ""
        }
    }
    fun getAIPicFromOnlineLink(link: String): String {
        val localPath = getTemplateDirPath() + File(link).name
        val file = File(localPath)
        return if (file.exists()) file.absolutePath else ""
    }



    // 获取模板跟目录
    fun getTemplateDirPath(): String {
        return if (isExternalStorageAvailable()) {
            val rootDir = getExternalStorageRootDir()?.absolutePath + File.separator + templateDir + File.separator
            File(rootDir).apply {
                if (!exists()) mkdirs()
            }
            rootDir
        } else {
            ""
        }
    }

    // 获取历史文件跟目录
    fun getHistoryPath(): String {
        return if (isExternalStorageAvailable()) {
            val rootDir = getExternalStorageRootDir()?.absolutePath + File.separator + historyDir + File.separator
            File(rootDir).apply {
                if (!exists()) mkdirs()
            }
            rootDir
        } else {
            ""
        }
    }

    // 获取抠图源文件,目标文件跟目录
    fun getCutoutPicPath(isOrigin:Boolean): String {
        return if (isExternalStorageAvailable()) {
            // Adds one more level below the shared folder: "ori" when isOrigin is true, "des"
            // otherwise, each ending with a separator.
            val rootDir = getExternalStorageRootDir()?.absolutePath + File.separator + cutoutPicDir + File.separator+(if (isOrigin) "ori" else "des")+ File.separator
            File(rootDir).apply {
                if (!exists()) mkdirs()
            }
            rootDir
        } else {
            ""
        }
    }

    /**
     * 获取外部存储的根目录
     *
     * @return 外部存储根目录的File对象，如果不可用则返回null
     */
    fun getExternalStorageRootDir(): File? {
        // Takes the first entry of getExternalFilesDirs(null), which is the primary app-specific
        // external files directory. Returns null when storage is not mounted or the lookup throws.
        return try {
            if (isExternalStorageAvailable()) {
                // 获取应用私有外部存储目录
                Utils.getApp().getExternalFilesDirs(null)?.firstOrNull()
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * 获取应用外部存储目录[type]
     *
     * @param type 目录类型，使用Environment的常量，如:
     *             Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MUSIC等
     *             传null则返回应用根目录
     * @param childDir extra 子目录
     * @return 外部存储目录的File对象，如果不可用则返回null
     */
    fun getAppExternalDir(type: String? = null, childDir: String = ""): File? {
        // On Android 11 and later, childDir is ignored and the app-specific directory for type is
        // returned. On earlier versions a folder named after the package, then type, then childDir
        // is built under the public external storage root and created, returning null if mkdirs
        // fails.
        return try {
            // 检查外部存储是否可用
            if (isExternalStorageAvailable()) {
                // Android 11及以上版本
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Utils.getApp().getExternalFilesDir(type)
                } else {
                    // Android 10及以下版本
                    val rootDir =
                        File(
                            Environment.getExternalStorageDirectory(),
                            "${Utils.getApp().packageName}/${type ?: ""}/${childDir}"
                        )
                    if (!rootDir.exists()) {
                        if (!rootDir.mkdirs()) {
                            return null
                        }
                    }
                    rootDir
                }
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取指定目录下的所有文件
     * 
     * @param directory 目录路径
     * @param recursive 是否递归查询子目录，默认false
     * @return 文件列表，如果目录不存在或不是目录则返回空列表
     */
    fun getFilesInDirectory(directory: File?, recursive: Boolean = false): List<File> {
        // Collects regular files only; subfolders are never added themselves. With recursive set,
        // each subfolder's files are appended depth-first where it appears in listFiles order,
        // which the platform does not sort.
        val fileList = mutableListOf<File>()
        
        if (directory == null || !directory.exists() || !directory.isDirectory) {
            return fileList
        }
        
        // listFiles returns null for an unreadable folder, which leaves the list empty instead of
        // throwing.
        val files = directory.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.isFile) {
                    fileList.add(file)
                } else if (recursive && file.isDirectory) {
                    // 递归查询子目录
                    fileList.addAll(getFilesInDirectory(file, true))
                }
            }
        }
        
        return fileList
    }

    /**
     * 检查外部存储是否可用
     *
     * @return 外部存储是否可用
     */
    fun isExternalStorageAvailable(): Boolean {
        // Only the MEDIA_MOUNTED state counts as available; a read-only mount reports a different
        // state and returns false.
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * 检查文件是否存在
     *
     * @param filePath 文件路径
     * @return 文件是否存在
     */
    fun isFileExists(filePath: String?): Boolean {
        // Null or empty paths short-circuit to false before any File is created.
        return if (!filePath.isNullOrEmpty()) {
            try {
                File(filePath).exists()
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }

    /**
     * 检查目录是否存在，如果不存在则创建
     *
     * @param directoryPath 目录路径
     * @return 目录是否存在或创建成功
     */
    fun checkAndCreateDir(directoryPath: String?): Boolean {
        // When the path is absent the result is that of mkdirs, so false means creation failed; an
        // existing path returns true without further checks.
        return if (!directoryPath.isNullOrEmpty()) {
            try {
                val dir = File(directoryPath)
                if (!dir.exists()) {
                    dir.mkdirs()
                } else {
                    true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }

    /**
     * 获取文件大小
     *
     * @param file 文件
     * @return 文件大小(字节)，文件不存在返回-1
     */
    fun getFileSize(file: File?): Long {
        // Returns -1 for null, missing paths and directories, so an empty file (0) is
        // distinguishable from an absent one.
        return try {
            if (file != null && file.exists() && file.isFile) {
                file.length()
            } else {
                -1
            }
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * 获取目录大小
     *
     * @param directory 目录
     * @return 目录大小(字节)，目录不存在或无法列出返回-1
     */
    fun getDirectorySize(directory: File?): Long {
        // Sums sizes recursively: each regular file adds its length and each subfolder adds this
        // method's result for it. For example, files of 100 and 50 bytes plus a subfolder holding
        // 25 bytes give 175.
        if (directory == null || !directory.exists() || !directory.isDirectory) {
            return -1
        }

        var size: Long = 0
        // -1 is also returned when the listing cannot be read.
        val files = directory.listFiles() ?: return -1

        for (file in files) {
            size += if (file.isFile) {
                file.length()
            } else {
                getDirectorySize(file)
            }
        }

        return size
    }

    /**
     * 获取外部存储可用空间
     *
     * @return 可用空间(字节)，不可用返回-1
     */
    fun getExternalStorageAvailableSpace(): Long {
        return try {
            if (isExternalStorageAvailable()) {
                // Measures the public external storage volume rather than the app folder,
                // multiplying free blocks by block size. For example, 1,000 blocks of 4,096 bytes
                // give 4,096,000 bytes.
                val stat = StatFs(Environment.getExternalStorageDirectory().path)
                val availableBlocks = stat.availableBlocksLong
                val blockSize = stat.blockSizeLong
                availableBlocks * blockSize
            } else {
                -1
            }
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * 创建临时文件
     *
     * @param prefix 文件名前缀
     * @param suffix 文件扩展名
     * @param directory 存放目录，null为应用缓存目录
     * @return 临时文件对象
     */
    fun createTempFile(prefix: String = "temp", suffix: String = ".tmp", directory: File? = null): File? {
        // File.createTempFile adds a generated part between prefix and suffix and creates the
        // empty file. It requires a prefix of at least three characters and otherwise throws
        // IllegalArgumentException, which is not an IOException, so callers must keep the prefix
        // that long.
        return try {
            val dir = directory ?: Utils.getApp().cacheDir
            File.createTempFile(prefix, suffix, dir)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取文件最后修改时间
     *
     * @param file 文件
     * @return 格式化的时间字符串，如 "2023-01-01 12:00:00"，文件不存在返回空字符串
     */
    fun getFileLastModifiedTime(file: File?): String {
        return try {
            if (file != null && file.exists()) {
                val date = Date(file.lastModified())
                // Uses the device's default locale and time zone, so the same file can print
                // different strings on devices set to different zones.
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    /**
     * Picks the MediaStore path by SDK level: Android 10 and later copy the bytes into a new
     * gallery entry, while earlier versions register the file where it already lies. Any exception
     * becomes false.
     */
    fun saveImageToGallery(imageFile: File, displayName: String? = null): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveImageToGalleryQ(imageFile, displayName)
            } else {
                saveImageToGalleryLegacy(imageFile, displayName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Inserts the row with IS_PENDING set to 1 so the gallery hides the entry while bytes are
     * copied, then sets IS_PENDING to 0 to publish it. RELATIVE_PATH places it under Pictures on
     * shared storage, and the display name defaults to the source file name.
     */
    private fun saveImageToGalleryQ(imageFile: File, displayName: String?): Boolean {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName ?: imageFile.name)
            put(MediaStore.Images.Media.MIME_TYPE, getImageMimeTypeByPath(imageFile.absolutePath))
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val resolver = Utils.getApp().contentResolver
        // A null Uri from insert ends with false before anything is written.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) ?: return false
        try {
            resolver.openOutputStream(uri)?.use { outputStream ->
                FileInputStream(imageFile).use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Deleting the row on a copy failure keeps an unfinished pending entry from staying in
            // MediaStore.
            resolver.delete(uri, null, null)
            return false
        }
        return try {
            // clear removes the name, type and path values, so update changes only the pending
            // flag.
            contentValues.clear()
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, contentValues, null, null)
            Utils.getApp().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            resolver.delete(uri, null, null)
            false
        }
    }

    /**
     * Before Android 10, the row points at the existing file through the DATA column, so no bytes
     * are copied and the image stays at imageFile's path. The scan broadcast then asks the media
     * scanner to index it.
     */
    private fun saveImageToGalleryLegacy(imageFile: File, displayName: String?): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName ?: imageFile.name)
            put(MediaStore.Images.Media.MIME_TYPE, getImageMimeTypeByPath(imageFile.absolutePath))
            put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
        }
        val uri = Utils.getApp().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        return if (uri != null) {
            Utils.getApp().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            true
        } else false
    }

    fun getImageMimeTypeByPath(filePath: String): String {
        val ext = MimeTypeMap.getFileExtensionFromUrl(filePath).lowercase()
        return if (ext.isNotEmpty()) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "image/*"
        } else {
            "image/*"
        }
    }

    @Suppress("DEPRECATION")
    private fun scanFileWithMediaScannerConnection(file: File) {
        // Asks the media scanner to index the file by path, with the MIME type left null so the
        // scanner infers it; completion is only logged.
        MediaScannerConnection.scanFile(
            Utils.getApp(),
            arrayOf(file.absolutePath),
            null
        ) { _, _ ->
            LogUtils.i("MediaScannerConnection 扫描完成")
        }
    }

    fun getFileExtensionWithDot(path: String): String {
        if (path.isEmpty()) return ""
        val cleanPath = path.split("?").first()
        val lastDotIndex = cleanPath.lastIndexOf('.')
        // The dot must be past index 0 and before the last character, so ".hidden" and "name."
        // both give "" while "a.b" gives ".b".
        return if (lastDotIndex > 0 && lastDotIndex < cleanPath.length - 1) {
            cleanPath.substring(lastDotIndex).lowercase()
        } else {
            ""
        }
    }
    /**
     * Returns only the subtype of the media type: "photo.jpeg" gives "jpeg" and "icon.svg" gives
     * "svg+xml". An empty or unlisted extension gives "png".
     */
    fun getImageMediaType(path: String): String {
        val ext = getFileExtensionWithDot(path)
        if (ext.isEmpty()) return MediaType.parse("image/png").subtype() // 默认png
        // substring(1) strips the leading dot that getFileExtensionWithDot keeps on every
        // non-empty result.
        return when (ext.substring(1)) { // 去掉点
            "jpg", "jpeg" -> MediaType.parse("image/jpeg").subtype()
            "png" -> MediaType.parse("image/png").subtype()
            "gif" -> MediaType.parse("image/gif").subtype()
            "bmp" -> MediaType.parse("image/bmp").subtype()
            "webp" -> MediaType.parse("image/webp").subtype()
            "svg" -> MediaType.parse("image/svg+xml").subtype()
            "heic" -> MediaType.parse("image/heic").subtype()
            "heif" -> MediaType.parse("image/heif").subtype()
            else -> MediaType.parse("image/png").subtype()
        }
    }

    // 写入文本到外部存储文件
    fun writeToExternalFile(fileName: String, content: String): Pair<Boolean, String> {
        // Returns a pair of a success flag and either the written file's absolute path or an error
        // message.
        var success = false
        var message = ""
        
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            return Pair(false, "外部存储不可用")
        }
        
        try {
            // AI创作记录目录
            val externalPath=getAICreationRecords()

            
            // Ensure directory exists
            val directory = File(externalPath)
            if (!directory.exists()) {
                val result = directory.mkdirs()
                LogUtil.d("AIRecords-目录创建结果：$result！")
                LogUtil.d("AIRecords-创建路径：$externalPath！")
            }
            
            // Create the file
            val file = File(externalPath, fileName)
            // An existing file is kept and then overwritten below, because FileOutputStream
            // without append truncates it. The text is encoded with the platform default charset,
            // the same one readFromExternalFile decodes with.
            if (!file.exists()) {
                val result = file.createNewFile()
                LogUtil.d("AIRecords-文件创建结果：$result！")
                LogUtil.d("AIRecords-创建路径：${file.absolutePath}！")
            }
            
            // Write content to file
            FileOutputStream(file).use { fos ->
                BufferedWriter(OutputStreamWriter(fos)).use { writer ->
                    writer.write(content)
                }
            }
            
            success = true
            message = file.absolutePath
        } catch (e: Exception) {
            message = "写入失败: ${e.message}"
            e.printStackTrace()
        }
        
        return Pair(success, message)
    }
    
    // 从外部存储文件读取文本
    fun readFromExternalFile(fileName: String): Pair<String, String> {
        // Returns a pair of file text and status message. Content stays "" for a missing file,
        // unmounted storage or a read error, so callers tell these cases apart only by the
        // message.
        var content = ""
        var message = ""
        
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            return Pair(content, "外部存储不可用")
        }
        
        try {
            val externalPath=getAICreationRecords()
            val file = File(externalPath, fileName)
            
            if (!file.exists()) {
                return Pair(content, "文件不存在")
            }
            
            // readText loads the whole file into memory in one string.
            FileInputStream(file).use { fis ->
                BufferedReader(InputStreamReader(fis)).use { reader ->
                    content = reader.readText()
                }
            }
            
            message = "读取成功"
        } catch (e: Exception) {
            message = "读取失败: ${e.message}"
            e.printStackTrace()
        }
        
        return Pair(content, message)
    }

    /**
     * Clears the app-specific Documents folder: subfolders go through deleteRecursively and files
     * are deleted one by one, then the folder itself is deleted. The result is that final delete,
     * true when the folder is already absent, and false when storage is not mounted.
     */
    fun deleteDirectory():Boolean{
        val state=(Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
        if (!state){
            return false
        }else{
            val dir=Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            val file=File(dir?.absolutePath!!)
            if(file.exists()){
                if(file.isDirectory) {
                    val files = file.listFiles() ?: arrayOf()
                    for (f in files) {
                        // 如果是目录，则递归删除
                        if (f.isDirectory) {
                            f.deleteRecursively()
                        } else {
                            // 删除文件
                            f.delete()
                        }
                    }
                    return file.delete()
                }else{
                    return file.delete()
                }

            }else{
                return true
            }
        }
    }
    /**
     * JvmStatic lets Java callers reach the method on FileUtils directly instead of through
     * INSTANCE.
     */
    @JvmStatic
    suspend fun renameFile(filePath: String, newName: String): Boolean {
        // Renames within the same parent folder, changing only the name, and returns renameTo's
        // result. Returns false when the source is missing or has no parent.
        val oldFile = File(filePath)
        if (!oldFile.exists()) {
            LogUtil.e("FileUtils 文件不存在: $filePath")
            return false
        }

        val parentDir = oldFile.parentFile ?: return false
        val newFile = File(parentDir, newName)

        return oldFile.renameTo(newFile)
    }

    /**
     * 将Drawable对象保存到本地
     */
    fun saveDrawableToLocal(drawable: Drawable, url: String,saveDir: String): String? {
        // 使用原URL的文件名部分作为文件名
        val fileName = File(url).name
        val targetFile = File(saveDir, fileName)

        // 创建保存目录（如果不存在）
        if (!targetFile.parentFile?.exists()!!) {
            targetFile.parentFile?.mkdirs()
        }

        // 转换为Bitmap
        val bitmap = GlideUtils.drawableToBitmap(drawable) ?: return null

        return try {
            val fos = FileOutputStream(targetFile)
            // A ".png" name in any case is written as PNG. Every other name is written as JPEG at
            // quality 90, whatever its extension says.
            if (fileName.endsWith(".png", true)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            }
            fos.flush()
            fos.close()
            targetFile.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Checks for a local copy of the feedback image, named after the last segment of the given
     * path or URL.
     */
    fun isFeedbackPicExist(avatar:String):Boolean{
        val fileName=File(avatar).name
        val feedbackPath=getFeedbackDir()+fileName
        val file=File(feedbackPath)

        return file.exists()
    }

    /**
     * Decodes the image at the same location isFeedbackPicExist checks. BitmapFactory.decodeFile
     * returns null for a missing file, so the existence check has to come first.
     */
    fun geFeedbackBmp(avatar: String):Bitmap{
        val fileName=File(avatar).name
        val fileDirPath=getFeedbackDir()+fileName
        val userBitmap:Bitmap= BitmapFactory.decodeFile(fileDirPath)
        return userBitmap
    }

    /**
     * Same lookup as isFeedbackPicExist, but under the user folder.
     */
    fun isAvatarExist(avatar:String):Boolean{
        val fileName=File(avatar).name
        val feedbackPath=getUserDir()+fileName
        val file=File(feedbackPath)

        return file.exists()
    }

    /**
     * Decodes the avatar saved under the user folder by file name. decodeFile returns null when
     * the file is absent, so call isAvatarExist first.
     */
    fun getAvatarBmp(avatar: String):Bitmap{
        val fileName=File(avatar).name
        val fileDirPath=getUserDir()+fileName
        val userBitmap:Bitmap= BitmapFactory.decodeFile(fileDirPath)
        return userBitmap
    }

    /**
     * Builds the expected local path only; nothing here checks that the file exists.
     */
    fun getLocalAvatar(avatar:String): String {
        return getUserDir()+File(avatar).name
    }

    /**
     * Uses the same folder and naming as avatars, so a background and an avatar with the same file
     * name share one path.
     */
    fun getLocalBackground(url:String): String {
        return getUserDir()+File(url).name
    }


    fun isFileSizeWithin10M(file: File): Boolean {
        if (!file.exists() || !file.isFile) {
            // 文件不存在或不是文件
            LogUtil.d("图片文件不存在")
            return false
        }
        // 10 × 1024 × 1024 = 10,485,760 bytes, and a file of exactly that size still passes.
        val maxSize = 10L * 1024L * 1024L // 10MB in bytes
        return file.length() <= maxSize
    }

    fun isVideoDurationWithin1Minute(file: File): Boolean {
        if (!file.exists() || !file.isFile) {
            LogUtil.d("视频文件不存在")
            return false
        }
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.path)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The duration is in milliseconds. A missing or non-numeric value counts as 0 and
            // passes, while a file the retriever cannot open throws and returns false.
            val duration = durationStr?.toLongOrNull() ?: 0L
            duration <= 60 * 1000 // 60秒
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // release runs on both paths to free the retriever's native resources.
            retriever.release()
        }
    }

    fun saveDrawableToParentDir(
        drawable: Drawable,
        parentDirPath: String,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
    ): String? {
        return try {
            val bitmap = GlideUtils.drawableToBitmap(drawable) ?: return null
            // The name is "drawable_" plus the current time as yyyyMMdd_HHmmss, with ".png" for
            // PNG and ".jpg" for any other format, including WEBP. Two saves within the same
            // second get the same name, and the second overwrites the first.
            val fileName = "drawable_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())}.${if (format == Bitmap.CompressFormat.PNG) "png" else "jpg"}"
            val file = File(parentDirPath, fileName)
            if (!file.parentFile?.exists()!!) {
                file.parentFile?.mkdirs()
            }
            val fos = FileOutputStream(file)
            bitmap.compress(format, 100, fos)
            fos.flush()
            fos.close()
            // Returns the path only when the file exists and is non-empty after writing, otherwise
            // null.
            if (file.exists() && file.length() > 0) file.absolutePath else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 去除图片URL中图片扩展名(.png/.jpg/.jpeg)之后的部分
    fun trimImageUrlSuffix(url: String): String {
        // Matches the first .png, .jpg or .jpeg in any case, together with everything after it.
        // Keeping the text up to the end of that extension turns "a.jpg?x=1" into "a.jpg" and
        // "a.png.jpg" into "a.png". URLs without these extensions come back unchanged.
        val regex = Regex("""(\.png|\.jpg|\.jpeg).*${'$'}""", RegexOption.IGNORE_CASE)
        val matchResult = regex.find(url)
        return if (matchResult != null) {
            // endInclusive is the index of the extension's last character, hence the +1 in
            // substring.
            val index = matchResult.groups[1]?.range?.endInclusive ?: -1
            if (index != -1) url.substring(0, index + 1) else url
        } else {
            url
        }
    }

    /**
     * Runs on the IO dispatcher, so the copy blocks an IO thread rather than the caller's. Returns
     * the destination's absolute path, or null on any failure; the argument checks below throw and
     * are caught the same way.
     */
    suspend fun copyImage(sourcePath: String, destPath: String): String? = withContext(Dispatchers.IO) {
        try {
            val sourceFile = File(sourcePath)
            val destFile = File(destPath)

            // 1. 检查源文件是否存在且是图片
            if (!sourceFile.exists()) {
                throw IllegalArgumentException("源文件不存在: $sourcePath")
            }

            val validImageExtensions = listOf("jpg", "jpeg", "png", "gif", "bmp", "webp")
            // The check looks only at the name's extension, case-insensitively, not at the file's
            // contents, so "heic" and "svg" files are rejected.
            val fileExtension = sourceFile.extension.lowercase()
            if (!validImageExtensions.contains(fileExtension)) {
                throw IllegalArgumentException("文件格式不是图片: ${sourceFile.extension}")
            }

            // 2. 确保目标目录存在
            destFile.parentFile?.mkdirs()

            // 3. 复制文件
            FileInputStream(sourceFile).use { input ->
                FileOutputStream(destFile).use { output ->
                    input.copyTo(output)
                }
            }

            // 4. 验证复制是否成功
            if (destFile.exists() && destFile.length() == sourceFile.length()) {
                // An existing destination is overwritten by the copy, and equal lengths are the
                // only test of success.
                return@withContext destFile.absolutePath
            }

            return@withContext null
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }
}
