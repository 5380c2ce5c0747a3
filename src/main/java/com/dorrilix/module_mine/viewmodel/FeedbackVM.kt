/*
 * Backs the feedback screens: it keeps the chosen image and video paths, turns them into grid
 * entries, uploads them through AWSS3Utils and submits the feedback request, and separately loads
 * one feedback record and caches a thumbnail of its first video. picList and videoList are the
 * shared state: uploadUrlOrVideo, addPic, addVideo and deleteItem change them, getData publishes
 * them to uploadLiveData, and submitFeedback swaps their local paths for uploaded URLs before
 * submit reads them. On the detail side getFeedbackInfo posts the response, getFirstFrameFromVideo
 * downloads or reuses the video, saveBitmapToFile writes the frame, and the same response is
 * posted again so the view can redraw.
 */
package com.dorrilix.module_mine.viewmodel

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.TimeUtils
import com.evvetor.lib_device.PrinterManager
import com.luck.picture.lib.entity.LocalMedia
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.dialog.VideoPlayDialog
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.AWSS3Utils
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.provider.ModuleMineServiceProvider
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.module_mine.activity.FeedbackActivity
import com.dorrilix.module_mine.activity.FeedbackInfoActivity
import com.dorrilix.module_mine.entity.FeedbackUploadEntity
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.net.request.FeedbackReq
import com.dorrilix.module_mine.net.request.MediaBean
import com.dorrilix.module_mine.net.resp.FeedbackInfoResp
import com.dorrilix.network.error.ExceptionHandler
import com.dorrilix.network.utils.AppDownloadUtils
import com.dorrilix.network.utils.DownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

class FeedbackVM : BaseViewModel() {

    /**
     * Created on first use, which is the first submit or getFeedbackInfo call; the submit path and
     * the detail path share this one repository.
     */
    private val mineRepository by lazy {
        MineRepository()
    }

    /**
     * Receives the full grid list built by getData. postValue lets it be set from upload callbacks
     * or coroutines off the main thread, and observers get only the latest list if several are
     * posted quickly.
     */
    val uploadLiveData = MutableLiveData<List<FeedbackUploadEntity>>()

    /**
     * Error text for failed submit or detail requests; it is posted only when ExceptionHandler
     * returns a non-null exception.
     */
    val errorReqLiveData = MutableLiveData<String>()

    /**
     * Holds local file paths until an upload in submitFeedback succeeds, then the URLs from the
     * upload results, which submit sends; videoList below follows the same rule.
     */
    private val picList: MutableList<String> = mutableListOf()
    private val videoList: MutableList<String> = mutableListOf()


    /**
     * Returns the backing list itself behind a read-only type, so the caller sees later additions
     * and removals.
     */
    fun getPics():List<String>{
        return picList
    }

    /**
     * Appends with no size, count or duplicate check and without calling getData, so the caller
     * must refresh the grid itself; addVideo behaves the same way.
     */
    fun addPic(picUrl: String){
        picList.add(picUrl)
    }

    fun getVideo(): List<String> {
        return videoList
    }

    fun addVideo(videoUrl: String){
        videoList.add(videoUrl)
    }

    /**
     * Caps passed into each grid entry. getData compares the picture count against picAmount to
     * decide on the extra picture entry, and adds the extra video entry only while videoList is
     * empty.
     */
    private val picAmount = 3
    private val videoAmount = 1


    /**
     * Removes the first list element equal to the entry's url from the list chosen by its isVideo
     * flag, then rebuilds and reposts the whole grid.
     */
    fun deleteItem(feedbackUploadEntity: FeedbackUploadEntity, position: Int) {
        if (feedbackUploadEntity.isVideo) {
            videoList.remove(feedbackUploadEntity.url)
        } else {
            picList.remove(feedbackUploadEntity.url)
        }
        getData()
    }

    /**
     * Builds a fresh list every time: videos first, then pictures, then an extra picture entry
     * with an empty url while fewer than picAmount pictures exist, then an extra video entry while
     * no video exists. Each entry carries its list's current size and cap. Example with one video
     * v and pictures p1, p2: (1,1,true,v), (2,3,false,p1), (2,3,false,p2), (2,3,false,""), and no
     * extra video entry. With no media the list is only (0,3,false,"") and (0,1,true,"").
     */
    fun getData() {
        val list: MutableList<FeedbackUploadEntity> = mutableListOf()
        //先加视频
        if (videoList.isNotEmpty()) {
            videoList.forEach {
                list.add(FeedbackUploadEntity(videoList.size, videoAmount, true, it))
            }
        }
        //再加图片
        if (picList.isNotEmpty()) {
            picList.forEach {
                list.add(FeedbackUploadEntity(picList.size, picAmount, false, it))
            }
        }

        if (picList.isEmpty()) {
            list.add(FeedbackUploadEntity(0, picAmount, false, ""))

        } else if (picList.size < picAmount) {
            list.add(FeedbackUploadEntity(picList.size, picAmount, false, ""))
        }

        if (videoList.isEmpty()) {
            list.add(FeedbackUploadEntity(0, videoAmount, true, ""))
        }

        uploadLiveData.postValue(list)
    }

