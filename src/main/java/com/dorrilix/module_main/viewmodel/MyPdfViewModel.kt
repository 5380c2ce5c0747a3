/*
 * Manages imported PDF files: it lists PDF records from MyFileDbManager (source FROM_FILE),
 * renders every page to a PNG with Pdfium, stores one FileContent row per page, opens the print
 * preview, and deletes records along with their files. parsePDF drives the flow on the IO
 * dispatcher. judgePdfHaveParse decides whether rendering is needed; if so, parsePdfAllBitmap
 * calls parseOneBitmapOfPDF for each page and the rows are inserted. Start, progress and end go to
 * parseFileCall on the Main thread. Errors reach the UI through toastTipsLiveData, and the record
 * list through pdfListLiveData.
 */
package com.dorrilix.module_main.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.ext.InnerException
import com.dorrilix.framework.ext.toTwoDecimalsWithDownModel
import com.dorrilix.framework.utils.A4Util
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.bean.ResultException
import com.dorrilix.lib_common.bean.SelectBean
import com.dorrilix.module_main.bean.FileContent
import com.dorrilix.module_main.bean.FileRecord
import com.dorrilix.module_main.bean.MyFileFrom.FROM_FILE
import com.dorrilix.module_main.bean.MyFileType
import com.dorrilix.module_main.file_manager.FILE_IMPORT_PDF_PATH_CONTENT
import com.dorrilix.module_main.file_manager.MyFileDbManager
import com.dorrilix.module_main.file_manager.ParseFileToBitmapCall
import com.dorrilix.module_main.ui.PrintPreviewActivity

import java.io.File

