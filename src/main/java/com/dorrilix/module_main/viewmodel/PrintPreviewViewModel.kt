/*
 * Drives a print preview screen and the print job behind it. initPreview turns the source images
 * held in printerSettingInfo into grayscale preview files, or, when a row and column grid is set,
 * into one preview plus processed tile bitmaps. It fills printImageInfoList and a RecyclerView
 * adapter with them. startPrint then reads copies, page range and tile selection from that same
 * shared state, hands the bitmaps to PrinterManager and turns its progress callbacks into
 * printProgressData updates. After a finished print, the source paths are uploaded through
 * AWSS3Utils and recorded with HomeRepository.
 */
package com.dorrilix.module_main.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.bean.PrinterModel
import com.evvetor.lib_device.bean.PrinterState
import com.evvetor.lib_device.bean.PrintingProgress
import com.evvetor.lib_device.callback.PrintProgressListener
import com.evvetor.lib_device.exception.PrintException
import com.evvetor.lib_device.print.PrintRuleConfig
import com.lxj.xpopup.XPopup
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.ext.InnerException
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.framework.utils.AWSS3Utils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.module_main.R
import com.dorrilix.module_main.adapter.PrintPreviewBigImageCutAdapter
import com.dorrilix.module_main.adapter.PrintPreviewCommonAdapter
import com.dorrilix.module_main.bean.MyFileType
import com.dorrilix.module_main.bean.PrintImageInfo
import com.dorrilix.module_main.bean.PrintProgressData
import com.dorrilix.module_main.bean.PrinterSettingInfo
import com.dorrilix.module_main.bean.UploadHistoryRequest
import com.dorrilix.module_main.dialog.PrintCompleteBottomPop
import com.dorrilix.module_main.repository.HomeRepository
import com.dorrilix.module_main.util.ImageProcessing
import com.dorrilix.module_main.util.SpannableStringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import com.dorrilix.framework.constant.MODULE_MINE_ADD_PRINT_PDF_HISTORY_SUCCESS

class PrintPreviewViewModel : BaseViewModel() {
    internal val TAG = "PrintPreviewViewModel"
    /**
     * Prefix for every upload key built in uploadTattooPicToAWS; the date folder, user id and a
     * millisecond-based file name are appended to it.
     */
    private val dirPrintHistory =
        "tattoo" + File.separator + "files" + File.separator      // 打印上传历史的路径文件

    //关联设备链接状态 true链接 false断开链接
    val connectState = MutableLiveData<Boolean>()

    //当前打印设备
    val printerDevice = MutableLiveData<PrinterDevice>()

    //打印设置信息
    val printerSettingInfo = MutableLiveData<PrinterSettingInfo>()

    //打印进度
    val printProgressData = MutableLiveData<PrintProgressData>()

    //更新勾选的切图数量
    val cutImageCheckedChange = MutableLiveData<Int>()

    //更新打印预览当前显示的页码
    val updatePageIndex = MutableLiveData<Int>()
    /**
     * Holds the adapter from whichever init path ran last. printerITP06 casts it to
     * PrintPreviewBigImageCutAdapter to read checked tiles, and with the plain adapter that cast
     * yields null, so whole pages are printed.
     */
    private var mAdapter: BaseQuickAdapter<PrintImageInfo, *>? = null
    /**
     * Reads the current LiveData value and is null until a PrinterSettingInfo has been posted;
     * printType and the history upload read it.
     */
    val settingInfo: PrinterSettingInfo?
        get() = printerSettingInfo.value

    /**
     * Created on first use, which in this class is only when a print history record is sent.
     */
    private val homeRepository: HomeRepository by lazy { HomeRepository() }

    /**
     * 打印预览的图片数据
     */
    internal val printImageInfoList = ArrayList<PrintImageInfo>()


    /**
     * Mutates the held PrinterSettingInfo in place and reposts the same object so observers fire;
     * does nothing while no settings object is set, as do the other setters below.
     */
    fun setPrinterCopies(copies: Int) {
        printerSettingInfo.value?.let {
            it.copies = copies
            printerSettingInfo.postValue(it)
        }
    }

