/*
 * Downloads files over HTTP and reports each step as a Flow of DownloadState, either for a list of
 * URLs into one directory or for one URL into a given file. Every request builds its own Retrofit
 * instance on the URL's domain and runs the DownloadService call synchronously. The body is
 * streamed through saveToFile into a timestamped temp file beside the target, which is then
 * renamed. Exceptions thrown inside either flow are caught and emitted as Error, and all work runs
 * on Dispatchers.IO.
 */
package com.dorrilix.network.utils

import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.dorrilix.network.ext.domain
import com.dorrilix.network.ext.urlDecode
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit

object AppDownloadUtils {
    private const val TAG = "AppDownloadUtils"

    /**
     * downloads a list of files from the specified URLs.
     */
    suspend fun download(urls: List<String>, directory: File): Flow<DownloadState> {
        return flow {
            // An empty list skips the loop, so both counts stay 0 and MultiSuccess is emitted with
            // an empty list.
            val totalTasks = urls.size
            var completedTasks = 0

            val fileList: MutableList<MuFileObject> = mutableListOf()

            // Make sure the directory exists
            val isExists = FileUtils.createOrExistsDir(directory)
            if (!isExists) {
                emit(DownloadState.Error(Exception("No such file or directory")))
                return@flow
            }

            // Iterate through the URL list
            for (url in urls) {
                // The name is the URL's last path part after URL decoding, so the containment
                // check below runs on the decoded name.
                val fileName = FileUtils.getFileName(url)!!.urlDecode("utf-8")
                val file = File(directory, fileName)
                // Any error ends the whole flow, so files already saved stay on disk and no
                // MultiSuccess is emitted.
                if (!isInsideDirectory(directory, file)) {
                    emit(DownloadState.Error(IOException("Invalid file name: $fileName")))
                    return@flow
                }

                emit(DownloadState.InProgress(completedTasks, totalTasks))

                val retrofitBuilder = Retrofit.Builder().baseUrl(url.domain()).build()
                val downloadService = retrofitBuilder.create(DownloadService::class.java)
                val call = downloadService.download(url)
                val response: Response<ResponseBody> = call.execute()

                if (response.isSuccessful) {
                    // Writing to a separate temp file means the target name only appears once the
                    // body has been fully written.
                    val tempFile = File(file.parent, "${file.name}_${System.currentTimeMillis()}.tmp")

                    // Byte-level progress is dropped here, so the list flow reports progress only
                    // as counts of finished files.
                    saveToFile(response.body()!!, tempFile) { progress ->
                    }

                    // rename the temporary file to the final name
                    if (tempFile.renameTo(file)) {
                        Log.e(TAG, "完成文件下载：${file.absolutePath}")
                        fileList.add(MuFileObject(url, file))
                        completedTasks++
                        emit(DownloadState.InProgress(completedTasks, totalTasks))
                    } else {
                        emit(DownloadState.Error(IOException("Failed to rename temp file to target file.")))
                        return@flow
                    }
                } else {
                    emit(DownloadState.Error(IOException(response.toString())))
                    return@flow
                }
            }

            // This holds only when every URL passed through the success branch, since each failure
            // returns from the flow early.
            if (completedTasks == totalTasks) {
                emit(DownloadState.MultiSuccess(fileList))
            }
        }.catch { e ->
            emit(DownloadState.Error(e))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * downloads a single file from the specified URL.
     */
    suspend fun download(url: String, file: File): Flow<DownloadState> {
        return flow {
            val retrofitBuilder = Retrofit.Builder().baseUrl(url.domain()).build()
            val downloadService = retrofitBuilder.create(DownloadService::class.java)
            val call = downloadService.download(url)
            val response = call.execute()

            if (response.isSuccessful) {
                val tempFile = File(file.parent, "${file.name}_${System.currentTimeMillis()}.tmp")

                // This lambda can call emit only because saveToFile is inline, so the lambda runs
                // inside the flow's own body.
                saveToFile(response.body()!!, tempFile) { progress ->
                    emit(DownloadState.InProgress(progress, 100))
                }

                // rename the temporary file to the final name
                if (tempFile.renameTo(file)) {
                    emit(DownloadState.Success(file))
                } else {
                    emit(DownloadState.Error(IOException("Failed to rename temp file to target file.")))
                }
            } else {
                emit(DownloadState.Error(IOException(response.toString())))
            }
        }.catch { e ->
            emit(DownloadState.Error(e))
        }.flowOn(Dispatchers.IO)
    }

    // Checks that the file resolves to a location within the given directory
    private fun isInsideDirectory(directory: File, file: File): Boolean {
        val basePath = directory.canonicalPath
        val filePath = file.canonicalPath
        // Canonical paths resolve "..", so with directory /data/d the name "../x" becomes /data/x
        // and fails. The added separator stops /data/dx from passing as inside /data/d, and the
        // directory itself never passes.
        return filePath.startsWith(basePath + File.separator)
    }

    // Saves the response body to a file, reporting progress to a listener
    @Throws(IOException::class)
    private inline fun saveToFile(
        body: ResponseBody,
        file: File,
        progressListener: (Int) -> Unit
    ) {
        // OkHttp gives -1 when the length is unknown. Progress is then zero or negative and never
        // rises above lastProgress, so the listener is not called.
        val totalBytes = body.contentLength()
        var bytesRead: Int
        var lastProgress = 0

        body.use { FileOutputStream(file).use { outputStream ->
            val inputStream = body.byteStream()
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var totalBytesRead = 0

            while (((inputStream.read(buffer)).also { bytesRead = it }) >= 0) {
                outputStream.write(buffer, 0, bytesRead)
                totalBytesRead += bytesRead
                // For example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                val progress = ((totalBytesRead * 100L) / totalBytes).toInt()

                // The listener fires only when the whole percent rises, so many small reads within
                // one percent cause a single callback.
                if (progress - lastProgress > 0) {
                    progressListener(progress)
                    lastProgress = progress
                }
            }
        } }
    }
}