    /**
     * Adds the picked paths first and checks them afterwards: videos go through the duration
     * check, pictures through the size check. At the first failing path a toast is shown, that
     * path is removed and the method returns before getData, so the grid is not reposted and the
     * other added paths stay. Example: picking pictures a, b, c where b is too large leaves a and
     * c in picList with no grid update.
     */
    fun uploadUrlOrVideo(activity: FeedbackActivity, localMedias: List<String>, isVideo: Boolean) {

        if (localMedias.isEmpty()) {
            return
        }

        if (isVideo) {
            videoList.addAll(localMedias)
            localMedias.forEach {
                LogUtil.d("上传视频地址：$it")
                if (!FileUtils.isVideoDurationWithin1Minute(File(it))) {
                    ToastUtils.showCenterImgToast(activity.getString(R.string.common_upload_video_over_limit))
                    // remove drops the first equal path, which is an older copy if the same path
                    // was already in the list.
                    videoList.remove(it)
                    return
                }
            }
        } else {
            picList.addAll(localMedias)
            localMedias.forEach {
                LogUtil.d("上传图片地址：$it")

                if (!FileUtils.isFileSizeWithin10M(File(it))) {
                    LogUtil.d("上传图片，超过10M")

                    ToastUtils.showCenterImgToast(activity.getString(R.string.common_upload_pic_over_limit))
                    picList.remove(it)
                    return
                }
            }
        }

        // Reached only when every picked path passed its check.
        getData()
    }

