/*
 * Provides view-model logic for the tattoo preview screen: it fetches a template image into the
 * local template folder and rescales bitmaps to a target height. downloadFile first reuses any
 * local copy. Otherwise it streams a download and then hands the file to the caller's nested
 * DownloadCallback according to type. While a fresh download runs, showLoadingLiveData tells
 * observers to show loading. resizeBitmapByHeight is independent and works only on the bitmap it
 * is given.
 */
package com.dorrilix.module_ai.vm

import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.lib_base_res.R
import com.dorrilix.module_ai.net.repository.AIRepository
import com.dorrilix.module_ai.ui.activity.TattooPreviewActivity
import com.dorrilix.network.utils.AppDownloadUtils
import com.dorrilix.network.utils.DownloadState
import java.io.File

class TattooPreviewVM : BaseViewModel() {

    /**
     * Created on first access, so the repository is not built unless something reads this
     * property.
     */
    val aiRepository: AIRepository by lazy { AIRepository() }
    /**
     * Posted true when a network download begins and false on success or error; postValue lets the
     * coroutine update it from any thread.
     */
    val showLoadingLiveData = MutableLiveData<Boolean>()

    private lateinit var downloadCallback: DownloadCallback

    /**
     * 下载文件
     * @param type 0 仅下载 1 下载后跳转到编辑页去打印 2 下载后跳转到成品图去打印
     */
    fun downloadFile(
        activity: TattooPreviewActivity,
        url: String,
        type: Int = 2,
        downloadCallback: DownloadCallback
    ) {
        launch {
            // The local path is the template directory string joined directly to the last path
            // segment of url. For example, a url ending in /img/rose.png maps to the template
            // directory plus rose.png, so two urls with the same file name share one local file.
            val destDir = FileUtils.getTemplateDirPath() + File(url).name
            if (TextUtils.isEmpty(destDir)) {
                return@launch
            }
            // A file already at this path counts as downloaded: it goes straight to the callback
            // with no loading shown. Any type other than 0, 1 or 2 stops here without calling
            // back.
            if (File(destDir).exists()) {
                val mutableList = mutableListOf<File>()
                when (type) {
                    0 -> {
                        downloadCallback.onlyDownload(File(destDir))
                    }

                    1 -> {
                        mutableList.add(File(destDir))
                        downloadCallback.goToEditor(mutableList)
                    }

                    2 -> {
                        mutableList.add(File(destDir))
                        downloadCallback.goToPrint(mutableList)
                    }
                }
                return@launch
            }

            if (File(destDir).exists()) {
                val mutableList = mutableListOf<File>()
                when (type) {
                    0 -> {
                        ToastUtils.showShort(activity.getString(R.string.common_save_to_album))
                    }

                    1 -> {
                        mutableList.add(File(destDir))
                        downloadCallback.goToEditor(mutableList)
                    }

                    2 -> {
                        mutableList.add(File(destDir))
                        downloadCallback.goToPrint(mutableList)
                    }
                }
                return@launch
            }

            // Shown only when a download actually starts; the success and error branches hide it again.
            showLoadingLiveData.postValue(true)

            val mutableList = mutableListOf<File>()
            // collect suspends this coroutine until the download flow completes, so every state
            // below is handled inside the launched coroutine in emission order.
            AppDownloadUtils.download(url, File(destDir)).collect { state ->
                when (state) {
                    is DownloadState.InProgress -> {
                        LogUtil.i("下载中，进度：${state.progress}  文件总大小：${state.totalSize}")
                    }

                    is DownloadState.Success -> {
                        LogUtil.d("下载完成，文件：${state.file.absolutePath}")
                        // Loading is hidden before dispatch, so a type outside 0 to 2 still clears
                        // it but reaches no callback.
                        showLoadingLiveData.postValue(false)
                        if (type == 0) {
                            downloadCallback.onlyDownload(state.file)
                        } else {
                            when (type) {
                                1 -> {
                                    // The editor and print hooks take a list; here it holds
                                    // exactly the one downloaded file.
                                    mutableList.add(File(state.file.absolutePath))
                                    downloadCallback.goToEditor(mutableList)
                                }

                                2 -> {
                                    mutableList.add(File(state.file.absolutePath))
                                    downloadCallback.goToPrint(mutableList)
                                }
                            }
                        }
                    }

                    is DownloadState.MultiSuccess -> {
                    }

                    is DownloadState.Error -> {
                        LogUtil.e("下载失败：${state.throwable.message}")
                        showLoadingLiveData.postValue(false)
                        // On failure the caller's callback is not invoked, and the user sees only
                        // this toast.
                        ToastUtils.showShort("下载失败")
                    }
                }
            }

        }
    }

    /**
     * 根据目标高度（dp）等比例缩小或放大图片
     */
    fun resizeBitmapByHeight(bitmap: Bitmap, targetHeightDp: Float): Bitmap {
        val targetHeight = ConvertUtils.dp2px(targetHeightDp)
        val width = bitmap.width
        val height = bitmap.height
        // 计算缩放比例
        val scaleRatio = targetHeight.toFloat() / height
        val matrix = Matrix().apply {
            postScale(scaleRatio, scaleRatio)
        }
        // The whole source region is scaled through the matrix with filtering on, returning a new
        // bitmap of the scaled size.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    fun setDownloadCallback(downloadCallback: DownloadCallback) {
        this.downloadCallback = downloadCallback
    }

    /**
     * Inside this class the name DownloadCallback resolves to this nested interface, so
     * downloadFile's parameter takes these three hooks, not the package-level listener with
     * progress and failure.
     */
    interface DownloadCallback {

        /**
         * Receives the local file for type 0, whether it was already cached or just downloaded.
         */
        fun onlyDownload(file: File)

        fun goToEditor(file: List<File>)

        fun goToPrint(file: List<File>)

    }

}