import kotlin.math.sqrt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyPdfViewModel : BaseViewModel() {

    /**
     * Receives start, progress and end notifications; while it is null, every notification is
     * skipped through the safe calls.
     */
    private var parseFileCall: ParseFileToBitmapCall? = null

    /**
     * Each record is wrapped in a SelectBean created with false as its first argument;
     * loadRecordByType posts it.
     */
    val pdfListLiveData = MutableLiveData<List<SelectBean<FileRecord>>>()

    private val TAG = "文件管理::"

    /**
     * Only false is posted here, paired with a localized error message chosen in parsePDF.
     */
    val toastTipsLiveData = MutableLiveData<Pair<Boolean, String>>()

    /**
     * 根据类型从数据库读取pdf记录
     */
    fun loadRecordByType(
        type: MyFileType,
    ) {
        viewModelScope.launch {
            val list = MyFileDbManager.loadAllRecordsByType(type, FROM_FILE).map { SelectBean(false, it) }.toMutableList()
            // Records whose PDF is gone from disk are left out of the posted list but stay in the
            // database, so the logged count below is the count before filtering.
            val data = list.filter { FileUtils.isFileExists(it.value.filePath) }
            pdfListLiveData.postValue(data.toMutableList())
            Log.d("查询pdf记录", "查询到的pdf记录数量: ${list.size}")
        }
    }

    /**
     * 根据类型从数据库读取pdf记录
     * 只读取1条
     */
    suspend fun readAtLeastRecord(
        currentType: MyFileType
    ): SelectBean<FileRecord>? {
        // Stays null when the query finds no record; otherwise the record is wrapped with false,
        // like the list entries.
        var list: SelectBean<FileRecord>? = null
        val record = MyFileDbManager.queryAtLeastRecord(currentType, FROM_FILE)
        if (record != null) {
            Log.d("查询pdf记录", "查询到的pdf记录: ${record}")
            list = SelectBean(false, record)
        }
        return list
    }

    /**
     * 解析PDF文件，生成每页的预览图
     * @param pdfBean PDF文件对应的记录
     * @param context 上下文
     * @return 解析后的结果
     */
    suspend fun parsePdfAllBitmap(
        pdfBean: FileRecord,
        context: Context
    ): Result<MutableList<FileContent>> {
        // Declared outside try so finally can release whatever was opened before a failure.
        var pdfiumCore: PdfiumCore? = null
        var pfd: ParcelFileDescriptor? = null
        var pdfDocument: PdfDocument? = null

        try {
            val pdfFilePath = pdfBean.filePath
            val fileFlag = pdfBean.fileFlag

            // 检查文件是否存在
            val file = File(pdfFilePath)
            // A ResultException here makes parsePDF show the file-not-exist message rather than
            // the parse-failed one.
            if (!FileUtils.isFileExists(file)) {
                return Result.failure(ResultException("FILE_NOT_EXIST"))
            }

            // 创建PdfiumCore
            pdfiumCore = PdfiumCore(context)
            // 打开PDF文件
            pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            pdfDocument = pdfiumCore.newDocument(pfd)
            // 获取Pdf总页数
            val totalPageSize = pdfiumCore.getPageCount(pdfDocument)

            // 解析进度：初始化
            withContext(Dispatchers.Main) {
                // Reports 0 of total before any work. The page count also divides the byte budget
                // computed next: a memory class of 256 gives 256*0.6*1024*1024 ≈ 161,061,274
                // bytes, and over 10 pages that is ≈ 16,106,127 bytes per page. A page count of 0
                // makes the budget Infinity, the loop never runs, and an empty list is returned as
                // success.
                parseFileCall?.parseLoading(0, totalPageSize)
            }
            // 计算单张最大内存占用值 (常规内存*60%/pdf总页数)，防止内存溢出
            val singleMaxMemoryByte =
                A4Util.getNormalMemoryClass(Utils.getApp()) * 0.6 * 1024 * 1024 / totalPageSize
            // 收集每页的解析内容
            val bitmapList: MutableList<FileContent> = mutableListOf()
            // 生成图片保存路径，如果文件夹不存在，则创建
            val contentFolder = File(FILE_IMPORT_PDF_PATH_CONTENT, fileFlag)
            // The content folder is per fileFlag. mkdirs doing nothing on an existing folder is
            // fine, so the existence check below is what catches a folder that could not be
            // created.
            contentFolder.mkdirs()
            val contentFolderPath = contentFolder.absolutePath
            if (!FileUtils.isFileExists(contentFolder)) {
                Log.e(TAG, "content directory does not exist: $contentFolderPath")
                return Result.failure(ResultException("FILE_NOT_EXIST"))
            }
            // 清空文件夹中的所有文件
            FileUtils.deleteAllInDir(contentFolderPath)
            // 遍历每一页，解析同时保存
            for (pageIndex in 0 until totalPageSize) {
                // 解析进度更新
                withContext(Dispatchers.Main) {
                    // Reported before the page is rendered, so pageIndex + 1 is the page now in
                    // work, e.g. 3 of 10 while index 2 renders.
                    parseFileCall?.parseLoading(pageIndex + 1, totalPageSize)
                }
                // 解析pdf的某一张
                val parseResult = parseOneBitmapOfPDF(
                    pageIndex = pageIndex,
                    pdfiumCore = pdfiumCore,
                    pdfDocument = pdfDocument,
                    totalPage = totalPageSize,
                    singleMaxMemoryByte = singleMaxMemoryByte
                )
                // One failed page stops the whole parse; PNGs already written stay in the folder,
                // but no rows are returned for insertion.
                if (parseResult.isFailure) {
                    Log.e(TAG, "解析pdf第${pageIndex}页预览图失败")
                    return Result.failure(parseResult.exceptionOrNull() ?: Exception("Unknown error"))
                }
                val bitmap = parseResult.getOrNull()
                if (bitmap == null) continue
                if (bitmap.isRecycled) {
                    Log.e(TAG, "解析pdf第${pageIndex}页预览图失败: bitmap is recycled")
                    return Result.failure(Exception("bitmap is recycled"))
                }
                // 保存成无损压缩PNG
                val imgFile = File(contentFolderPath, pdfBean.fileNameWithoutExtension + "_page_${pageIndex}.png")
                // Saved as <name>_page_<index>.png with a zero-based index; judgePdfHaveParse
                // later counts these .png files against pageSize.
                ImageUtils.save(bitmap, imgFile, Bitmap.CompressFormat.PNG)
                Log.d(TAG, "解析pdf第${pageIndex}页预览图成功-filePath=${imgFile.absolutePath}")
                // pageNumber is zero-based, like the file name, and the list keeps page order.
                bitmapList.add(
                    FileContent.create(
                        fileFlag = fileFlag,
                        fileType = pdfBean.fileType,
                        pageNumber = pageIndex,
                        bitmapPath = imgFile.absolutePath
                    )
                )
                // 回收预览图
                bitmap.recycle()
            }
            return Result.success(bitmapList)
        } catch (e: Exception) {
            Log.e(TAG, "解析PDF文件失败: ${e.message}")
            return Result.failure(e)
        } finally {
            // Runs on every return path, including the early failures, so the descriptor and the
            // Pdfium document are released.
            pfd?.close()
            pdfDocument?.let { pdfiumCore?.closeDocument(it) }
        }
    }

    /**
     * 解析PDF文件的单页内容为Bitmap
     * @param pageIndex 页码索引
     * @param pdfiumCore PdfiumCore实例，用于PDF解析
     * @param pdfDocument PDF文档对象
     * @param totalPage 总页数，用于确定缩放比例
     * @param singleMaxMemoryByte 单页最大内存占用限制
     * @return 解析结果，失败时包含异常
     */
    private suspend fun parseOneBitmapOfPDF(
        pageIndex: Int,
        pdfiumCore: PdfiumCore,
        pdfDocument: PdfDocument,
        totalPage: Int,
        singleMaxMemoryByte: Double
    ): Result<Bitmap> {
        // openPage comes before the size and render calls for this pageIndex.
        try {
            // 打开PDF页面
            pdfiumCore.openPage(pdfDocument, pageIndex)
            // 获取页面原始宽高
            val pageOriginW = pdfiumCore.getPageWidthPoint(pdfDocument, pageIndex)
            val pageOriginH = pdfiumCore.getPageHeightPoint(pdfDocument, pageIndex)
            // 以页面宽度为基准计算缩放比例
            val pageOriginLongerEdge = pageOriginW
            // Sets the rendered width: up to 10 pages aims at 2376 px, 11–20 at 1944 px and 21–30
            // (the else branch, since >30 is tested first) at 1728 px. Above 30 pages the scale is
            // fixed at 3 whatever the width. Example: a 595-point-wide page in an 8-page file gets
            // 2376/595 ≈ 3.99.
            var normalScale = when {
                totalPage <= 10 -> 2376.0 / pageOriginLongerEdge // 页数较少，放大比例最高
                totalPage <= 20 -> 1944.0 / pageOriginLongerEdge
                totalPage > 30 -> 3.toDouble() // 页数超过30页，固定缩放3倍
                else -> 1728.0 / pageOriginLongerEdge
            }
            // 计算出当前页的宽高尺寸（宽高比不变）
            normalScale = normalScale.toTwoDecimalsWithDownModel()
            // Height is scaled by the same factor, keeping the aspect ratio; 595x842 at 3.99 gives
            // about 2374x3360.
            var pageCurrentW = pageOriginW * normalScale
            var pageCurrentH = pageOriginH * normalScale
            // 计算Bitmap内存占用
            val pageCurrentMemoryCost = pageCurrentW * pageCurrentH * 4 // 宽*高*4个通道*1字节
            // The cost counts 4 bytes per pixel, matching the ARGB_8888 bitmap created below:
            // 2374*3360*4 ≈ 31,906,560 bytes.
            Log.e(
                TAG, "解析PDF第$pageIndex"+"张" +
                        "   原始图占用内存：${pageOriginW * pageOriginH * 4.0 / 1024.0 / 1024.0}M  原宽：${pageOriginW}px  原高:${pageOriginH}px" +
                        "   --->  现图占用内存：${pageCurrentMemoryCost / 1024.0 / 1024.0}M   现宽:${pageCurrentW}px  现高:${pageCurrentH}px"
            )
            // 如果内存占用超过最大限制，则缩小
            if (pageCurrentMemoryCost > singleMaxMemoryByte) {
                // 缩小：缩放比例 = sqrt(单页最大内存占用限制 / 当前内存占用)
                val shrinkRatio =
                    sqrt(singleMaxMemoryByte / 4.0 / (pageCurrentW * pageCurrentH)).toTwoDecimalsWithDownModel()
                // Dividing the budget by the current cost and taking the square root shrinks both
                // sides so their product fits the budget. With 16,106,127 bytes against
                // 31,906,560, the ratio is ≈ 0.71, which gives about 1686x2386.
                pageCurrentW *= shrinkRatio
                pageCurrentH *= shrinkRatio
                Log.e(
                    "解析PDF",
                    "已超过最大内存 提升倍数:${shrinkRatio}  处理后：图片占用内存${
                        pageCurrentW * pageCurrentH * 4.0 / 1024.0 / 1024.0
                    }M  现宽：${pageCurrentW}px  现高:${pageCurrentH}px"
                )
            }
            // 创建Bitmap并渲染页面
            val bitmap = Bitmap.createBitmap(
                pageCurrentW.toInt(),
                pageCurrentH.toInt(),
                Bitmap.Config.ARGB_8888
            )
            // 渲染页面内容到Bitmap
            pdfiumCore.renderPageBitmap(
                pdfDocument,
                bitmap,
                pageIndex,
                0,
                0,
                pageCurrentW.toInt(),
                pageCurrentH.toInt(),
                true
            )
            // The caller owns the bitmap; parsePdfAllBitmap recycles it after saving the PNG.
            return Result.success(bitmap)
        } catch (e: Exception) {
            Log.e(TAG, "解析PDF第${pageIndex}张失败: ${e.message}")
            return Result.failure(e)
        }
    }

    /**
     * Has to be called before parsePDF for its notifications to arrive; the reference is kept
     * until replaced.
     */
    fun setParseFileCall(call: ParseFileToBitmapCall) {
        parseFileCall = call
    }

    /**
     * 解析PDF文件
     */
    fun parsePDF(
        pdfBean: FileRecord,
        context: Context,
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        // 开始
        withContext(Dispatchers.Main) {
            // The whole job runs on IO; only the callback and UI steps switch to Main.
            parseFileCall?.startParseFile()
        }

        // 判断pdf是否已经解析过
        var needParse = judgePdfHaveParse(pdfBean, context)
        // A failure here means only that rendering is needed, not that an error occurred; a
        // success reuses the existing rows and PNGs.
        if (needParse.isFailure) {
            // 解析pdf，获取每一页的预览图
            val bitmapList = parsePdfAllBitmap(
                pdfBean = pdfBean,
                context = context
            )
            if (bitmapList.isSuccess) {
                // 将每一页的内容记录保存到数据库
                val insertResult = MyFileDbManager.insertFileContentList(bitmapList.getOrThrow())
                // The insert result replaces needParse, so a failed insert is handled like a
                // failed parse.
                needParse = insertResult
            } else {
                val e = bitmapList.exceptionOrNull() ?: InnerException()
                // 解析失败，不进行后续操作
                needParse = Result.failure(e)
            }
        }

        if (needParse.isSuccess) {
            // Rows are read back from the database rather than taken from the parse result, so
            // cached and freshly parsed files follow the same path into the preview.
            withContext(Dispatchers.Main) {
                parseFileCall?.parseEnd()
                Log.d(TAG, "解析PDF成功")
                // 跳转打印预览页面
                val fileContentList =
                    MyFileDbManager.queryFileContentByTypeAndFlag(pdfBean.fileType, pdfBean.fileFlag)
                PrintPreviewActivity.toPrintPreviewPageByFile(
                    context,
                    fileContentList.toMutableList(),
                    pdfBean.filePath,
                    pdfBean.previewBitmap,
                )
            }
        }

        if (needParse.isFailure) {
            val e = needParse.exceptionOrNull() ?: return@launch
            withContext(Dispatchers.Main) {
                parseFileCall?.parseEnd()
            }
            Log.e(TAG, "解析PDF失败: ${e.message}")
            // ResultException, as raised in this class for a missing source file or content
            // folder, shows the not-exist message; any other exception shows the parse-failed
            // message.
            if (e is ResultException) {
                toastTipsLiveData.postValue(
                    false to context.getString(R.string.filemanager_file_not_exist)
                )
            } else {
                toastTipsLiveData.postValue(
                    false to context.getString(R.string.filemanager_file_parse_failed)
                )
            }
        }

    }

    /**
     * 判断PDF是否已经解析过:已经在数据库上有记录，并且本地上有图片文件，且都一一对应page
     */
    private suspend fun judgePdfHaveParse(
        pdfBean: FileRecord,
        context: Context,
    ): Result<Boolean> {
        val fileName = pdfBean.fileName
        val fileType = pdfBean.fileType
        val fileFlag = pdfBean.fileFlag
        val pageSize = pdfBean.pageSize
        // 判断数据库中是否存在已解析的文件
        val fileContentList = MyFileDbManager.getALlFileContentByTypeAndFlag(fileType, fileFlag)
        // The number of stored page rows has to equal the pageSize saved on the record.
        if (fileContentList.size != pageSize) {
            Log.e(TAG, "PDF文件内容记录数量不匹配,需要解析: ${fileContentList.size} != $pageSize")
            return Result.failure(Exception("PDF file content record size mismatch, need to parse"))
        }
        // 判断本地png图片文件数量
        val localImageFiles = File(FILE_IMPORT_PDF_PATH_CONTENT, fileFlag).listFiles { file ->
            file.extension == "png"
        }?.size ?: 0
        // listFiles returns null for a missing folder, which counts as 0. Only .png files are
        // counted, and only their number is compared, not their names.
        if (localImageFiles != pageSize) {
            Log.e(TAG, "本地PDF图片数量不匹配,需要解析: ${localImageFiles} != $pageSize")
            return Result.failure(Exception("Local PDF image file count mismatch, need to parse"))
        }
        // 如果数据库和本地都存在,且文件数量一致,则认为PDF文件已经解析过
        Log.d(TAG, "PDF文件已解析完成: $fileName, 类型: $fileType, 文件标识: $fileFlag")
        // parsePDF checks only success or failure; the Boolean value itself is not read.
        return Result.success(true)
    }

    /**
     * 删除选择的PDF文件列表
     */
    fun deleteRecord(
        needDeleteRecordList: List<FileRecord>,
        context: Context,
        call: () -> Unit
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        // Loading is shown on Main, records are deleted one after another on IO, and call runs on
        // Main only after all of them are done.
        withContext(Dispatchers.Main) {
            showLoading()
        }
        // 遍历删除选中的文件和记录
        for (fileRecord in needDeleteRecordList) {
            deleteFileRecord(fileRecord, context)
        }
        withContext(Dispatchers.Main) {
            hideLoading()
            call.invoke()
        }
    }

    // 删除单个文件记录
    private suspend fun deleteFileRecord(
        fileRecord: FileRecord,
        context: Context
    ) {
        // 删除解析文件
        deleteAllFileContentByFileRecord(fileRecord, context)
        // 删除预览图
        val deleteFileBitmap = fileRecord.previewBitmap
        // A missing preview image is only logged, so deletion goes on and the database record is
        // still removed.
        if (FileUtils.isFileExists(deleteFileBitmap)) {
            FileUtils.delete(deleteFileBitmap)
            Log.d(TAG, "已删除预览图: $deleteFileBitmap")
        } else {
            Log.w(TAG, "预览图不存在: $deleteFileBitmap")
        }
        // 删除PDF文件
        val deleteFile = File(fileRecord.filePath)
        // As with the preview, a missing PDF is only logged; the record row is deleted last, after
        // all files.
        if (FileUtils.isFileExists(deleteFile)) {
            FileUtils.delete(deleteFile)
            Log.d(TAG, "已删除PDF文件: ${deleteFile.absolutePath}")
        } else {
            Log.w(TAG, "PDF文件不存在: ${deleteFile.absolutePath}")
        }
        // 删除文件记录
        MyFileDbManager.deleteFileRecord(fileRecord)
    }

    // 删除文件内容和文件夹
    private suspend fun deleteAllFileContentByFileRecord(
        fileRecord: FileRecord,
        context: Context
    ) {
        val fileType = fileRecord.fileType
        val fileFlag = fileRecord.fileFlag
        // 删除数据库数据
        MyFileDbManager.deleteAllFileContentByTypeAndFlag(fileType, fileFlag)
        // 删除文件夹,存在就删除,不存在就略过
        val contentFolder = File(FILE_IMPORT_PDF_PATH_CONTENT, fileFlag)
        if (FileUtils.isFileExists(contentFolder)) {
            // The folder's contents are cleared first and then the folder itself is deleted.
            FileUtils.deleteAllInDir(contentFolder.absolutePath)
            FileUtils.delete(contentFolder)
            Log.d(TAG, "已删除文件夹及其内容: ${contentFolder.absolutePath}")
        } else {
            Log.w(TAG, "文件夹不存在: ${contentFolder.absolutePath}")
        }
    }

}