    //用户反馈
    fun submitFeedback(
        activity: FeedbackActivity,
        content: String,
        email: String,
        reqCallback: MineRepository.ReqCallback
    ) {
        // Everything runs in one coroutine, but the uploads report through callbacks, so submit
        // starts its own coroutine. Content is checked before email; TextUtils.isEmpty treats null
        // and empty text alike, and these two failures only show a toast and never call
        // reqCallback.
        launch {
            if (TextUtils.isEmpty(content)) {
                com.blankj.utilcode.util.ToastUtils.showShort(activity.getString(R.string.user_please_input_your_feedback_content))
                return@launch
            }

            if (TextUtils.isEmpty(email)) {
                com.blankj.utilcode.util.ToastUtils.showShort(activity.getString(R.string.user_please_input_your_email))
                return@launch
            }

            // Shared by the branches below and reassigned inside the upload callbacks, which
            // capture these vars.
            var allFiles: MutableList<File> = mutableListOf()

            var remote: String = ""

            // Computed once per submit so the pictures and videos of one feedback land under the
            // same folder, shaped as tattoo/<yyyy-MM-dd>/<user id>/<current millis>, then
            // lowercased. When user info is null the id segment becomes the text null, since
            // string concatenation renders null that way.
            val mediaAccessPath =
                ("tattoo" + File.separator + TimeUtils.getNowString(
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    )
                )
                        + File.separator + ModuleUserServiceProvider.getUserInfo()?.id + File.separator + System.currentTimeMillis())
                    .lowercase()

            //图片和视频都有：先上传图片，成功后再上传视频
            if (picList.isNotEmpty() && videoList.isNotEmpty()) {
                // Both kinds present. The lists are checked again here because addPic and addVideo
                // skip the checks, and any failure stops before anything is uploaded.
                allFiles = mutableListOf()

                if (picList.isNotEmpty()) {
                    remote = mediaAccessPath
                    picList.forEach {
                        allFiles.add(File(it))
                    }

                    // any stops at the first picture that fails the size check.
                    val any = allFiles.any {
                        !FileUtils.isFileSizeWithin10M(it)
                    }
                    if (any) {
                        reqCallback.onFail(activity.getString(R.string.common_upload_pic_over_limit))
                        return@launch
                    }
                }

                if (videoList.isNotEmpty()) {
                    val any = videoList.any {
                        !FileUtils.isVideoDurationWithin1Minute(File(it))
                    }
                    if (any) {
                        reqCallback.onFail(activity.getString(R.string.common_upload_video_over_limit))
                        return@launch
                    }
                }

                allFiles.forEach {
                    LogUtil.i("上传文件：${it.absolutePath}")
                }
                LogUtil.i("上传位置：$remote")
                // Pictures go up first; the video upload starts only inside this onSuccess, and an
                // error in either step ends in reqCallback.onFail with the upload's own message.
                AWSS3Utils.upload(
                    allFiles,
                    remote,
                    object : AWSS3Utils.MultiUploadResultCallback {
                        override fun onSuccess(results: List<AWSS3Utils.AWSUploadResult>) {
                            // The remote URLs from the results replace the local paths only after
                            // the video upload succeeds, so submit sends URLs and a retry still
                            // starts from files.
                            val picUrls = results.map { it.url }

                            // Reused for the video files; remote is set to the same
                            // mediaAccessPath, so both uploads share one folder.
                            allFiles = mutableListOf()
                            if (videoList.isNotEmpty()) {
                                remote = mediaAccessPath
                                videoList.forEach {
                                    allFiles.add(File(it))
                                }
                            }

                            LogUtil.i("上传文件：${allFiles.joinToString("\n")}")
                            LogUtil.i("上传位置：$remote")

                            AWSS3Utils.upload(
                                allFiles,
                                remote,
                                object : AWSS3Utils.MultiUploadResultCallback {
                                    override fun onSuccess(results: List<AWSS3Utils.AWSUploadResult>) {
                                        // Both lists are swapped to remote URLs in one step right
                                        // before submit, pictures from the first upload and videos
                                        // from this one.
                                        picList.clear()
                                        picList.addAll(picUrls)
                                        videoList.clear()
                                        results.forEach {
                                            videoList.add(it.url)
                                        }

                                        submit(activity, email, content, reqCallback)
                                    }

                                    override fun onError(error: String?) {
                                        reqCallback.onFail(error)
                                    }

                                })
                        }

                        override fun onError(error: String?) {
                            reqCallback.onFail(error)
                        }
                    })

            }

            //仅有图片
            else if (picList.isNotEmpty() && videoList.isEmpty()) {
                // Pictures only, with the same size check and abort as above.
                allFiles = mutableListOf()
                if (picList.isNotEmpty()) {
                    remote = mediaAccessPath
                    picList.forEach {
                        allFiles.add(File(it))
                    }

                    val any = allFiles.any {
                        !FileUtils.isFileSizeWithin10M(it)
                    }

                    if (any) {
                        reqCallback.onFail(activity.getString(R.string.common_upload_pic_over_limit))
                        return@launch
                    }
                }

                LogUtil.i("上传文件：仅图片")
                LogUtil.i("上传文件：${allFiles.joinToString("\n")}")
                LogUtil.i("上传位置：$remote")
                AWSS3Utils.upload(
                    allFiles,
                    remote,
                    object : AWSS3Utils.MultiUploadResultCallback {
                        // Local paths are replaced by the result URLs, in result order, before
                        // submit reads picList.
                        override fun onSuccess(results: List<AWSS3Utils.AWSUploadResult>) {
                            picList.clear()
                            results.forEach {
                                LogUtil.i("上传成功返回：${it.url}")
                                picList.add(it.url)
                            }
                            submit(activity, email, content, reqCallback)
                        }

                        override fun onError(error: String?) {
                            reqCallback.onFail(error)
                        }

                    })
            }

            //仅有视频
            else if (picList.isEmpty() && videoList.isNotEmpty()) {
                // Videos only. Unlike the branches above, every video is checked before the flag
                // is read, and one over-limit video aborts the whole submit.
                allFiles = mutableListOf()
                if (videoList.isNotEmpty()) {
                    remote = mediaAccessPath

                    var isLimit = false
                    videoList.forEach {
                        allFiles.add(File(it))
                        if (!FileUtils.isVideoDurationWithin1Minute(File(it))) {
                            isLimit = true
                        }
                    }

                    if (isLimit) {
                        reqCallback.onFail(activity.getString(R.string.common_upload_video_over_limit))
                        return@launch
                    }
                }

                LogUtil.i("上传文件：仅视频")
                LogUtil.i("上传文件：${allFiles.joinToString("\n")}")
                LogUtil.i("上传位置：$remote")
                AWSS3Utils.upload(
                    allFiles,
                    remote,
                    object : AWSS3Utils.MultiUploadResultCallback {
                        override fun onSuccess(results: List<AWSS3Utils.AWSUploadResult>) {
                            videoList.clear()
                            results.forEach {
                                videoList.add(it.url)
                            }

                            submit(activity, email, content, reqCallback)

                        }

                        override fun onError(error: String?) {
                            // This branch reports a fixed server-error string instead of the error
                            // text the upload passed in.
                            reqCallback.onFail(activity.getString(R.string.common_tip_serve_error))
                        }

                    })
            }


            //图片和视频都为空
            else {
                // No media at all, so the request goes out with an empty media list.
                submit(activity, email, content, reqCallback)
            }

        }

    }

    /**
     * Launches a new coroutine because it is also called from upload callbacks. It reads picList
     * and videoList when the coroutine runs, so after an upload they already hold URLs.
     */
    private fun submit(
        activity: FragmentActivity,
        email: String,
        content: String,
        reqCallback: MineRepository.ReqCallback
    ) {
        launch {
            //组装参数
            val list: MutableList<MediaBean> = mutableListOf()
            // Type 0 marks a picture and 1 a video, the same codes getFeedbackInfo splits on.
            // Pictures come first: two pictures and one video give (0,p1), (0,p2), (1,v1).
            picList.forEach {
                list.add(
                    MediaBean(
                        0, it
                    )
                )
            }

            videoList.forEach {
                list.add(
                    MediaBean(
                        1, it
                    )
                )
            }

            // Without a printer device id the request is not sent, and reqCallback gets onFail.
            val tempId = PrinterManager.getInstance().printerDevice.id
                ?: return@launch reqCallback.onFail(activity.getString(R.string.common_commit_fail))
            val feedbackReq = FeedbackReq(email, content, list)
            // fold handles the Result from the repository. On failure the message reaches
            // errorReqLiveData only when the exception is non-null, while reqCallback.onFail
            // always runs, possibly with null.
            mineRepository.submitFeedback(feedbackReq).fold(
                onSuccess = {
                    reqCallback.onSuccess()
                },
                onFailure = {
                    val appException = ExceptionHandler.handlerRetrofitExceptionTips(it, activity)
                    appException?.apply {
                        errorReqLiveData.postValue(this.errMsg)
                    }
                    reqCallback.onFail(appException?.errMsg)
                }
            )
        }
    }

    /**
     * The start index is -1 when url is not in picList; the live picList object is handed over,
     * not a copy.
     */
    fun showPic(activity: FragmentActivity, url: String) {
        val indexOf = picList.indexOf(url)
        ModuleMineServiceProvider.goToPhotoPreview(
            activity, indexOf, ArrayList(), picList, isOnlyShow = true
        )
    }

    //点击反馈详情中的图片
    fun showInfoPic(activity: FragmentActivity, url: String, pics: List<String>) {
        // pics is read-only, so a mutable copy is made for the preview call; the index is -1 if
        // url is absent.
        val indexOf = pics.indexOf(url)
        ModuleMineServiceProvider.goToPhotoPreview(
            activity, indexOf, ArrayList(), pics.toMutableList(), isOnlyShow = true
        )
    }


    /**
     * Opens a fresh dialog on each call under a fixed fragment tag.
     */
    fun showVideo(activity: FragmentActivity, url: String) {
        VideoPlayDialog.newInstance(url).show(activity.supportFragmentManager, "VideoPlayDialog")
    }

    /**
     * Builds bare LocalMedia items for the given paths: the mime type is whatever
     * FileUtils.getFileExtensionWithDot returns for the path, size and duration fields are zero,
     * and nothing is checked on disk.
     */
    private fun convertPathListToLocalMedia(pathList: List<String>): ArrayList<LocalMedia> {
        val mediaList: MutableList<LocalMedia> = mutableListOf()
        pathList.forEach { path ->
            val mediaType = FileUtils.getFileExtensionWithDot(path)
            val media = LocalMedia()
            media.path = path
            media.mimeType = mediaType
            media.width = 0
            media.height = 0
            media.duration = 0
            media.isChecked = false
            mediaList.add(media)
        }

        return ArrayList(mediaList)
    }


    /**
     * -----------------------------------------------------查看反馈详情----------------------------------------------------------------
     */

    private val feedbackInfoLiveData = MutableLiveData<FeedbackInfoResp>()
    /**
     * True while getFeedbackInfo waits; set back to false on failure, on a null media field,
     * before the video thumbnail work, and again when a download succeeds.
     */
    val showLoadingLiveData = MutableLiveData<Boolean>()

    /**
     * Last successful detail response. getFirstFrameFromVideo reposts this same object after
     * saving a thumbnail, so it has to be set before that call, which getFeedbackInfo does.
     */
    var feedbackInfoResp: FeedbackInfoResp? = null

    /**
     * Exposes the private LiveData with its mutable type, so callers can post to it as well.
     */
    fun getFeedbackInfoLiveData(): MutableLiveData<FeedbackInfoResp> {
        return feedbackInfoLiveData
    }

    /**
     * Posts the response at once so text shows before any video work. A null media field becomes
     * an empty list and is reposted. Otherwise media is split by type and only the first video is
     * looked at: its cached file and png thumbnail are expected in FileUtils.getFeedbackDir(),
     * joined by plain string concatenation. Example: for a URL ending in clip.mp4 it checks
     * <dir>clip.mp4 and <dir>clip.png.
     */
    fun getFeedbackInfo(activity: FeedbackInfoActivity, id: Int) {
        launch {
            //开始加载中。。。
            showLoadingLiveData.postValue(true)
            mineRepository.getFeedbackInfo(id).fold(
                onSuccess = { resp ->
                    feedbackInfoResp = resp
                    feedbackInfoLiveData.postValue(resp)
                    feedbackInfoResp?.let {
                        if (it.media == null) {
                            it.media = mutableListOf()
                            //关掉加载中。。。
                            showLoadingLiveData.postValue(false)
                            feedbackInfoLiveData.postValue(resp)
                            // fold is inline, so this return leaves the whole launched coroutine,
                            // not just the lambda.
                            return@launch
                        }
                        showLoadingLiveData.postValue(false)
                        if (it.media.isNotEmpty()) {
                            // These locals shadow the fields, so loading details never touches the
                            // lists used for a new submission.
                            val videoList: MutableList<String> = mutableListOf()
                            val picList: MutableList<String> = mutableListOf()

                            it.media.forEach {
                                if (it.type == 0) {
                                    picList.add(it.url)
                                } else if (it.type == 1) {
                                    videoList.add(it.url)
                                }
                            }


                            //关掉加载中。。。
                            showLoadingLiveData.postValue(false)

                            // 获取存放视频下载文件的目录
                            val videoDir = FileUtils.getFeedbackDir()

                            if (videoList.isNotEmpty()) {
                                val name = videoList[0]
                                val cachedVideoPath = videoDir + File(name).name

                                val imageFileName = videoDir + File(name).nameWithoutExtension + ".png"

                                // Only when both files exist is the response reposted and the work
                                // ended; a cached video without its png still goes to
                                // getFirstFrameFromVideo, which then skips the download.
                                if (File(imageFileName).exists() && File(cachedVideoPath).exists()) {
                                    feedbackInfoLiveData.postValue(feedbackInfoResp)
                                    return@launch
                                } else {
                                    //本地没有第一帧图片
                                    val videoUrl = videoList[0]
                                    getFirstFrameFromVideo(videoUrl)
                                }
                            }
                        }

                    }
                },
                onFailure = {
                    showLoadingLiveData.postValue(false)
                    val appException = ExceptionHandler.handlerRetrofitExceptionTips(it, activity)
                    appException?.apply {
                        errorReqLiveData.postValue(this.errMsg)
                    }
                }
            )

        }
    }

    /**
     * Takes the file name from the last path segment of the URL and looks for it in the feedback
     * dir. If present, the frame at time 0 is read with OPTION_CLOSEST and saved as a png beside
     * it; if not, the video is downloaded to that file and the same extraction runs on
     * DownloadState.Success. After a png is saved the stored response is reposted so the view can
     * load the thumbnail; a null frame or any exception only logs.
     */
    fun getFirstFrameFromVideo(videoUrl: String) {

        launch {
            // 获取存放视频下载文件的目录
            val videoDir = FileUtils.getFeedbackDir()

            val file = File(videoDir + File(videoUrl).name)
            if (file.exists()) {
                val path = file.absolutePath

                LogUtil.d("开始：加载第一帧图片")
                LogUtil.d("下载视频完成，文件：${path}")

                // 视频文件的路径
                val videoFilePath = path

                // 创建对应的图片文件路径，扩展名替换为 .png
                val imageFilePath = File(file.parent, file.nameWithoutExtension + ".png").absolutePath

                // 初始化 MediaMetadataRetriever
                val retriever = MediaMetadataRetriever()

                // release runs in finally on every path out of this try, so the retriever is freed
                // even when extraction throws.
                try {
                    // 设置数据源为指定的视频文件路径
                    retriever.setDataSource(file.absolutePath)

                    // 获取视频的第一帧
                    val bitmap =
                        retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST)

                    //缓存到本地
                    if (bitmap != null) {
                        // saveBitmapToFile moves to the IO dispatcher and suspends this coroutine
                        // until writing ends; its true or false result is not checked, so the
                        // repost happens even if writing failed.
                        saveBitmapToFile(bitmap, File(imageFilePath))
                        LogUtil.d("结束：加载第一帧图片")

                        feedbackInfoLiveData.postValue(feedbackInfoResp)
                    }

                } catch (e: IllegalArgumentException) {
                    // 文件路径无效或文件不可读时触发
                    e.printStackTrace()
                } catch (e: SecurityException) {
                    // 安全策略限制读取文件时触发
                    e.printStackTrace()
                } catch (e: Exception) {
                    // 其他异常情况
                    e.printStackTrace()
                } finally {
                    try {
                        // 释放资源
                        retriever.release()
                    } catch (e: Exception) {
                        // MediaMetadataRetriever可能会产生RuntimeException
                        e.printStackTrace()
                    }
                }


            } else {
                LogUtil.d("下载视频开始,videoUrl:${videoUrl}")
                // collect suspends until the download flow completes; InProgress states only log
                // their progress.
                AppDownloadUtils.download(
                    videoUrl, file
                ).collect { downloadState ->
                    when (downloadState) {
                        is DownloadState.InProgress -> {
                            LogUtil.d("下载视频中,InProgress:${downloadState.progress}")
                        }

                        is DownloadState.Success -> {
                            //关掉加载中。。。
                            showLoadingLiveData.postValue(false)

                            LogUtil.d("开始：加载第一帧图片")
                            LogUtil.d("下载视频完成，文件：${downloadState.file.absolutePath}")


                            // 视频文件的路径
                            val videoFilePath = file.absolutePath

                            // 创建对应的图片文件路径，扩展名替换为 .png
                            val imageFilePath =
                                File(file.parent, file.nameWithoutExtension + ".png").absolutePath

                            // 初始化 MediaMetadataRetriever
                            val retriever = MediaMetadataRetriever()

                            // Reads from file, the target handed to download, not from
                            // downloadState.file, which is used only in the log line.
                            try {
                                // 设置数据源为指定的视频文件路径
                                retriever.setDataSource(file.absolutePath)

                                // 获取视频的第一帧
                                val bitmap = retriever.getFrameAtTime(
                                    0,
                                    MediaMetadataRetriever.OPTION_CLOSEST
                                )

                                //缓存到本地
                                if (bitmap != null) {
                                    saveBitmapToFile(bitmap, File(imageFilePath))
                                    LogUtil.d("结束：加载第一帧图片")

                                    feedbackInfoLiveData.postValue(feedbackInfoResp)
                                }

                            } catch (e: IllegalArgumentException) {
                                // 文件路径无效或文件不可读时触发
                                e.printStackTrace()
                            } catch (e: SecurityException) {
                                // 安全策略限制读取文件时触发
                                e.printStackTrace()
                            } catch (e: Exception) {
                                // 其他异常情况
                                e.printStackTrace()
                            } finally {
                                try {
                                    // 释放资源
                                    retriever.release()
                                } catch (e: Exception) {
                                    // MediaMetadataRetriever可能会产生RuntimeException
                                    e.printStackTrace()
                                }
                            }

                        }

                        is DownloadState.MultiSuccess -> {

                        }

                        is DownloadState.Error -> {

                        }
                    }
                }
            }
        }

    }

    // 挂起函数用于将 Bitmap 保存到文件系统中
    suspend fun saveBitmapToFile(bitmap: Bitmap, file: File): Boolean = withContext(Dispatchers.IO) {
        // Returns false instead of throwing on any exception, including a file with no parent,
        // where the non-null assertion throws and is caught here. PNG is lossless, so the quality
        // value 80 has no effect on the output.
        try {
            // 确保文件所在的目录存在
            if (!file.parentFile?.exists()!!) {
                file.parentFile?.mkdirs()
            }

            // 创建文件输出流
            val fos = FileOutputStream(file)

            // 将 Bitmap 压缩到文件中
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos)

            // 刷新输出流并关闭
            fos.flush()
            fos.close()

            true // 返回保存成功
        } catch (e: Exception) {
            e.printStackTrace()
            false // 返回保存失败
        }
    }
}
