/*
 * Backs a file preview screen. It reads a Template passed as JSON in the page bundle and makes
 * sure a local copy of the template's file exists under dirPath, downloading it if needed. It then
 * has the PDF parser turn that file into page image paths. Progress, loading and errors reach the
 * screen through LiveData fields, always set with postValue so background callbacks can update
 * them. The parse results are kept in fields that goToPDFParse later hands to the print preview,
 * so calls must run in order: init, then initFile, then goToPDFParse.
 */
package com.dorrilix.module_mine.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.callback.ParsePdfToBitmapCall
import com.dorrilix.lib_common.provider.ModuleMainServiceProvider
import com.dorrilix.module_mine.activity.FilePreviewActivity
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.network.utils.AppDownloadUtils
import com.dorrilix.network.utils.DownloadState
import java.io.File
import java.io.FileInputStream

class FilePreviewVM : BaseViewModel() {
    private val mineRepository: MineRepository by lazy { MineRepository() }
    /**
     * True while a download or parse is running; set back to false on parse success, parse error
     * or download error.
     */
    val loadingLivedata = MutableLiveData<Boolean>()
    /**
     * Carries the localized server-error text shown when the file name is rejected, the download
     * fails or parsing fails.
     */
    val errorDownloadFileLivedata = MutableLiveData<String>()
    private var template: Template? = null
    private var dirPath = FileUtils.getFileDir() + "files/"
    /**
     * Set by downloadFile to dirPath plus the template's file name and empty until then;
     * goToPDFParse relies on it having been set first.
     */
    var filePath = ""
    /**
     * Page image paths from the last successful parse; replaced on each parseSuccess and read by
     * goToPDFParse.
     */
    private var bitmaps: List<String> = ArrayList()
    private var previewPath: String? = null


    fun init(filePreviewActivity: FilePreviewActivity) {
        // A missing bundle or missing key leaves template null, and downloadFile then returns
        // without posting anything, so no loading or error is shown.
        val bundle = ARouterManager.getPageDataBundle(filePreviewActivity.intent)
        val jsonString = bundle?.getString("MODULE_MINE_INTENT_KEY_TEMPLATE")
        if (jsonString != null) {
            template = GsonUtils.fromJson(jsonString, Template::class.java)
        }
    }

    fun getTitle(): String? {
        val template = template
        // Falls back to an empty string only when no template was loaded; a template whose
        // fileName is null still yields null.
        return if (template != null) template.fileName else ""
    }

    fun getPreviewPath(): String? {
        return previewPath
    }

    fun setPreviewPath(previewPath: String?) {
        this.previewPath = previewPath
    }

    fun getBitmaps(): List<String> {
        return bitmaps
    }

    fun setBitmaps(bitmaps: List<String>) {
        this.bitmaps = bitmaps
    }

    fun initFile(filePreviewActivity: FilePreviewActivity) {
        launch {
            downloadFile(filePreviewActivity)
        }
    }

    /**
     * Opens the print preview only when the file at filePath exists, at least one page image was
     * produced and a preview path was set; otherwise it does nothing and posts no error.
     */
    fun goToPDFParse(filePreviewActivity: FilePreviewActivity) {
        launch {
            var printPath = if (TextUtils.isEmpty(filePath)) {
                dirPath + template?.fileName
            } else {
                filePath
            }

            val file = File(filePath)
            LogUtil.i("本地下载文件路径:${file.absolutePath}")
            LogUtil.i("本地下载文件预览图片路径:${getPreviewPath()}")
            if (file.exists() && getBitmaps().isNotEmpty() && !getPreviewPath().isNullOrEmpty()) {
                ModuleMainServiceProvider.toPrintPreviewActivityByFile(
                    filePreviewActivity, getBitmaps().toMutableList(), file.absolutePath, getPreviewPath()
                )
            }
        }
    }