    val printType: MyFileType
        get() {
            // A non-empty pdfFilePath selects PDF, and a null or empty one falls back to IMAGE;
            // this choice decides which paths onPrintFinish uploads.
            return if (settingInfo?.pdfFilePath?.isNotEmpty() == true) MyFileType.PDF else MyFileType.IMAGE
        }

    fun setPrinterDensity(density: Int) {
        printerSettingInfo.value?.let {
            it.density = density
            printerSettingInfo.postValue(it)
        }
    }

    /**
     * printerITP06 reads the pair as a 1-based inclusive range, e.g. 2 and 3 print the second and
     * third preview pages.
     */
    fun setPrintPage(startPage: Int, endPage: Int) {
        printerSettingInfo.value?.let {
            it.startPage = startPage
            it.endPage = endPage
            printerSettingInfo.postValue(it)
        }
    }

    fun initPreview(
        context: Context,
        recyclerView: RecyclerView,
        printerSettingInfo: PrinterSettingInfo
    ) {
        // Both row and colum must be positive to take the grid path; only the first origin path is
        // used there, and cutPaths supply the tiles. A zero in either gives one preview page per
        // origin path.
        if (printerSettingInfo.row > 0 && printerSettingInfo.colum > 0) {
            initPreviewCutImageAdapter(
                context,
                recyclerView,
                printerSettingInfo.width,
                printerSettingInfo.height,
                printerSettingInfo.originPaths[0],
                printerSettingInfo.cutPaths,
                printerSettingInfo.row,
                printerSettingInfo.colum
            )
        } else {
            initPreviewImageAdapter(
                context,
                recyclerView,
                printerSettingInfo.width,
                printerSettingInfo.height,
                printerSettingInfo.originPaths
            )
        }
    }

    //普通图片预览的适配器
    private fun initPreviewImageAdapter(
        context: Context,
        recyclerView: RecyclerView,
        width: Float,
        height: Float,
        uris: List<String>
    ) {
        // Runs on Main so the RecyclerView can be touched at the end. Each image's decode, scale
        // and save moves to IO one at a time, which keeps the output in the same order as uris.
        viewModelScope.launch(Dispatchers.Main) {
            // 0. 打开加载
            showLoading()
            // 1. 处理图片数据
            val printImageInfoList1 = ArrayList<PrintImageInfo>()  // 局部列表
            uris.forEach { uri ->
                val previewUri = withContext(Dispatchers.IO) {
                    // 1.1 初始化保存路径
                    val previewRoot = PathUtils.getExternalAppFilesPath() + "/print_preview"
                    FileUtils.createOrExistsDir(previewRoot)
                    val previewFile =
                        File(previewRoot, "preview_threshold_${System.currentTimeMillis()}.png")
                    // 1.2 处理图片
                    val srcImgBitmap = ImageUtils.getBitmap(uri)
                    // 1.3 210*297 的尺寸宽减5、高减20
                    val widthPx = if (width == 210F && height == 297F) (width - 5) else width
                    val heightPx = if (width == 210F && height == 297F) (height - 20) else height
                    val widthTag =
                        if (widthPx > 206) 206F else widthPx  // 宽度最大206
                    if (srcImgBitmap != null) {
                        // The target box is the adjusted size times 8, e.g. 205 by 277 asks for
                        // 1640.0 by 2216.0.
                        val srcImgBitmapAfter = com.dorrilix.framework.utils.ImageUtils.scaleAspect(
                            widthTag * 8.0,
                            8.0 * heightPx,
                            16, 16, srcImgBitmap, true
                        )
                        // 灰度处理
                        val bitmapBinary = com.dorrilix.framework.utils.ImageUtils.convertGrayImage(
                            context,
                            srcImgBitmapAfter
                        )
                        // The trailing true makes the utilcode save recycle bitmapBinary after
                        // writing it.
                        ImageUtils.save(bitmapBinary, previewFile, Bitmap.CompressFormat.PNG, 100, true)
                    }
                    // Returned even when decoding failed; in that case nothing was written and the
                    // exists check below drops this image.
                    previewFile  // 返回处理后的文件
                }
                // 1.4 收集有效数据
                if (previewUri.exists()) {
                    // Treats the entry as a plain file path when building the original Uri.
                    val originalUri = Uri.fromFile(File(uri))
                    val previewImageUri = Uri.fromFile(previewUri)
                    printImageInfoList1.add(
                        PrintImageInfo(
                            originalUri,
                            previewImageUri,
                            width,
                            height
                        )
                    )
                }
            }
            // 2. 更新列表数据
            hideLoading()  // 关闭加载
            // The shared list is swapped in one step, after every image has finished.
            printImageInfoList.clear()
            printImageInfoList.addAll(printImageInfoList1)
            // 3. 更新Adapter
            mAdapter = PrintPreviewCommonAdapter(printImageInfoList)
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = mAdapter
            // START gravity snaps each page to the left edge, and a max fling fraction of 1 keeps
            // one fling within roughly one screen width. The snap listener gets 0-based positions,
            // so the first page posts 1 to updatePageIndex.
            val snapHelper = GravitySnapHelper(Gravity.START)
            snapHelper.attachToRecyclerView(recyclerView)
            snapHelper.setMaxFlingSizeFraction(1f)
            // 3. 更新当前页码
            snapHelper.setSnapListener { position ->
                // 更新你的页码显示
                updatePageIndex.postValue(position + 1)
            }
        }
    }

