/*
 * Wraps the AWS Mobile SDK TransferUtility so the app can download objects from one S3 bucket to
 * local files and upload files, byte arrays and bitmaps to it. init must run first: it builds the
 * shared transferUtility, and every other entry point checks it and reports failure while it is
 * null. Single transfers attach a TransferListener and forward its state changes to a caller
 * callback, returning the transfer id or -1. Batch methods launch an IO coroutine that turns each
 * transfer into a suspending call and runs them one after another, stopping at the first failure.
 * The syncUpload variants instead await a CompletableDeferred that the listener completes.
 */
package com.dorrilix.framework.utils

import android.graphics.Bitmap
import android.util.Log
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.internal.StaticCredentialsProvider
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.mobileconnectors.s3.transferutility.UploadOptions
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.dorrilix.framework.ext.urlDecode
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URLDecoder
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 文件存储服务
 */
object AWSS3Utils {
    private const val TAG = "AWSS3Utils"
    /**
     * Every download and upload in this object targets this bucket.
     */
    private val BUCKET_NAME = "example-bucket"
    val DOMAIN_ORIGIN = "https://cdn.example/"
    /**
     * Prefix that getAWSKeyPathByUrl strips from a full URL to recover the object key.
     */
    private val DOMAIN = "${DOMAIN_ORIGIN}tattoo/"
    /**
     * Stays null until init receives non-empty keys; later init calls replace it.
     */
    private var transferUtility: TransferUtility? = null

    /**
     * Builds the S3 client and TransferUtility from static credentials in the US_WEST_2 region;
     * with a null or empty key it returns without touching transferUtility, so a previous
     * instance, if any, stays in use.
     */
    fun init(accessKey: String?, secretKey: String?) {
        if (accessKey.isNullOrEmpty() || secretKey.isNullOrEmpty()) {
            return
        }
        val credentialsProvider = BasicAWSCredentials(accessKey, secretKey)
        val configuration = ClientConfiguration()
        // Both timeouts are in milliseconds, so 15 seconds each.
        configuration.setSocketTimeout(15000)
        configuration.setConnectionTimeout(15000)
        val sharedCredentialsProvider = StaticCredentialsProvider(credentialsProvider)
        val s3Client = AmazonS3Client(
                    sharedCredentialsProvider,
                    Region.getRegion(Regions.US_WEST_2),
                    configuration
                )
        // The builder needs an application Context, taken from Utils.getApp(), and reads the
        // AWSConfiguration built from that same context.
        transferUtility = TransferUtility
            .builder()
            .context(Utils.getApp())
            .s3Client(s3Client)
            .awsConfiguration(
                AWSConfiguration(Utils.getApp())
            )
            .build()
        // The tattoo.s3.endpoint setting names another S3-compatible server, addressed path-style;
        // set after build(), which sets the region's endpoint from awsconfiguration.json.
        System.getProperty("tattoo.s3.endpoint")?.let {
            s3Client.setEndpoint(it)
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
        }
    }


    /**
     * onProgress and onCancel have empty default bodies, so an implementer must supply only
     * onSuccess and onError.
     */
    interface DownloadResultCallback {
        /**
         * 下载进度
         */
        fun onProgress(currentSize: Long, totalSize: Long) {}

        /**
         * 下载成功
         */
        fun onSuccess(result: AWSDownloadResult)

        /**
         * 下载异常
         */
        fun onError(error: String?)

        /**
         * 下载取消
         */
        fun onCancel() {}
    }

