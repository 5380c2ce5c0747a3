/*
 * Publishes a tattoo show post with its pictures. Pictures are size-checked and compressed off the
 * main thread, then uploaded one by one to S3 under a dated per-user key. The resulting URLs are
 * sent through the repository together with the text held in sendContentLiveData. Each stage
 * returns a Result, and a failure skips the later stages by carrying its exception forward, so
 * sendTattooShow is the one place that shows loading, turns errors into toasts and invokes the
 * callback.
 */
package com.evvetor.module_tattoo_show.model

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.evvetor.module_tattoo_show.bean.TattooShowSendMedia
import com.evvetor.module_tattoo_show.repository.TattooShowRepository
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.ext.InnerException
import com.dorrilix.framework.ext.showWarnToast
import com.dorrilix.framework.utils.AWSS3Utils
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.ResultException
import com.dorrilix.network.error.ExceptionHandler
import com.dorrilix.network.response.BaseResponse

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class TattooSendViewModel: BaseViewModel() {

  internal val TAG = "TattooSendViewModel"
  private val tattooShowRepository by lazy {
    TattooShowRepository()
  }
  /**
   * Root of every remote S3 key, e.g. "tattoo/files/" on a platform whose separator is "/".
   */
  private val DIR_QA_FORUM = "tattoo" + File.separator + "files" + File.separator

  /**
   * Post text, read only when the upload succeeds; a null value is sent as an empty string.
   */
  val sendContentLiveData= MutableLiveData<String>()


  /**
   * Runs compress, upload and send in order, feeding each successful result into the next step. On
   * success it hides loading and calls back with true and the server message. On failure it shows
   * one warning toast, hides loading, logs the error and calls back with false and the exception
   * message. The callback fires once either way, because a successful Result has no exception.
   */
  suspend fun sendTattooShow(context: Context,picLiveData: MutableLiveData<ArrayList<String>>, call: (success: Boolean, msg:String?) -> Unit){
    var picPathList = picLiveData.value ?: arrayListOf()

    showLoading()

    // Reads picLiveData.value itself, so the pictures used are the ones present at this moment.
    val compressResult = compressTattooShow(context, picLiveData)
    //AWS上传方法
    val uploadResult = if (compressResult.isSuccess) {
      picPathList = compressResult.getOrThrow()
      uploadTattooPicToAWS(picPathList)
    } else {
      // Carries the compression error forward unchanged; InnerException is only a fallback so the
      // Result type still matches.
      Result.failure<ArrayList<TattooShowSendMedia>>(compressResult.exceptionOrNull() ?: InnerException())
    }

    val response2 = if (uploadResult.isSuccess) {
      var content = sendContentLiveData.value?:""
      tattooShowRepository.tattooShowSend2(content, uploadResult.getOrThrow())
    } else {
      Result.failure<BaseResponse<Any>>(uploadResult.exceptionOrNull() ?: InnerException())
    }

    if(response2.isSuccess){
      hideLoading()
      // The value cannot be null here because isSuccess was checked just above.
      val msg = response2.getOrNull()!!.msg
      call(true, msg)
    }

    val exception = response2.exceptionOrNull()
    if (exception != null) {
      // ResultException keys come from this class: IMG_TOO_HUGE from compression, and
      // NETWORK_ERROR or AWS_UPLOAD_ERROR from upload. AWS_UPLOAD_ERROR falls to the generic
      // upload toast.
      when (exception) {
        is ResultException -> {
          // Handle specific error based on error key
          when (exception.key) {
            "IMG_TOO_HUGE" -> {
              // Image too large error
              context.showWarnToast(context.getString(R.string.common_upload_pic_over_limit))
            }
            "NETWORK_ERROR" -> {
              // Network failed error
              context.showWarnToast(context.getString(R.string.common_tip_network_error))
            }
            else -> {
              context.showWarnToast(context.getString(R.string.error_net_upload))
            }
          }
        }
        else -> {
          // Covers every other Throwable, such as the IOException for a missing file or the plain
          // Exception from an upload. If the handler returns null, no toast appears, but the
          // callback still reports failure.
          val response = ExceptionHandler.handlerRetrofitExceptionTips(exception, context)
          if (response != null) {
            if(!response.errMsg.isNullOrEmpty()) {
              context.showWarnToast(response.errMsg)
            }else{
              context.showWarnToast(context.getString(R.string.common_post_fail))
            }
          }
        }
      }
      hideLoading()
      Log.e(TAG, "sendTattooShow failed: ${exception.message}")
      call(false, exception.message)
    }
  }

  /**
   * Upload multiple images to AWS
   * @param picPathList List of image file paths to upload
   * @return Uploaded media entries, or the first error that occurred
   */
  private suspend fun uploadTattooPicToAWS(picPathList: ArrayList<String>): Result<ArrayList<TattooShowSendMedia>> {
    // An empty list counts as failure, so a post without pictures never reaches the repository.
    if (picPathList.isEmpty()) {
      return Result.failure(Exception("No pictures to upload"))
    }

    val uploadedUrls = ArrayList<TattooShowSendMedia>() // Store upload results
    var result: Result<ArrayList<TattooShowSendMedia>>? = null

    // Every file is attempted even after an error, but only the first error recorded is returned.
    // For example, if file 1 is missing and file 2 hits a network error, the "File does not exist"
    // exception is the one reported.
    val resultException = mutableListOf<Throwable>()

    for ((index, path) in picPathList.withIndex()) {
      Log.i(TAG, " Uploading file $index: $path")
      val file = File(path)

      // File existence check
      if (!file.exists()) {
        resultException.add(Exception("File does not exist: $path"))
        continue
      }

      // Upload the file to AWS
      try {
        val url = uploadOneFileToAWS(file)
        Log.d(TAG, "File $index uploaded successfully: $path == url: $url")
        uploadedUrls.add(TattooShowSendMedia(url = url))
      } catch (e: Exception) {
        // Check if this is a network error
        if (e.message?.contains("NETWORK ERROR", ignoreCase = true) == true) {
          Log.e(TAG, "Network error detected: ${e.message}")
          resultException.add(ResultException("NETWORK_ERROR"))

        } else {
          Log.e(TAG, "Other error: ${e.message}")
         resultException.add(ResultException("AWS_UPLOAD_ERROR"))
        }
      }
    }
    if (resultException.isNotEmpty()) {
      // Any single failure discards the URLs that did upload, so a partial upload is never sent.
      result = Result.failure(resultException[0])
    } else {
      Log.d(TAG, "All ${uploadedUrls.size} files uploaded successfully")
      result = Result.success(uploadedUrls)
    }
    return result
  }


  private suspend fun uploadOneFileToAWS(file: File): String {
    // The resulting key has the shape tattoo/files/<yyyy-MM-dd>/<userId>/<current
    // millis>.<extension>. The millisecond timestamp keeps keys apart when files upload one after
    // another.
    val now = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
    val userId = UserARouterManager.getUserId()
    val userPath = DIR_QA_FORUM
      .plus(now)
      .plus(File.separator)
      .plus(userId)
      .plus(File.separator)
      .plus(System.currentTimeMillis())
      .plus(".")
      .plus(FileUtils.getFileExtension(file))

    // Suspends until the upload callback answers, and resumes exactly once: with the URL on
    // success, or with an exception on cancel or error.
    return suspendCancellableCoroutine { continuation ->
      AWSS3Utils.upload(
        file = file,
        remotePath = userPath,
        object : AWSS3Utils.UploadResultCallback {
          override fun onSuccess(result: AWSS3Utils.AWSUploadResult) {
            // The returned URL becomes the url of the TattooShowSendMedia entry built by the
            // caller.
            continuation.resume(result.url)
          }

          override fun onCancel() {
            super.onCancel()
            continuation.resumeWithException(
              Exception("Upload cancelled")
            )
          }

          override fun onError(error: String?) {
            continuation.resumeWithException(
              Exception(error ?: "Unknown error")
            )
          }
        }
      )
    }
  }

  /**
   * Checks each picture against a 10MB limit
   * Pictures larger than 10MB are compressed with Luban, smaller ones are kept as they are
   */
  private suspend fun compressTattooShow(
    context: Context,
    picLiveData: MutableLiveData<ArrayList<String>>
  ): Result<ArrayList<String>> {
    // File checks and compression run on the IO dispatcher. Any unexpected exception is returned
    // as a failure instead of being thrown.
    return (withContext(Dispatchers.IO) {
      try {
        val newArrayList = ArrayList<String>()
        val fileList = picLiveData.value?:arrayListOf()
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        val maxBytesAfter = 10 * 1024 * 1024L  // 10MB
        for (filePath in fileList) {
          val file = File(filePath)
          // Unlike the upload step, the first missing file stops the whole batch at once.
          if (!file.exists()) {
            return@withContext Result.failure(
              IOException("File not found: $filePath")
            )
          }
          val originalSize = file.length()
          // If the file size is not larger than 10MB, keep the original file
          if (originalSize <= maxBytesAfter) {
            Log.d(TAG, "上传前= Keeping original file: $filePath, size: ${originalSize} bytes")
            newArrayList.add(filePath)
            continue
          }

          // If the file size is larger than 10MB, perform compression
          val compressedFile =
            compressImageWithLuban(context, file, maxBytesAfter)
          if (compressedFile == null) {
            Log.e(TAG, "上传前=Failed to compress image: ${file.name}")
            return@withContext Result.failure(ResultException("IMG_TOO_HUGE"))
          }

          // Verify compressed file size
          if (compressedFile.length() > maxBytesAfter) {
            Log.e(
              TAG,
              "上传前=Compressed image still exceeds 10MB: ${compressedFile.name}, size: ${compressedFile.length()} bytes"
            )
            return@withContext Result.failure(ResultException("IMG_TOO_HUGE"))
          }

          // Output paths keep the same order as the input list.
          newArrayList.add(compressedFile!!.absolutePath)
        }

        return@withContext Result.success(newArrayList)
      } catch (e: Exception) {
        return@withContext Result.failure(e)
      }
    })
  }

  /**
   * Compress image using Luban library with size limit
   * @param context Application context
   * @param imageFile Original image file
   * @param maxSizeBytes Target size in bytes, returns null if cannot compress to this size
   * @return Compressed image file, null if compression fails
   */
  suspend fun compressImageWithLuban(
    context: Context,
    imageFile: File,
    maxSizeBytes: Long
  ): File? = suspendCoroutine { continuation ->
    Luban.with(context).load(imageFile).ignoreBy((maxSizeBytes / 1024).toInt()) // Luban uses KB unit
      .setTargetDir(context.cacheDir.getAbsolutePath())
      .setCompressListener(object : OnCompressListener {
        // Nothing needs to happen when compression starts.
        override fun onStart() {}
        // ignoreBy receives 10,485,760 / 1024 = 10,240 KB. The output is accepted only if it fits
        // within maxSizeBytes; otherwise the result is null.
        override fun onSuccess(index: Int, compressFile: File?) {
          if (compressFile != null && compressFile.length() <= maxSizeBytes) continuation.resume(compressFile)
          else continuation.resume(null) // Compressed file missing or still too large
        }

        // Errors resume with null instead of throwing, which the caller reports as IMG_TOO_HUGE.
        override fun onError(index: Int, e: Throwable?) {
          continuation.resume(null)
        }
      }).launch()
  }

}