    /**
     * 切图的适配器
     */
    private fun initPreviewCutImageAdapter(
        context: Context,
        recyclerView: RecyclerView,
        width: Float,
        height: Float,
        originPath: String,
        cutPath: List<String>,
        row: Int,
        colum: Int
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // The 200 ms pause comes before showLoading, so no indicator shows during it.
            delay(200)  //延迟200毫秒
            // 0. 打开加载
            showLoading()
            // 1. 初始化保存路径
            val previewRoot = PathUtils.getExternalAppFilesPath() + "/print_preview"
            // If the folder cannot be created, loading closes and the method returns, leaving the
            // list and adapter unchanged.
            if (!FileUtils.createOrExistsDir(previewRoot)) {
                hideLoading()
                return@launch
            }
            // 2. 处理图片数据
            val bitmaps = ArrayList<Bitmap>()
            // 2.1 原图处理
            val previewRoot2 = "preview_threshold_${System.currentTimeMillis()}.png"
            val previewUri = File(previewRoot, previewRoot2)
            withContext(Dispatchers.IO) {
                val srcImgBitmap = ImageUtils.getBitmap(originPath)
                // The preview is forced to 206*8 = 1648 px wide, with its height from the page
                // ratio. For width 100 and height 200, the ratio is 0.5 and the height is 206 /
                // 0.5 * 8 = 3296 px. ImageUtils.scale stretches to exactly these sizes, whatever
                // the source proportions.
                val heightTag = (width / height) //宽高比
                val heightAfter = 206 / heightTag * 8
                if (srcImgBitmap != null) {
                    val srcImg = ImageUtils.scale(srcImgBitmap, 206 * 8, heightAfter.toInt())
                    //灰度处理
                    val bitmapBinary = com.dorrilix.framework.utils.ImageUtils.convertGrayImage(
                        context,
                        srcImg
                    )
                    ImageUtils.save(bitmapBinary, previewUri, Bitmap.CompressFormat.PNG, 100, true)
                }
            }
            // 2.2 优化图数据
            withContext(Dispatchers.IO) {
                // Tiles are processed in cutPaths order inside one IO block and appended to
                // bitmaps; a tile that fails to decode is skipped.
                cutPath.forEach {
                    val srcImgBitmap = ImageUtils.getBitmap(it)
                    // 每格宽减5、高减20
                    val widthPx = width / colum - 5
                    val heightPx = height / row - 20
                    val widthTag =
                        if (widthPx > 206) 206F else widthPx  // 宽度最大206
                    if (srcImgBitmap != null) {
                        val srcImgBitmapAfter =
                            com.dorrilix.framework.utils.ImageUtils.scaleAspect(
                                widthTag * 8.0,
                                8.0 * heightPx,
                                8, 160, srcImgBitmap, true
                            )
                        // 优化
                        val bitmap = ImageProcessing.filterShake(srcImgBitmapAfter, true, 220)
                        // Tiles stay in memory after filterShake with the same 220 argument that
                        // page printing uses. Tile printing sends these bitmaps as they are, while
                        // page printing filters the saved preview at print time.
                        bitmaps.add(bitmap)
                    }
                }
            }
            // 3. 更新列表数据
            hideLoading()  // 关闭加载
            // Nothing is shown unless the preview file was written and every tile decoded, e.g. a
            // 2 by 3 grid needs exactly 6 bitmaps. Otherwise the previous list and adapter stay in
            // place.
            if (!previewUri.exists() || bitmaps.size != row * colum) {
                return@launch
            }
            // 4. 更新Adapter
            cutImageCheckedChange.postValue(bitmaps.size)
            // Grid mode keeps a single entry that holds the preview plus all tile bitmaps.
            // cutImageCheckedChange first posts the full tile count, and the adapter's listener
            // posts later counts.
            printImageInfoList.clear()
            printImageInfoList.add(
                PrintImageInfo(
                    Uri.fromFile(File(originPath)),
                    Uri.fromFile(previewUri),
                    width,
                    height,
                    bitmaps
                )
            )
            mAdapter = PrintPreviewBigImageCutAdapter(
                printImageInfoList, row, colum
            )
            (mAdapter as PrintPreviewBigImageCutAdapter).setOnCheckItemChangeListener { it ->
                cutImageCheckedChange.postValue(it)
            }
            // Horizontal scrolling is switched off; with a single entry there is nothing to page
            // to.
            recyclerView.layoutManager = object :
                LinearLayoutManager(context, HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            recyclerView.adapter = mAdapter
        }
    }

