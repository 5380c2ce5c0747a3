/*
 * Holds file helpers for an Android app: giving a file name the extension of its MIME type,
 * turning a content or file Uri into a local path, hashing files with SHA-256, and reading the
 * memory class. getFilePathForN reads the display name from the content provider. It passes that
 * name through getTypeFileName, which uses replaceAfter to swap the extension, and then copies the
 * stream into the given directory. The two checksum methods share the same read-and-hex routine.
 * The object keeps no state of its own.
 */
package com.dorrilix.framework.utils

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object A4Util {

    /**
     * Keeps everything before the first dot and appends the new extension, so "report.tar.gz" with
     * "pdf" becomes "report.pdf" and ".env" becomes ".pdf". A name with no dot comes back
     * unchanged.
     */
    fun replaceAfter(target: String, replacement: String): String {
        val baseName = target.substringBefore(".")
        return if (target.contains(".")) {
            "$baseName.$replacement"
        } else {
            target
        }
    }

    //通过 fileType 将fileName进行改名
    fun getTypeFileName(name: String?, fileType: String?): String {
        // A null name gives an empty string. A null or unlisted MIME type leaves the name as it
        // is, so "scan.png" with "image/jpeg" becomes "scan.jpeg" but with "video/mp4" stays
        // "scan.png".
        var value: String = name ?: return ""
        if (fileType == null) return value
        value = when (fileType) {
            "image/jpeg" -> {
                replaceAfter(value, "jpeg")
            }
            "image/webp" -> {
                replaceAfter(value, "webp")
            }
            "application/pdf" -> {
                replaceAfter(value, "pdf")
            }
            "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> {
                replaceAfter(value, "pptx")
            }
            "application/vnd.ms-powerpoint" -> {
                replaceAfter(value, "ppt")
            }
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> {
                replaceAfter(value, "docx")
            }
            "image/jpg" -> {
                replaceAfter(value, "jpg")
            }
            "image/png" -> {
                replaceAfter(value, "png")
            }
            "application/vnd.ms-excel" -> {
                replaceAfter(value, "xls")
            }
            "text/plain" -> {
                replaceAfter(value, "txt")
            }
            "application/msword" -> {
                replaceAfter(value, "doc")
            }
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> {
                replaceAfter(value, "xlsx")
            }
            else -> {
                value
            }
        }
        return value
    }

    /**
     * 转换格式化Uri
     *
     * content 类型的 Uri 会被复制到 filePath 目录下, 返回复制后的文件路径;
     * file 类型直接返回 uri.path, 其他类型返回 null
     */
    suspend fun getFilePathForN(
        uri: Uri,
        context: Context,
        fileType: String? = null,
        filePath: String?,
    ): String? {
        // Only the content and file schemes produce a path; any other scheme returns null.
        when (uri.scheme) {
            "content" -> {
                // When the provider returns no cursor, the Uri's own path is returned and nothing
                // is copied.
                val returnCursor = context.contentResolver.query(uri, null, null, null, null)
                    ?: return uri.path

                val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
                returnCursor.moveToFirst()
                var name = returnCursor.getString(nameIndex)
                val size = returnCursor.getLong(sizeIndex).toString()
                // File(...).name drops any directory parts in the display name, so "a/b/photo.png"
                // becomes "photo.png" before the check below.
                name = File(getTypeFileName(name, fileType)).name
                val file = File(filePath, name)
                // Canonical paths resolve ".." and links. If the target's parent is not exactly
                // filePath, nothing is written and null is returned.
                if (file.canonicalFile.parentFile != File(filePath ?: "").canonicalFile) {
                    returnCursor.close()
                    return null
                }

                returnCursor.close()
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    inputStream = context.contentResolver.openInputStream(uri)
                    outputStream = FileOutputStream(file)
                    // available() only sizes the buffer, because the loop still reads to the end
                    // of the stream. Clamping turns 0 into 1024 and 5,000,000 into 1,048,576.
                    val bytesAvailable: Int = inputStream?.available() ?: 0

                    // 缓冲区大小限制在 1KB 到 1MB 之间
                    val bufferSize = bytesAvailable.coerceIn(1024, 1024 * 1024)
                    val buffers = ByteArray(bufferSize)
                    if (inputStream != null) {
                        var read: Int
                        while (inputStream.read(buffers).also { read = it } != -1) {
                            outputStream.write(buffers, 0, read)
                        }
                    }
                    Log.e("File Size", "Size " + file!!.length())
                    inputStream?.close()
                    outputStream.close()
                    Log.e("File Path", "Path " + file!!.path)
                    Log.e("File Size", "Size " + file!!.length())
                } catch (e: java.lang.Exception) {
                    // Any failure while opening or copying is logged and reported as null, and the
                    // finally block still releases the streams.
                    Log.e("Exception", e.message ?: e.toString())
                    return null
                } finally {
                    inputStream?.close()
                    outputStream?.close()
                }
                return file.path
            }
            "file" -> {
                return uri.path
            }
            else -> return null;
        }
    }

    /**
     * 获取文件的哈希值
     * @param digest MessageDigest 对象
     * @param file 需要计算哈希的文件
     * @return 文件的哈希值字符串
     * @throws IOException 读取文件时可能发生的问题
     */
    @Throws(IOException::class)
    private fun getFileChecksum(digest: MessageDigest, file: File): String {
        // 使用字节流读取文件
        file.inputStream().use { fis ->
            val byteArray = ByteArray(1024)
            var bytesCount: Int

            // 读取数据并更新摘要
            while (fis.read(byteArray).also { bytesCount = it } != -1) {
                // Only the bytes actually read are hashed, so a short last block does not mix in
                // bytes left from the previous read.
                digest.update(byteArray, 0, bytesCount)
            }
        }

        // 计算文件的哈希值
        val bytes = digest.digest()
        val sb = StringBuilder()
        for (b in bytes) {
            // Adding 0x100 forces three hex digits, so substring(1) keeps exactly two. Byte 0x0A
            // becomes 0x10A, then "10a", then "0a", and 32 digest bytes give 64 characters.
            sb.append(Integer.toString((b.toInt() and 0xff) + 0x100, 16).substring(1))
        }

        return sb.toString()
    }

    /**
     * Uses the same streaming and hex encoding as getFileChecksum but creates its own SHA-256
     * instance. Both declared exceptions reach the caller rather than being caught.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    suspend fun getFileChecksum2(file: File):String {
        val digest = MessageDigest.getInstance("SHA-256")
        // 使用字节流读取文件
        file.inputStream().use { fis ->
            val byteArray = ByteArray(1024)
            var bytesCount: Int

            // 读取数据并更新摘要
            while (fis.read(byteArray).also { bytesCount = it } != -1) {
                digest.update(byteArray, 0, bytesCount)
            }
        }

        // 计算文件的哈希值
        val bytes = digest.digest()
        val sb = StringBuilder()
        for (b in bytes) {
            sb.append(Integer.toString((b.toInt() and 0xff) + 0x100, 16).substring(1))
        }

        return sb.toString()
    }


    /**
     * 检查两个文件是否相同，通过比较它们的 SHA-256 哈希值
     * @param file1 第一个文件
     * @param file2 第二个文件
     * @return 如果两个文件相同则返回 true，否则返回 false
     */
    fun areFilesEqualByHash(file1: File?, file2: File?): Boolean {
        return try {
            // 获取 SHA-256 算法实例
            val digest = MessageDigest.getInstance("SHA-256")

            // 计算两个文件的哈希值，并比较
            val hash1 = getFileChecksum(digest, file1!!)
            // The same digest is reused because digest() resets it, so the second hash starts
            // clean. Read errors and a missing algorithm give false instead of an exception.
            val hash2 = getFileChecksum(digest, file2!!)

            // 如果哈希值相同，返回 true，否则返回 false
            hash1 == hash2
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            false
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns ActivityManager.largeMemoryClass, the approximate heap limit in megabytes for apps
     * that request a large heap.
     */
    fun getNormalMemoryClass(context: Context):Int{
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryClass = am.largeMemoryClass
        return memoryClass
    }
}