    /**
     * 附件下载
     * @param url: 下载地址
     * @param file: 下载存储文件
     * @param listener: 回调
     */
    fun download(
        url: String, file: File, listener: DownloadResultCallback
    ): Int {
        // Without init there is no client, so the error is reported synchronously and -1 stands in
        // for a transfer id.
        if (transferUtility == null) {
            listener.onError("Credentials invalid")
            return -1
        }
        // 尝试进行urlDecode ，处理不是urlencoded字符串抛出异常问题
        val decodeUrl = url.urlDecode("utf-8")
        // The key comes from the decoded URL, with the DOMAIN prefix removed if present.
        val observer = transferUtility?.download(BUCKET_NAME, getAWSKeyPathByUrl(decodeUrl), file)
        observer?.setTransferListener(object : TransferListener {
            // COMPLETED maps to onSuccess and CANCELED to onCancel; WAITING_FOR_NETWORK is
            // reported as an error even though the SDK may still resume the transfer later, so a
            // caller can see onError followed by onSuccess.
            override fun onStateChanged(id: Int, state: TransferState?) {
                Log.e(TAG, "download onStateChanged  $id  ${state?.name}")
                if (state == TransferState.COMPLETED) {
                    listener.onSuccess(AWSDownloadResult(file.absolutePath, url))
                } else if (state == TransferState.CANCELED) {
                    listener.onCancel()
                } else if (state == TransferState.WAITING_FOR_NETWORK) {
                    listener.onError("NETWORK ERROR")
                }
            }

            // Passes byte counts straight through, so totalSize is the SDK's bytesTotal for this
            // one object.
            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                Log.e(TAG, "download onProgressChanged   $id  $bytesCurrent")
                listener.onProgress(bytesCurrent, bytesTotal)
            }

            override fun onError(id: Int, ex: java.lang.Exception?) {
                Log.e(TAG, "download onError   $id  ${ex?.message}")
                listener.onError(ex?.message)
            }
        })
        // The id can be passed to cancel; -1 means no observer was returned.
        return observer?.id ?: -1
    }


    /**
     * In the batch download onProgress receives the file index and the file count rather than byte
     * counts.
     */
    interface MultiDownloadResultCallback {
        /**
         * 下载进度
         */
        fun onProgress(currentSize: Long, totalSize: Long) {}

        /**
         * 下载成功
         */
        fun onSuccess(results: List<AWSDownloadResult>)

        /**
         * 下载异常
         */
        fun onError(error: String?)

        /**
         * 下载取消
         */
        fun onCancel() {}
    }

    /**
     * 附件批量下载
     * @param urls: AWS存储路径
     * @param dir: 下载存储文件夹
     * @param listener: 回调
     */
    fun download(
        urls: List<String>,
        dir: String,
        listener: MultiDownloadResultCallback
    ): Job {
        // The returned Job lets the caller cancel the batch; cancellation reaches the transfer in
        // flight through singleDownloadTask's invokeOnCancellation.
        return CoroutineScope(Dispatchers.IO).launch {
            if (transferUtility == null) {
                listener.onError("Credentials invalid")
                return@launch
            }
            val downloadResults = ArrayList<AWSDownloadResult>()
            // 出错时停止后续下载
            run loop@{
                // Files download strictly one after another because singleDownloadTask suspends
                // until its transfer settles.
                urls.forEachIndexed { index, url ->
                    val fileName = FileUtils.getFileName(url)
                    // Reported before each file starts: with three URLs the calls are (0,3),
                    // (1,3), (2,3), and (3,3) is never sent.
                    listener.onProgress(index.toLong(), urls.size.toLong())
                    if (FileUtils.createOrExistsDir(dir)) {
                        // The local name is the URL's last path segment, URL-decoded, placed
                        // directly inside dir.
                        val file = File(
                            dir.plus(File.separator)
                                .plus(fileName.urlDecode("utf-8"))
                        )
                        // The onCancel function reference is obtained on the main dispatcher and
                        // handed to singleDownloadTask, which calls it if the transfer is
                        // cancelled.
                        val result = singleDownloadTask(
                            url, file, withContext(Dispatchers.Main) { listener::onCancel })
                        val filePath = result.filePath
                        val fileUrl = result.url
                        // Success needs COMPLETED plus a non-empty path and URL; anything else
                        // ends the batch with onError.
                        if (result.state == TransferState.COMPLETED && !filePath.isNullOrEmpty() && !fileUrl.isNullOrEmpty()) {
                            // 成功
                            downloadResults.add(AWSDownloadResult(filePath, fileUrl))
                        } else {
                            withContext(Dispatchers.Main) { listener.onError(result.exception?.message) }
                            // Leaves the run block, skipping the remaining URLs; control still
                            // reaches the final check below.
                            return@loop
                        }
                    } else {
                        withContext(Dispatchers.Main) { listener.onError("$dir is not a Directory") }
                        return@loop
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // onSuccess fires only when every URL produced a result, so after an error neither
                // callback fires a second time.
                if (downloadResults.size == urls.size) {
                    listener.onSuccess(downloadResults)
                }
            }
        }
    }

    /**
     * 单文件下载任务
     */
    private suspend fun singleDownloadTask(
        url: String,
        file: File,
        onCancel: () -> Unit
    ): AWSStorageResult =
        suspendCancellableCoroutine { uploadCoroutine ->
            // 尝试进行urlDecode ，处理不是urlencoded字符串抛出异常问题
            val decodeUrl = url.urlDecode("utf-8")
            // Bridges one listener-driven download into a suspending call: COMPLETED resumes with
            // the local path and the URL as passed in, while WAITING_FOR_NETWORK or onError resume
            // with FAILED, and CANCELED cancels the continuation, which throws
            // CancellationException in the caller.
            val listener = object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState?) {
                    Log.e(TAG, "download onStateChanged  $id  ${state?.name}")
                    if (state == TransferState.COMPLETED) {
                        // The SDK can report several states for one transfer, and resuming a
                        // continuation twice throws IllegalStateException, so every resume is
                        // guarded.
                        if (!uploadCoroutine.isCompleted) {
                            uploadCoroutine.resume(
                                AWSStorageResult(
                                    state = TransferState.COMPLETED,
                                    url = url,
                                    filePath = file.absolutePath
                                )
                            )
                        }
                    } else if (state == TransferState.CANCELED) {
                        // Cancelling the continuation runs the invokeOnCancellation handler below,
                        // which cancels the transfer and calls onCancel.
                        if (!uploadCoroutine.isCompleted) {
                            uploadCoroutine.cancel()
                        }
                    } else if (state == TransferState.WAITING_FOR_NETWORK) {
                        // Waiting for network is treated as a failure so the batch does not hang
                        // while the SDK waits for connectivity.
                        if (!uploadCoroutine.isCompleted) {
                            uploadCoroutine.resume(
                                AWSStorageResult(
                                    state = TransferState.FAILED,
                                    exception = Exception("NETWORK ERROR")
                                )
                            )
                        }
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    Log.e(TAG, "download onProgressChanged   $id  $bytesCurrent")
                }

                // ex may be null, in which case the batch reports onError(null).
                override fun onError(id: Int, ex: java.lang.Exception?) {
                    Log.e(TAG, "download onError   $id  ${ex?.message}")
                    if (!uploadCoroutine.isCompleted) {
                        uploadCoroutine.resume(
                            AWSStorageResult(
                                state = TransferState.FAILED,
                                exception = ex
                            )
                        )
                    }
                }
            }
            // Local copy so the null check and the use see the same instance even if init replaces
            // the field meanwhile.
            val transferUtil = transferUtility
            if (transferUtil != null) {
                val observer =
                    transferUtil.download(BUCKET_NAME, getAWSKeyPathByUrl(decodeUrl), file)
                observer?.setTransferListener(listener)
                // Runs on Job cancellation as well as on the CANCELED state: it removes the
                // listener first so no further callbacks resume the continuation, then cancels the
                // SDK transfer, and -1 is passed when there is no observer.
                uploadCoroutine.invokeOnCancellation {
                    observer?.cleanTransferListener();
                    transferUtility?.cancel(observer?.id ?: -1)
                    onCancel()
                }
            } else {
                // Resumes right away so the caller does not suspend forever.
                uploadCoroutine.resume(
                    AWSStorageResult(
                        state = TransferState.FAILED,
                        exception = Exception("credentials error")
                    )
                )
            }
        }

    /**
     * 取消任务
     */
    fun cancel(id: Int) {
        // The listener is cleared before cancelling so the caller receives no CANCELED or other
        // callbacks for this id.
        transferUtility?.getTransferById(id)?.cleanTransferListener()
        transferUtility?.cancel(id)
    }

    /**
     * 单文件上传任务
     */
    private suspend fun singleUploadTask(
        file: File,
        remotePath: String,
        onCancel: () -> Unit
    ): AWSStorageResult =
        suspendCancellableCoroutine { uploadCoroutine ->
            val listener = object : TransferListener {
                // singleUploadTask mirrors singleDownloadTask for uploads: it suspends until the
                // listener resumes with COMPLETED or FAILED or cancels the continuation, and each
                // resume is guarded by isCompleted.
                override fun onStateChanged(id: Int, state: TransferState?) {
                    Log.e(
                        TAG,
                        "upload  onStateChanged  $id  ${state?.name} ${uploadCoroutine.isCompleted}"
                    )
                    if (state == TransferState.COMPLETED) {
                        if (!uploadCoroutine.isCompleted) {
                            // The result carries remotePath, the object key, not a full URL.
                            uploadCoroutine.resume(
                                AWSStorageResult(
                                    state = TransferState.COMPLETED,
                                    url = remotePath
                                )
                            )
                        }
                    } else if (state == TransferState.CANCELED) {
                        if (!uploadCoroutine.isCompleted) {
                            uploadCoroutine.cancel()
                        }
                    } else if (state == TransferState.WAITING_FOR_NETWORK) {
                        if (!uploadCoroutine.isCompleted) {
                            uploadCoroutine.resume(
                                AWSStorageResult(
                                    state = TransferState.FAILED,
                                    exception = Exception("NETWORK ERROR")
                                )
                            )
                        }
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    Log.e(TAG, "upload onProgressChanged   $id  $bytesCurrent")
                }

                override fun onError(id: Int, ex: java.lang.Exception?) {
                    Log.e(TAG, "upload onError   $id  ${ex?.message}")
                    if (!uploadCoroutine.isCompleted) {
                        uploadCoroutine.resume(
                            AWSStorageResult(
                                state = TransferState.FAILED,
                                exception = ex
                            )
                        )
                    }
                }
            }


            val transferUtil = transferUtility
            if (transferUtil != null) {
                // A missing file fails at once instead of starting a transfer.
                if (file.exists()) {
                    val observer = transferUtil.upload(BUCKET_NAME, remotePath, file)
                    observer?.setTransferListener(listener)
                    // Same cleanup order as in the download: clear listener, cancel the transfer,
                    // notify the caller.
                    uploadCoroutine.invokeOnCancellation {
                        observer?.cleanTransferListener();
                        transferUtility?.cancel(observer?.id ?: -1)
                        onCancel()
                    }
                } else {
                    uploadCoroutine.resume(
                        AWSStorageResult(
                            state = TransferState.FAILED,
                            exception = Exception("file does not exist")
                        )
                    )
                }

            } else {
                uploadCoroutine.resume(
                    AWSStorageResult(
                        state = TransferState.FAILED,
                        exception = Exception("credentials error")
                    )
                )
            }
        }


    /**
     * Internal outcome of one suspended transfer; url and filePath are filled only on success,
     * exception only on failure.
     */
    data class AWSStorageResult(
        var state: TransferState,
        var url: String? = null,
        var filePath: String? = null,
        var exception: java.lang.Exception? = null
    )


    data class AWSUploadResult(
        var url: String, // 上传的远程路径
        var error: String? = null // 错误信息
    )


    /**
     * downloadUrl holds the URL exactly as passed to download, not the decoded form used to build
     * the key.
     */
    data class AWSDownloadResult(
        val filePath: String, // 本地文件路径
        val downloadUrl: String // 下载地址
    )


    /**
     * onSuccess receives one result per input file, in input order, and only when every file
     * succeeded.
     */
    interface MultiUploadResultCallback {
        /**
         * 上传进度
         */
        fun onProgress(currentSize: Long, totalSize: Long) {}

        /**
         * 上传成功
         */
        fun onSuccess(results: List<AWSUploadResult>)

        /**
         * 上传异常
         */
        fun onError(error: String?)

        /**
         * 上传取消
         */
        fun onCancel() {}
    }

    /**
     * 附件批量上传
     * @param files: 文件列表
     * @param remoteDir: AWS存储目录
     * @param listener: 回调
     */
    fun upload(
        files: List<File>,
        remoteDir : String? = null,
        listener: MultiUploadResultCallback
    ): Job {
        // Runs on the IO dispatcher; cancelling the returned Job cancels the upload in progress
        // through singleUploadTask.
        return CoroutineScope(Dispatchers.IO).launch {
            if (transferUtility == null) {
                listener.onError("Credentials invalid")
                return@launch
            }
            val uploadResults = ArrayList<AWSUploadResult>()
            // 出错时停止后续上传
            run loop@{
                // Uploads one file at a time and stops at the first missing file or failed upload.
                files.forEach { file ->
                    if (file.exists()) {
                        // With remoteDir the key is remoteDir, a slash, then the file name, for
                        // example "docs" and a.jpg give "docs/a.jpg".
                        val remotePath = if (remoteDir != null) {
                            "$remoteDir/${FileUtils.getFileName(file)}"
                        }else{
                            "\$${FileUtils.getFileName(file)}"
                        }
                        // Suspends until this file's upload settles, so results line up with the
                        // input order.
                        val result = singleUploadTask(
                            file,
                            remotePath,
                            withContext(Dispatchers.Main) { listener::onCancel })
                        val url = result.url
                        // A completed upload with an empty key is still counted as a failure.
                        if (result.state == TransferState.COMPLETED && !url.isNullOrEmpty()) {
                            uploadResults.add(
                                AWSUploadResult(
                                    url = url,
                                    error = null
                                )
                            )
                        } else {
                            withContext(Dispatchers.Main) { listener.onError(result.exception?.message) }
                            return@loop
                        }
                    } else {
                        listener.onError("file is not exists")
                        return@loop
                    }
                }
            }

            withContext(Dispatchers.Main) {
                // Compares counts, so with an empty file list onSuccess still fires with an empty
                // list.
                if (uploadResults.size == files.size) {
                    listener.onSuccess(uploadResults)
                }
            }
        }
    }


    /**
     * As with the other callbacks, only onSuccess and onError must be implemented.
     */
    interface UploadResultCallback {
        /**
         * 上传进度
         */
        fun onProgress(currentSize: Long, totalSize: Long) {}

        /**
         * 上传成功
         */
        fun onSuccess(result: AWSUploadResult)

        /**
         * 上传异常
         */
        fun onError(error: String?)

        /**
         * 上传取消
         */
        fun onCancel() {}
    }


    /**
     * 附件单个上传
     * @param file: 上传的文件
     * @param remotePath:S3 中路径
     * @param listener: 回调
     */
    fun upload(file: File, remotePath: String, listener: UploadResultCallback): Int {
        // The file check runs before the credentials check, so a missing file is reported even
        // when init has not run.
        if (!file.exists()) {
            listener.onError("file is not exists")
            return -1
        }
        if (transferUtility == null) {
            listener.onError("Credentials invalid")
            return -1
        }

        // remotePath is used as the object key unchanged.
        val observer = transferUtility?.upload(BUCKET_NAME, remotePath, file)
        observer?.setTransferListener(object : TransferListener {
            // Same mapping as the single download: WAITING_FOR_NETWORK is reported through
            // onError.
            override fun onStateChanged(id: Int, state: TransferState?) {
                Log.e(TAG, "upload onStateChanged  $id  ${state?.name}")
                if (state == TransferState.COMPLETED) {
                    listener.onSuccess(AWSUploadResult(url = remotePath))
                } else if (state == TransferState.CANCELED) {
                    listener.onCancel()
                } else if (state == TransferState.WAITING_FOR_NETWORK) {
                    listener.onError("NETWORK ERROR")
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                Log.e(TAG, "upload onProgressChanged   $id  $bytesCurrent")
                listener.onProgress(bytesCurrent, bytesTotal)
            }

            override fun onError(id: Int, ex: java.lang.Exception?) {
                Log.e(TAG, "upload onError   $id  ${ex?.message}")
                listener.onError(ex?.message)
            }


        })
        // Returns the id for cancel, or -1 when no observer was returned.
        return observer?.id ?: -1
    }

    /**
     * 同步上传 协程
     */
    suspend fun syncUpload(file: File, remotePath: String): AWSUploadResult? {
        if (!file.exists()) {
            return null
        }
        // A CompletableDeferred accepts only its first value and ignores later complete calls, so
        // repeated listener states need no guard here.
        val result: CompletableDeferred<AWSUploadResult?> = CompletableDeferred()
        val transferUtil = transferUtility
        if (transferUtil == null) {
            // Completed immediately so the await below returns null instead of suspending.
            result.complete(null)
        } else {
            val observer = transferUtility?.upload(BUCKET_NAME, remotePath, file)
            observer?.setTransferListener(object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState?) {
                    Log.e(TAG, "upload onStateChanged  $id  ${state?.name}")
                    if (state == TransferState.COMPLETED) {
                        // Cancel, waiting for network and errors all complete with null, so the
                        // caller cannot tell those cases apart.
                        result.complete(AWSUploadResult(url = remotePath))
                    } else if (state == TransferState.CANCELED) {
                        result.complete(null)
                    } else if (state == TransferState.WAITING_FOR_NETWORK) {
                        result.complete(null)
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    Log.e(TAG, "upload onProgressChanged   $id  $bytesCurrent")
                }

                override fun onError(id: Int, ex: java.lang.Exception?) {
                    Log.e(TAG, "upload onError   $id  ${ex?.message}")
                    result.complete(null)
                }
            })
        }
        // Suspends until the listener reports a final state; cancelling the calling coroutine does
        // not stop the S3 transfer.
        return result.await()
    }

    /**
     * 同步上传 协程
     */
    suspend fun syncUpload(bitmap: Bitmap, remotePath: String): AWSUploadResult? {
        val result: CompletableDeferred<AWSUploadResult?> = CompletableDeferred()
        // The bitmap is converted to bytes in memory and wrapped in a stream before the upload
        // starts.
        val bs = ConvertUtils.bitmap2Bytes(bitmap)
        val inputStream = ConvertUtils.bytes2InputStream(bs)
        val transferUtil = transferUtility
        if (transferUtil == null) {
            result.complete(null)
        } else {
            // The stream overload needs the bucket passed through UploadOptions rather than as an
            // argument.
            val observer = transferUtility?.upload(
                remotePath, inputStream, UploadOptions.builder().bucket(BUCKET_NAME).build()
            )
            observer?.setTransferListener(object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState?) {
                    Log.e(TAG, "upload onStateChanged  $id  ${state?.name}")
                    if (state == TransferState.COMPLETED) {
                        result.complete(AWSUploadResult(url = remotePath))
                    } else if (state == TransferState.CANCELED) {
                        result.complete(null)
                    } else if (state == TransferState.WAITING_FOR_NETWORK) {
                        result.complete(null)
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    Log.e(TAG, "upload onProgressChanged   $id  $bytesCurrent")
                }

                override fun onError(id: Int, ex: java.lang.Exception?) {
                    Log.e(TAG, "upload onError   $id  ${ex?.message}")
                    result.complete(null)
                }
            })
        }
        return result.await()
    }


    /**
     * 上传单个二进制文件
     */
    fun upload(file: ByteArray, remotePath: String, listener: UploadResultCallback): Int {
        // Wraps the bytes in a stream and uploads them through the same UploadOptions path as the
        // bitmap variant.
        val inputStream = ByteArrayInputStream(file)
        if (transferUtility == null) {
            listener.onError("Credentials invalid")
            return -1
        }
        // A null observer leaves no listener attached, and the -1 returned below is then the only
        // signal.
        val observer = transferUtility?.upload(
            remotePath,
            inputStream,
            UploadOptions.builder().bucket(BUCKET_NAME).build()
        )
        observer?.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState?) {
                Log.e(TAG, "upload onStateChanged  $id  ${state?.name}")
                if (state == TransferState.COMPLETED) {
                    listener.onSuccess(AWSUploadResult(url = remotePath))
                } else if (state == TransferState.CANCELED) {
                    listener.onCancel()
                } else if (state == TransferState.WAITING_FOR_NETWORK) {
                    listener.onError("NETWORK ERROR")
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                Log.e(TAG, "upload onProgressChanged   $id  $bytesCurrent")
                listener.onProgress(bytesCurrent, bytesTotal)
            }

            override fun onError(id: Int, ex: java.lang.Exception?) {
                Log.e(TAG, "upload onError   $id  ${ex?.message}")
                listener.onError(ex?.message)
            }
        })
        return observer?.id ?: -1
    }

    /**
     * For example, DOMAIN followed by "a/b.png" becomes "a/b.png", while a string without DOMAIN
     * is returned as the key unchanged.
     */
    private fun getAWSKeyPathByUrl(url: String): String {
        return if (url.contains(DOMAIN)) url.replace(DOMAIN, "") else url
    }


    /**
     * urlDecode  auto Catch  不会抛出异常
     */
    fun urlDecode(url: String, encoding: String?): String {
        // Decodes with java.net.URLDecoder and returns the input unchanged on any exception, such
        // as a malformed percent sequence or an unknown encoding.
        return try {
            var newUrl = URLDecoder.decode(url, encoding)
            // These replacements run on the already decoded text, so they only affect literal
            // sequences left over after decoding.
            newUrl = newUrl.replace("%20", "+")
            newUrl = newUrl.replace("%2A", "*")
            newUrl = newUrl.replace("~", "%7E")
            newUrl
        } catch (e: java.lang.Exception) {
            url
        }
    }
}