    /**
     * Only the four PrinterModel values listed start a job. Any other model, or no device, returns
     * silently with no loading or toast.
     */
    fun startPrint(context: Context) {
        val model = printerDevice.value?.printerModel
        if (model == PrinterModel.ITP06 ||
            model == PrinterModel.ITP06S ||
            model == PrinterModel.ITP05 ||
            model == PrinterModel.ITP05S
        ) {
            printerITP06(context)
        }
    }

    /**
     * Each early exit below hides loading with 800 and shows either the generic error text or the
     * printer state text.
     */
    private fun printerITP06(context: Context) {
        viewModelScope.launch(Dispatchers.Main) {
            // 1.开始加载
            showLoading()
            // 2.检查设备的状态
            val result = PrinterManager.getInstance().checkPrinterState()
            if (result == null) {
                hideLoading(800)
                val s = context.getString(R.string.module_main_print_error_custom)
                ToastUtils.showCenterImgToast(s)
                return@launch
            }
            if (result != PrinterState.NORMAL) {
                hideLoading(800)
                ToastUtils.showCenterImgToast(result.toPrintStateString(context))
                return@launch
            }
            // 3.1 获取打印的数量
            val copies = printerSettingInfo.value?.copies ?: 1
            // 3.2 是否为切图打印
            val isCutPrint = printerSettingInfo.value?.isCutPrint ?: false
            // 3.3 打印的开始页和结束页
            val startPage = printerSettingInfo.value?.startPage ?: 1
            // With no settings object, these defaults print one copy of page 1.
            val endPage = printerSettingInfo.value?.endPage ?: 1
            // 3.4 处理打印的图片数据
            val temp = (mAdapter as? PrintPreviewBigImageCutAdapter)?.getCheckedItems()
            if (printImageInfoList.isEmpty()) {
                hideLoading(800)
                val s = context.getString(R.string.module_main_print_error_custom)
                ToastUtils.showCenterImgToast(s)
                return@launch
            }
            val printBitmapList = withContext(Dispatchers.IO) {
                // Tile printing needs both the cut flag and at least one checked tile. Otherwise
                // pages are reloaded from their preview files, e.g. startPage 1 and endPage 1 give
                // subList(0, 1), the first page. In grid mode that fallback prints the whole
                // preview picture.
                if (isCutPrint && !temp.isNullOrEmpty()) {
                    return@withContext temp.map { it.bitmap }.toMutableList()
                } else {
                    return@withContext printImageInfoList.subList(startPage - 1, endPage)
                        .map { ImageProcessing.filterShake(ImageUtils.getBitmap(it.previewUri.path), true, 220) }
                        .toMutableList()
                }
            }
            // An empty range ends here, e.g. startPage 3 with endPage 2 gives subList(2, 2).
            if (printBitmapList.isEmpty()) {
                hideLoading(800)
                val s = context.getString(R.string.module_main_print_error_custom)
                ToastUtils.showCenterImgToast(s)
                return@launch
            }
            // 4. 关闭加载
            hideLoading()
            // 5. 创建打印规则
            val config = PrintRuleConfig.Builder()
                .setPrintCopies(copies)
                .setPrintBitmapList(printBitmapList)
                .setPrintProgressListener(object : PrintProgressListener {
                    // These callbacks only change an existing printProgressData value, so if none
                    // was set, nothing updates. Each one mutates and reposts the same object.
                    override fun onPrintStart(progressData: PrintingProgress) {
                        printProgressData.value?.also { item ->
                            val s = context.getString(R.string.module_main_print_dialog_total_copies)
                            item.title = String.format(s, progressData.totalCopies.toString())
                            // More than one page per copy uses text with copy, page and total-page
                            // arguments; a single page passes only the copy number.
                            if (progressData.totalPage > 1) {
                                val text =
                                    context.getString(R.string.module_main_print_dialog_printing_cut_copies)
                                val color = context.getColor(com.dorrilix.framework.R.color.color_main_theme)
                                item.content = SpannableStringUtils.getColorStyledContent(
                                    text,
                                    color,
                                    progressData.currentCopies.toString(),
                                    progressData.currentPage.toString(),
                                    progressData.totalPage.toString()
                                )
                            } else {
                                val text =
                                    context.getString(R.string.module_main_print_dialog_printing_copies)
                                val color = context.getColor(com.dorrilix.framework.R.color.color_main_theme)
                                item.content = SpannableStringUtils.getColorStyledContent(
                                    text,
                                    color, progressData.currentCopies.toString()
                                )
                            }
                            item.isShow = true
                            item.isPrinting = true
                            // isPrinting is true while a page prints; onPrintSingleFinish sets it
                            // false and swaps to the next title between pages.
                            printProgressData.postValue(item)
                        }
                    }

                    override fun onPrintSingleFinish(progress: PrintingProgress) {
                        printProgressData.value?.also { item ->
                            item.title =
                                context.getString(R.string.module_main_print_dialog_next)
                            if (progress.totalPage > 1) {
                                val text =
                                    context.getString(R.string.module_main_print_dialog_current_copies_cut_tip)
                                val color = context.getColor(com.dorrilix.framework.R.color.color_main_theme)
                                val styledText =
                                    SpannableStringUtils.getColorStyledContent(
                                        text, color,
                                        progress.currentCopies.toString(),
                                        progress.currentPage.toString(),
                                        progress.totalPage.toString()
                                    )
                                item.content = styledText
                            } else {
                                val contentTemp =
                                    context.getString(R.string.module_main_print_dialog_current_copies_tip)
                                item.content = SpannableStringUtils.getColorStyledContent(
                                    contentTemp,
                                    context.getColor(com.dorrilix.framework.R.color.color_main_theme),
                                    progress.currentCopies.toString()
                                )
                            }
                            item.isShow = true
                            item.isPrinting = false
                            printProgressData.postValue(item)
                        }
                    }

                    // Hides the progress dialog, shows the tear-off popup, then uploads history.
                    // The upload runs on a fresh MainScope that is not tied to viewModelScope, so
                    // clearing the ViewModel does not cancel it.
                    override fun onPrintFinish() {
                        //打印结束，关闭弹窗
                        printProgressData.value?.also { item ->
                            item.isShow = false
                            printProgressData.postValue(item)
                        }
                        showPrintCompletePop(context)
                        // 上传打印历史
                        MainScope().launch {
                            // IMAGE uploads every original path in the list. PDF uploads the PDF
                            // path, then its preview path, in that order, and uploadPrintHistory
                            // relies on this order to pick the file and preview URLs.
                            val currentMyFileType = printType
                            val picPathList: MutableList<String> =
                                if (currentMyFileType == MyFileType.IMAGE) {
                                    printImageInfoList.mapNotNull { it -> it.originalUri.path }
                                        .toMutableList()
                                } else {
                                    listOf(
                                        settingInfo?.pdfFilePath ?: "",
                                        settingInfo?.pdfPreviewPath ?: ""
                                    ).toMutableList()
                                }
                            // 上传打印历史
                            uploadPrintHistory(picPathList, currentMyFileType) {
                                Log.e(TAG, "上传打印:$it")
                                if (it) {
                                    // Only a successful upload posts the event bus message; a
                                    // failure is just logged.
                                    EventMessage(MODULE_MINE_ADD_PRINT_PDF_HISTORY_SUCCESS).postValue()
                                }
                            }
                        }
                    }

                    override fun onPrintStateError(
                        progressData: PrintingProgress,
                        printException: PrintException?
                    ) {
                        // A non-NORMAL state shows its text, or an empty string if it has none,
                        // and NORMAL shows nothing. A missing state or a missing exception shows
                        // the generic error. The progress data is not touched here.
                        if (printException?.printerState != null) {
                            if (printException.printerState != PrinterState.NORMAL) {
                                val message = printException.printerState?.toPrintStateString(context)
                                var s = ""
                                if (message != null) {
                                    s = message
                                }
                                ToastUtils.showCenterImgToast(s)
                            }
                        } else {
                            val s = context.getString(R.string.module_main_print_error_custom)
                            ToastUtils.showCenterImgToast(s)
                        }
                    }

                    override fun onPrintFail(
                        progressData: PrintingProgress,
                        printException: PrintException?
                    ) {
                        // Prefers the exception's printing-state text and falls back to the
                        // generic error. It keeps the dialog shown with isPrinting false.
                        var message = printException?.printerState?.toPrintingStateString(context)
                        if (message.isNullOrEmpty()) {
                            message =
                                context.getString(R.string.module_main_print_error_custom)
                        }
                        printProgressData.value?.also { item ->
                            item.title =
                                context.getString(R.string.module_main_print_progress_error_device)
                            item.content = SpannableStringBuilder(message)
                            item.isShow = true
                            item.isPrinting = false
                            printProgressData.postValue(item)
                        }
                    }

                    // Cancel only hides the dialog; no popup and no upload follow.
                    override fun onPrintCancel(printException: PrintException?) {
                        printProgressData.value?.also { item ->
                            item.isShow = false
                            printProgressData.postValue(item)
                        }
                    }
                })
                .build()
            // The rule is set before print is called, and print receives viewModelScope.
            PrinterManager.getInstance().initPrintRule(config)
            PrinterManager.getInstance().print(viewModelScope)
        }
    }