    /**
     * Parses the local copy of the template's file, downloading it into [dirPath] first if it is missing.
     */
    private fun downloadFile(filePreviewActivity: FilePreviewActivity) {
        launch {
            val template = template ?: return@launch
            // Rejects names that would resolve outside dirPath, such as ones containing "../",
            // before any path is built or download started.
            if (!isInsideDirPath(template.fileName)) {
                LogUtil.e("文件名无效：${template.fileName}")
                errorDownloadFileLivedata.postValue(
                    filePreviewActivity.getString(R.string.common_tip_serve_error)
                )
                return@launch
            }
            // Set here so goToPDFParse and both parse calls below use the same location.
            filePath = dirPath + template.fileName

            val file = File(filePath)
            // An existing local copy is parsed straight away and no download is made.
            if (file.exists()) {
                loadingLivedata.postValue(true)
                ModuleMainServiceProvider.parsePrintHistoryPDF(
                    object : ParsePdfToBitmapCall {
                        // Reports page progress as "start / total", for example "3 / 10", with the
                        // finished flag true and an empty file list.
                        override fun parseLoading(start: Int, total: Int) {
                            progressLiveData.postValue(
                                PDFParseProgressBean(
                                    true,
                                    "$start / $total",
                                    ArrayList()
                                )
                            )
                        }

                        override fun parseSuccess(
                            bitmapList: List<String>,
                            pdfPath: String,
                            pdfPreviewPath: String?
                        ) {
                            // The results are stored before anything is posted, so an observer
                            // reacting to the final progress value can already read them through
                            // getBitmaps and getPreviewPath.
                            setPreviewPath(pdfPreviewPath)
                            setBitmaps(bitmapList)

                            loadingLivedata.postValue(false)
                            val out = mutableListOf<File>()
                            for (i in getBitmaps()) {
                                out.add(File(i))
                            }
                            // A false flag together with the list of page image files marks the
                            // parse as finished.
                            progressLiveData.postValue(PDFParseProgressBean(false, "", out))
                        }

                        override fun parseError(errorMsg: String) {
                            loadingLivedata.postValue(false)
                            errorDownloadFileLivedata.postValue(
                                filePreviewActivity.getString(
                                    R.string.common_tip_serve_error
                                )
                            )
                        }
                        override fun startParseFile() {

                        }
                    },
                    filePath, filePreviewActivity
                )
            } else {
                LogUtil.i("下载文件：${file.name}")
                val urlList = mutableListOf<String>()
                urlList.add(template.fileUrl)
                loadingLivedata.postValue(true)
                // Downloads the single template URL into dirPath and reacts to each state the
                // returned flow emits; collect suspends this coroutine until the flow completes.
                AppDownloadUtils
                    .download(urlList, File(dirPath))
                    .collect {
                        when (it) {
                            is DownloadState.InProgress -> {
                                LogUtil.i("下载中，进度：${it.progress}  文件总大小：${it.totalSize}")
                            }

                            is DownloadState.Success -> {
                            }

                            is DownloadState.MultiSuccess -> {
                                for (i in it.files) {
                                    LogUtil.d("下载完成，多文件：${i.originUrl}")
                                    LogUtil.d("下载完成，多文件：${i.localFile.absolutePath}")
                                    // The downloaded file is renamed to the template's file name
                                    // so that it sits at filePath, which the parse call below
                                    // reads instead of the downloaded path.
                                    FileUtils.renameFile(i.localFile.absolutePath, template.fileName)

                                    // Runs once for each file in the batch; with the one URL
                                    // passed above that means one parse.
                                    ModuleMainServiceProvider.parsePrintHistoryPDF(
                                        object : ParsePdfToBitmapCall {
                                            override fun parseLoading(start: Int, total: Int) {
                                                progressLiveData.postValue(
                                                    PDFParseProgressBean(
                                                        true,
                                                        "$start / $total",
                                                        ArrayList()
                                                    )
                                                )
                                            }

                                            override fun parseSuccess(
                                                bitmapList: List<String>,
                                                pdfPath: String,
                                                pdfPreviewPath: String?
                                            ) {
                                                setPreviewPath(pdfPreviewPath)
                                                setBitmaps(bitmapList)

                                                loadingLivedata.postValue(false)
                                                val out = mutableListOf<File>()
                                                for (i in getBitmaps()) {
                                                    out.add(File(i))
                                                }
                                                progressLiveData.postValue(
                                                    PDFParseProgressBean(
                                                        false,
                                                        "",
                                                        out
                                                    )
                                                )
                                            }

                                            override fun parseError(errorMsg: String) {
                                                loadingLivedata.postValue(false)
                                                errorDownloadFileLivedata.postValue(
                                                    filePreviewActivity.getString(
                                                        R.string.common_tip_serve_error
                                                    )
                                                )
                                            }
                                            override fun startParseFile() {

                                            }
                                        },
                                        filePath, filePreviewActivity
                                    )
                                }

                            }

                            is DownloadState.Error -> {
                                // A download failure ends loading and posts the same server-error
                                // text as a parse failure.
                                LogUtil.e("下载失败：${it.throwable.message}")
                                loadingLivedata.postValue(false)
                                errorDownloadFileLivedata.postValue(
                                    filePreviewActivity.getString(R.string.common_tip_serve_error)
                                )
                            }
                        }

                    }
            }
        }
    }

    private fun isInsideDirPath(name: String?): Boolean {
        return try {
            // The trailing separator stops a sibling such as "files2" from passing the prefix test
            // against "files".
            val base = File(dirPath).canonicalPath + File.separator
            // Canonical paths resolve "..", so "../a.pdf" maps to the parent directory and fails;
            // an empty name resolves to dirPath itself, which lacks the trailing separator, so it
            // fails too.
            File(dirPath + name).canonicalPath.startsWith(base)
        } catch (e: Exception) {
            // Any failure to resolve the path counts as outside the directory.
            false
        }
    }

    /**
     * Initialized during construction like the other properties even though it is declared here;
     * it carries parse progress and finally the page files.
     */
    private val progressLiveData = MutableLiveData<PDFParseProgressBean>()
    fun getProgressLiveData(): MutableLiveData<PDFParseProgressBean> {
        return progressLiveData
    }

    /**
     * Checks whether the file starts with the "%PDF" header.
     */
    fun isPdfFile(file: File): Boolean {
        return try {
            FileInputStream(file).use { fis ->
                val header = ByteArray(4)
                val bytesRead = fis.read(header)
                // A file shorter than four bytes, or a read that returns fewer bytes, is not
                // treated as a PDF; returning from inside use still closes the stream.
                if (bytesRead != 4) return false
                String(header, Charsets.US_ASCII) == "%PDF"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Missing or unreadable files end up here and are reported as not PDF.
            false
        }
    }
}