    /**
     * The popup shows unless the KEY_PRINT_TEAR_OFF flag in SPUtils is true, and a missing flag
     * reads as false. Dragging it and tapping outside do not close it.
     */
    internal fun showPrintCompletePop(context: Context) {
        val noLonger = SPUtils.getInstance().getBoolean(
            "KEY_PRINT_TEAR_OFF",
            false
        )
        if (!noLonger) {
            val printCompletePopup = XPopup.Builder(context)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .asCustom(PrintCompleteBottomPop(context))
            printCompletePopup.show()
        }
    }


    /**
     * 上传纹身图片到AWS
     */
    private suspend fun uploadTattooPicToAWS(picPathList: List<String>): Result<ArrayList<String>> {
        // An empty list fails at once, before any network call.
        if (picPathList.isEmpty()) {
            return Result.failure(Exception("No pictures to upload"))
        }
        // 1.4 收集上传的结果
        val successfulUrls = ArrayList<String>()
        val failedUploads = ArrayList<Exception>()
        // Files upload one after another. A missing file or an error is recorded and the loop
        // moves on, so later files still upload after an earlier one fails.
        picPathList.forEachIndexed { index, path ->
            Log.i(TAG, " Uploading file $index: $path")
            val file = File(path)
            if (!file.exists()) {
                failedUploads.add(Exception("File does not exist: $path"))
                return@forEachIndexed
            }
            try {
                // 创建一个 SimpleDateFormat 对象，指定日期格式
                val currentDateTime = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
                val re1 = currentDateTime.lowercase()
                // The key is the prefix, a yyyy-MM-dd date folder, the user id, then the current
                // millis plus the source file's extension.
                val s =
                    "$dirPrintHistory$re1${File.separator}${UserARouterManager.getUserId()}${File.separator}${System.currentTimeMillis()}.${
                        FileUtils.getFileExtension(file)
                    }"
                // A null response or null URL is recorded as a failure, the same as a thrown
                // exception.
                val response = AWSS3Utils.syncUpload(file, s)
                val url = response?.url
                if (url != null) {
                    Log.d(TAG, "File $index uploaded successfully: $path == url: $url")
                    successfulUrls.add(url)
                } else {
                    failedUploads.add(Exception("Upload failed, URL is null"))
                }
            } catch (e: Exception) {
                Log.e(TAG, "File $index upload failed: $path, error: ${e.message}")
                failedUploads.add(e)
            }
        }
        // 4. 检查上传结果
        if (failedUploads.isNotEmpty()) {
            val errorMessages = failedUploads.joinToString("\n") {
                it.message ?: "Unknown error"
            }
            val finalMessage =
                "${failedUploads.size} files failed to upload:\n$errorMessages"
            return Result.failure(Exception(finalMessage))
        }
        Log.d(TAG, "All ${successfulUrls.size} files uploaded successfully")
        // On success, the URLs are in the same order as picPathList, since every file succeeded in
        // sequence.
        return Result.success(successfulUrls)
    }

    /**
     * 上传打印历史,单图或带图
     * @param picPathList 上传的图片地址
     * @param fileType 上传的文件类型：IMAGE一般为图片文件，PDF为PDF文件
     * @param call 回调  上传结果
     */
    internal suspend fun uploadPrintHistory(
        picPathList: List<String>,
        fileType: MyFileType,
        call: (Boolean) -> Unit
    ) {
        try {
            // An empty list returns without ever invoking call.
            if (picPathList.isEmpty())
                return
            //上传的图片列表
            val temp = uploadTattooPicToAWS(picPathList)
            // An upload failure becomes uploadResult, so it reaches the false callback below.
            val uploadResult = if (temp.isFailure) {
                temp.exceptionOrNull()?.let { Result.failure(it) }
                    ?: Result.failure(InnerException())
            } else {
                // 获取上传成功的图片地址
                val picUrlList = temp.getOrThrow()
                // 上传打印历史接口
                val firstFile = File(picPathList[0])
                // Name and size come from the first local path, which for PDF is the PDF file
                // itself; File.length gives 0 when that file is gone.
                val filename = firstFile.name
                val filesize: String? = firstFile.length().toString()
                //print_name: PDF时为文件名
                val printName = if (fileType == MyFileType.PDF) filename else null
                //file_type: 1图片文件 2PDF文件
                val fileTypeNumber = if (fileType == MyFileType.PDF) "2" else 1.toString()
                //file_url 文件原图片路径
                val fileUrl = picUrlList[0]
                //preview_url 预览文件地址，如：缩略图
                val previewUrl = if (fileType == MyFileType.PDF && picUrlList.count() >= 2)
                    picUrlList[1] else null
                // file_type is "2" for PDF and "1" otherwise. file_url is the first uploaded URL,
                // and preview_url is the second, only for PDF with at least two URLs.
                val un = UploadHistoryRequest(
                    printName,
                    filesize, fileTypeNumber, fileUrl, previewUrl
                )
                // The repository result becomes uploadResult, so the history call's outcome
                // decides which callback runs.
                homeRepository.addPrintHistory(un)
            }
            // 回调打印
            if (uploadResult.isSuccess) {
                // A success calls call(true), and a failure result logs, then calls call(false).
                call(true)
            }
            // 日志打印
            uploadResult.exceptionOrNull()?.let {
                Log.e(TAG, "上传打印历史 failed: ${it.message}")
                call(false)
            }
        } catch (e: Exception) {
            // An exception thrown anywhere above is only logged, and call is not invoked.
            Log.e(TAG, "上传打印历史 failed: ${e.message}")
        }
    }


}
