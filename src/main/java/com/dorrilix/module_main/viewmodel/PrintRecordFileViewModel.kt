/*
 * Validates a PDF taken from print history, renders its first page to a preview PNG, and then
 * makes sure every page exists as a PNG on disk and as a database record. The entry point is
 * parsePrintHistoryPDF. It runs on the IO dispatcher and chains checkPDFFileValid,
 * parsePdfPreviewBitmap, judgePdfHaveParse and, only when needed, parsePdfAllBitmap. Each step's
 * Result decides whether the next step runs. Two pieces of state are shared: the parseFileCall
 * field, which must be set before parsePdfAllBitmap reports progress, and toastTipsLiveData, where
 * failing steps post their tip text for the final error callback.
 */
package com.dorrilix.module_main.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.documentfile.provider.DocumentFile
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
import com.dorrilix.framework.utils.getPdfPageCount
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.bean.ResultException
import com.dorrilix.lib_common.callback.ParsePdfToBitmapCall
import com.dorrilix.module_main.bean.FileContent
import com.dorrilix.module_main.bean.FileRecord
import com.dorrilix.module_main.bean.MyFileFrom
import com.dorrilix.module_main.bean.MyFileType
import com.dorrilix.module_main.file_manager.FILE_IMPORT_PDF_PATH_CONTENT
import com.dorrilix.module_main.file_manager.FILE_IMPORT_PDF_PATH_PRINTHISTORY_PREVIEW
import com.dorrilix.module_main.file_manager.MyFileDbManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.sqrt

/**
 * 打印记录页面 解析PDF 类
 */
class PrintRecordFileViewModel : BaseViewModel() {
    /**
     * Tag for nearly every log call in this class; the scaling branch of parseOneBitmapOfPDF logs
     * under its own literal tag.
     */
    private val TAG = "打印历史PDF处理"//日志打印TAG

    /**
     * Every post in this class uses false as the flag. The tips are posted from the IO dispatcher,
     * so postValue is used rather than setValue.
     */
    val toastTipsLiveData = MutableLiveData<Pair<Boolean, String>>()//提示信息 <标志,提示语>

    /**
     *  ===============================================================================================
     *  PDF文件校验
     *
     *  检查PDF文件是否有效，1.文件是否存在，2.文件大小是否在20M以内  3.PDF页数是否在1到100页之间 4.获取PDF文件唯一标识并创建FileRecord对象
     *  @param pdfFilePath   待检查PDF的文件路径
     *  @param context       上下文
     *  @return 无异常=检查成功返回FileRecord对象，有异常=检查失败返回失败提示语
     */
    private suspend fun checkPDFFileValid(pdfFilePath: String, context: Context): Result<FileRecord> {
        // Each early return below posts its own tip before failing. parsePrintHistoryPDF relies on
        // that when it skips the generic tip after a failed check.
        val pdfFile = File(pdfFilePath)
        Log.d(TAG, "检查PDF文件: $pdfFilePath")
        if (!FileUtils.isFileExists(pdfFile)) {
            Log.e(TAG, "PDF文件不存在: $pdfFilePath")
            toastTipsLiveData.postValue(false to context.getString(R.string.filemanager_file_parse_failed))
            return Result.failure(java.lang.Exception("PDF文件不存在: $pdfFilePath"))
        }
        //指定PDF类型
        val docFile = DocumentFile.fromFile(pdfFile)
        val pdfType = MyFileType.PDF
        // The limit is 20 * 1024 * 1024 = 20,971,520 bytes. A file of exactly that size still
        // passes.
        if (docFile.length() > 20 * 1024 * 1024) {//最多支持20M
            toastTipsLiveData.postValue(false to context.getString(R.string.file_size_max))
            Log.e(TAG, "文件大小超过限制: ${docFile.length()}")
            return Result.failure(java.lang.Exception("文件大小超过限制: ${docFile.length()}"))
        }
        //获取PDF页数
        val pageCount = getPdfPageCount(pdfFile).getOrNull() ?: 0
        Log.d(TAG, "PDF页数: $pageCount-PDF的名字-${FileUtils.getFileNameNoExtension(pdfFile)}")
        // The accepted range is 1 to 100 pages, both ends inclusive.
        if (pageCount <= 0 || pageCount > 100) {//100页最多支持100页
            toastTipsLiveData.postValue(false to context.getString(R.string.pdf_page_size_max))
            Log.e(TAG, "文件页数超过100页:PDF页数 ${pdfFilePath} -> $pageCount")
            return Result.failure(Exception("文件页数超过100页"))
        }
        try {
            //获取文件唯一标识
            val fileFlag = A4Util.getFileChecksum2(pdfFile)
            Log.d(TAG, "获取文件唯一标识成功: $fileFlag")
            val fileRecord = FileRecord.createPDF(
                pdfFile.name, pdfFile.name, pdfFile.length(),
                fileFlag, pdfFilePath, pageCount, MyFileFrom.FROM_PRINT_HISTORY
            )
            return Result.success(fileRecord)
        } catch (e: Exception) {
            Log.e(TAG, "获取文件唯一标识失败: $pdfFilePath")
            toastTipsLiveData.postValue(false to context.getString(R.string.filemanager_file_parse_failed))
            return Result.failure(Exception("获取文件唯一标识失败: $pdfFilePath"))
        }
    }

    /**
     * 解析PDF指定页码的Bitmap
     *
     * @param pageIndex    页码（从0开始）
     * @param pdfiumCore   PdfiumCore对象
     * @param pdfDocument  PdfDocument对象
     * @param pageCount    PDF总页数
     * @return Result<Bitmap> 成功则包含Bitmap，失败则包含异常信息
     */
    private suspend fun parseOneBitmapOfPDF(
        pageIndex: Int,
        pdfiumCore: PdfiumCore,
        pdfDocument: PdfDocument,
        pageCount: Int,
        singleMaxMemoryByte: Double, //单张图片能占用的最大内存
    ): Result<Bitmap> {
        try {
            // The page is opened before its size is read and before it is rendered; all of these
            // calls use the same pageIndex.
            pdfiumCore.openPage(pdfDocument, pageIndex)
            val width = pdfiumCore.getPageWidthPoint(pdfDocument, pageIndex)
            val height = pdfiumCore.getPageHeightPoint(pdfDocument, pageIndex)
            // 计算缩放比例：页面宽度按页数取2376px、1944px或1728px
            val toScale = when {
                // The factor is computed so the rendered width hits a fixed pixel target that
                // depends only on the page count. Example: an A4 page 595 points wide in an 8-page
                // PDF gives 2376 / 595 ≈ 3.99. Above 30 pages the factor is a fixed 3.0 whatever
                // the page width.
                pageCount <= 10 -> 2376 / width.toDouble()//A4常见2376px(8寸-PPI:300)宽度
                pageCount <= 20 -> 1944 / width.toDouble()//A4常见1944px(7寸-PPI:277)宽度
                pageCount <= 30 -> 1728 / width.toDouble()//A4常见1728px(6寸-PPI:250)宽度
                else -> 3.0 //pdf超过30页,固定按照3倍进行缩放
            }.toTwoDecimalsWithDownModel()
            // Width and height use the same factor, so the aspect ratio is kept.
            var newWidth = (width * toScale)
            var newHeight = (height * toScale)
            var newWidthAndHeight = newWidth * newHeight//总像素
            // Example: 595 × 842 points at 3.99 gives about 2374 × 3360 px. That is about 8.0
            // million pixels, or about 32 MB at 4 bytes per pixel.
            val perMemorySize = newWidthAndHeight * 4.0//一张图片占用内存大小 Bitmap.Config.ARGB_8888 （ARGB -》 32位=4字节）
            val totalMemorySize = perMemorySize
            Log.e(
                TAG, "解析PDF第${pageIndex}张   原始图占用内存：${width * height * 4.0 / 1024 / 1024}M  原宽：${width}px  原高:${height}px   --->  现图占用内存：${totalMemorySize / 1024 / 1024}M   现宽:${newWidth}px  现高:${newHeight}px"
            )
            //图片占用内存超过单张可占用的最大内存：按照倍数降低尺寸
            if (totalMemorySize > singleMaxMemoryByte) {
                // Both sides are multiplied by this factor, so the area shrinks by its square and
                // the byte count falls to about the limit. Example: a 32 MB page under an 8 MB
                // limit gives sqrt(0.25) = 0.5, which halves each side.
                val scale = sqrt(singleMaxMemoryByte / 4.0 / newWidthAndHeight).toTwoDecimalsWithDownModel()
                newWidth *= scale
                newHeight *= scale
                newWidthAndHeight = newWidth * newHeight//总像素
                Log.e(
                    "解析PDF", "已超过最大内存 提升倍数:${scale}  处理后：图片占用内存${(newWidthAndHeight * 4.0) / 1024 / 1024}M  现宽：${newWidth}px  现高:${newHeight}px"
                )

            }
            // toInt drops the fractional pixels, so the bitmap can be slightly smaller than the
            // computed size.
            val bitmap = Bitmap.createBitmap(newWidth.toInt(), newHeight.toInt(), Bitmap.Config.ARGB_8888)
            // The whole page is drawn into the whole bitmap starting at 0,0. The final true asks
            // Pdfium to render annotations as well.
            pdfiumCore.renderPageBitmap(pdfDocument, bitmap, pageIndex, 0, 0, newWidth.toInt(), newHeight.toInt(), true)
            return Result.success(bitmap)
        } catch (e: Exception) {
            // Any exception from opening, measuring or rendering becomes a failed Result. Callers
            // decide whether to abort.
            Log.e(TAG, "解析PDF第${pageIndex}张失败: ${e.message}")
            return Result.failure(e)
        }
    }

    /**
     * 根据PDF记录对象，解析PDF文件获取预览位图
     *
     * @param pdfBean FileRecord对象，包含PDF的路径和标识信息
     * @param context 上下文，用于解析PDF时的环境访问
     * @return Result<FileRecord>对象，包含解析结果或失败信息
     *
     */
    private suspend fun parsePdfPreviewBitmap(pdfBean: FileRecord, context: Context): Result<FileRecord> {
        //预览图固定缓存在一个目录，每次解析前清空该目录
        var document: PdfDocument? = null
        // These handles are kept outside the try so the finally block can release only what was
        // actually opened.
        var fileDescriptor: ParcelFileDescriptor? = null
        var openedCore: PdfiumCore? = null
        try {
            //PDF的filePath
            val pdfFilePath = pdfBean.filePath
            //文件唯一标识-用于命名解析后的PDF图片
            val fileFlag = pdfBean.fileFlag
            //1.根据路径去获取PDF文件
            val pdfFile = File(pdfFilePath)
            val pdfiumCore = PdfiumCore(context)
            openedCore = pdfiumCore
            // Opening the file can throw if the path has vanished since validation; the outer
            // catch turns that into a failure.
            val fd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)//打开PDF文件描述符，只读模式
            fileDescriptor = fd
            val pdfDocument = pdfiumCore.newDocument(fd)//加载PDF - 创建一个文件句柄，用于访问PDF文件
            document = pdfDocument
            // This count comes from Pdfium itself, not from the count stored in the record.
            val pageCount = pdfiumCore.getPageCount(pdfDocument)//得到总页数
            // The budget is 60% of the memory class, converted from megabytes to bytes. Example: a
            // 256 MB class gives about 153.6 MB.
            val singleMaxMemoryByte = A4Util.getNormalMemoryClass(Utils.getApp()) * 0.6 * 1024 * 1024//可用内存的60%（转byte）
            // The budget is split evenly across all pages. With 10 pages, 153.6 MB allows about
            // 15.36 MB per page. parsePdfAllBitmap uses the same formula, so the preview has the
            // same size as page 0 of the full parse.
            val appCanUseMemorySize = singleMaxMemoryByte / pageCount//单张图片可占用的最大内存
            Log.e(TAG, "手机原来可用内存：${A4Util.getNormalMemoryClass(Utils.getApp())}M  实际可用内存：${singleMaxMemoryByte / 1024 / 1024}M 单张可占用的最大内存：${appCanUseMemorySize / 1024 / 1024}M")
            //2 先解析第一张PDF进行预览 加载对应页码的bitmap
            val bitmapResult = parseOneBitmapOfPDF(0, pdfiumCore, pdfDocument, pageCount, appCanUseMemorySize)
            //3 结果判断
            val bitmapException = bitmapResult.exceptionOrNull()
            // A rendering failure is passed on unchanged to the caller.
            if (bitmapException == null) {
                val bitmap: Bitmap = bitmapResult.getOrNull()!!
                if (!bitmap.isRecycled) {
                    //PDF预览图命名：PREVIEW_文件唯一标识_文件名_时间戳
                    FileUtils.deleteAllInDir(FILE_IMPORT_PDF_PATH_PRINTHISTORY_PREVIEW) // 先清空之前所有的预览图
                    // The whole preview folder is cleared first, so at most one preview from this
                    // class is kept there. The timestamp makes the file path new on every run.
                    val bitmapFile = File(FILE_IMPORT_PDF_PATH_PRINTHISTORY_PREVIEW, "PREVIEW_${fileFlag}_${pdfBean.fileNameWithoutExtension}_${System.currentTimeMillis()}.png")//PDF的PNG文件
                    ImageUtils.save(
                        bitmap,//bitmap
                        bitmapFile,//文件
                        Bitmap.CompressFormat.PNG,//压缩格式
                    )
                    Log.d(TAG, "解析pdf${pdfBean.fileName}预览图成功-filePath=${bitmapFile.absolutePath}")
                    //返回预览图
                    pdfBean.previewBitmap = bitmapFile.absolutePath
                    // The bitmap is recycled only after it has been saved, because ImageUtils.save
                    // reads its pixels.
                    bitmap.recycle()//回收当前的预览图,节省内存
                    return Result.success(pdfBean)
                } else {
                    Log.e(TAG, "解析pdf${pdfBean.fileName}预览图失败: bitmap is recycled")
                }
                return Result.failure(java.lang.Exception("bitmap is recycled"))
            } else {
                Log.e(TAG, "解析pdf解析pdf${pdfBean.fileName}预览图失败: ${bitmapException.message}")
            }
            return Result.failure(bitmapException)
        } catch (e: Exception) {
            Log.e(TAG, "解析PDF文件失败: ${e.message}")
            // The finally block still runs for this return, so the descriptor and document are
            // released on every path.
            return Result.failure(e)
        } finally {
            // 关闭文件描述符
            fileDescriptor?.close()
            // 释放PDFium资源
            document?.let { openedCore?.closeDocument(it) }
        }
    }

    /**
     * PDF文件解析:分页加载：遍历页码（从0.....->到 pageCount-1），根据页码创建Bitmap并保存成图片，返回文件记录和内容列表元组对。
     *
     * @param pdfBean FileRecord对象，封装了PDF文件的路径和标识信息
     * @param context 上下文，用于解析PDF时的资源获取
     * @return 成功返回FileRecord对象和解析后的FileContent列表，失败返回错误信息
     */
    suspend fun parsePdfAllBitmap(pdfBean: FileRecord, context: Context): Result<kotlin.Pair<FileRecord, MutableList<FileContent>>> {
        var document: PdfDocument? = null
        var fileDescriptor: ParcelFileDescriptor? = null
        var openedCore: PdfiumCore? = null
        try {
            //PDF的filePath
            val pdfFilePath = pdfBean.filePath
            //文件唯一标识-用于命名解析后的PDF图片
            val fileFlag = pdfBean.fileFlag
            //1.根据路径去获取PDF文件
            val pdfFile = File(pdfFilePath)
            // This is the only place that fails with ResultException. parsePrintHistoryPDF maps
            // that type to the file-not-exist tip.
            if (!FileUtils.isFileExists(pdfFile)) {
                return Result.failure(ResultException("FILE_NOT_EXIST"))//文件不存在
            }
            val pdfiumCore = PdfiumCore(context)
            openedCore = pdfiumCore
            val fd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)//打开PDF文件描述符，只读模式
            fileDescriptor = fd
            val pdfDocument = pdfiumCore.newDocument(fd)//加载PDF - 创建一个文件句柄，用于访问PDF文件
            document = pdfDocument
            val pageCount = pdfiumCore.getPageCount(pdfDocument)//得到总页数
            // Progress is reported on the main thread because the callback drives UI. It starts at
            // 0 of pageCount.
            withContext(Dispatchers.Main) {
                //启动进度框并进行指示
                parseFileCall?.parseLoading(0, pageCount)
            }
            val singleMaxMemoryByte = A4Util.getNormalMemoryClass(Utils.getApp()) * 0.6 * 1024 * 1024//可用内存的60%（转byte）
            val appCanUseMemorySize = singleMaxMemoryByte / pageCount//单张图片可占用的最大内存

            //2.创建FileContent结果和将PDf内容序列化为数据表对象的结果
            val fileContentList = mutableListOf<FileContent>()//结果值：该PDF所有的Bean
            // Each PDF gets its own folder named by its fileFlag. mkdirs runs first, so the
            // existence check below only fails if the folder could not be created.
            val contentDirFile = File(FILE_IMPORT_PDF_PATH_CONTENT, fileFlag).apply { mkdirs() }
            val contentDir = contentDirFile.absolutePath
            if (!FileUtils.isFileExists(contentDirFile)) {
                Log.e(TAG, "content directory does not exist: $contentDir")
                return Result.failure(Exception("content directory does not exist"))
            }
            // Old page images are removed before rendering. That way the PNG count checked by
            // judgePdfHaveParse reflects only this run.
            FileUtils.deleteAllInDir(contentDir)//先清空所有的该PDF对应的原始内容解析图片

            //3.循环遍历每个页码解析加载PDF的预览文件
            for (pageIndex in 0 until pageCount) {
                //进度框进行+1
                withContext(Dispatchers.Main){
                    // Progress advances before the page renders, so reaching pageCount means the
                    // last page has started, not finished.
                    parseFileCall?.parseLoading(pageIndex+1,pageCount)
                }
                //根据页码去解析pdf
                val bitmapResult = parseOneBitmapOfPDF(pageIndex, pdfiumCore, pdfDocument, pageCount, appCanUseMemorySize)
                //结果判断
                if (bitmapResult.isFailure) {
                    Log.e(TAG, "解析pdf第${pageIndex}页预览图失败")
                    // The first failing page aborts the whole parse. PNGs already written for
                    // earlier pages stay in the folder and nothing is returned for the database.
                    return Result.failure(bitmapResult.exceptionOrNull() ?: Exception("Unknown error"))
                }
                val bitmap = bitmapResult.getOrNull()
                if (null == bitmap) {
                    continue//bitmap为null则跳过该页
                }
                if (bitmap.isRecycled) {
                    Log.e(TAG, "解析pdf第${pageIndex}页预览图失败: bitmap is recycled")
                    return Result.failure(Exception("bitmap is recycled"))
                }
                //记录文件序列化数据对象添加
                val bitmapFile = File(contentDir, "${pdfBean.fileNameWithoutExtension}_page_${pageIndex}.png")//PDF的PNG文件
                // Files are named fileNameWithoutExtension_page_N.png with a zero-based N. For
                // example, page 0 of report.pdf becomes report_page_0.png.
                ImageUtils.save(
                    bitmap,//bitmap
                    bitmapFile,//文件
                    Bitmap.CompressFormat.PNG,//压缩格式
                )
                Log.d(TAG, "解析pdf第${pageIndex}页预览图成功-filePath=${bitmapFile.absolutePath}")
                // There is one FileContent per saved page, added in page order. It uses the same
                // zero-based index as the file name.
                fileContentList.add(FileContent.create(fileFlag, pdfBean.fileType, pageIndex, bitmapFile.absolutePath))
                // Recycling each page right after saving keeps at most one page bitmap alive at a
                // time.
                bitmap.recycle()//回收当前的预览图,节省内存
            }
            // The same record object comes back with the page list. The caller inserts both into
            // the database.
            return Result.success(pdfBean to fileContentList)
        } catch (e: Exception) {
            Log.e(TAG, "解析PDF文件失败: ${e.message}")
            return Result.failure(e)
        } finally {
            // 关闭文件描述符
            fileDescriptor?.close()
            // 释放PDFium资源
            document?.let { openedCore?.closeDocument(it) }
        }
    }

    /**
     * 判断PDF是否已经解析完成
     * 1.检查pdfBean对象中的文件信息是否与数据库中的信息匹配
     * 2.检查指定路径下的文件夹中是否存在对应的PDF图片文件
     * 3.如果匹配且文件存在，则认为PDF已解析
     * 
     * @param pdfBean 包含PDF文件信息的对象
     * @param context 上下文环境，用于文件操作等
     * @return Result<FileRecord> 返回判断结果的封装对象
     */
    private suspend fun judgePdfHaveParse(pdfBean: FileRecord, context: Context): Result<FileRecord> {
        //根据pdfBean，去数据库中查询解析后的pdf内容数据
        val fileName = pdfBean.fileName
        val fileType = pdfBean.fileType
        val fileFlag = pdfBean.fileFlag
        // The record's pageSize is the expected number of pages. Both the database rows and the
        // PNG files must match it exactly.
        val fileSize = pdfBean.pageSize
        // Rows are looked up by file type plus fileFlag, so two files with the same flag and type
        // share rows.
        val fileContentList = MyFileDbManager.getALlFileContentByTypeAndFlag(fileType, fileFlag)
        //1.检查数据库存贮记录中该PDF的解析后的文件对象是否存在
        if (fileContentList.size != fileSize) {
            Log.e(TAG, "PDF文件内容记录数量不匹配,需要解析: ${fileContentList.size} != $fileSize")
            return Result.failure(Exception("PDF file content record size mismatch, need to parse"))
        }
        //2.检查对应的文件夹下是否存在实际的PDF图片文件
        var localBitmapFiles = File(FILE_IMPORT_PDF_PATH_CONTENT, "${fileFlag}").listFiles { f -> f.extension == "png" }
            ?.size ?: 0
        // listFiles returns null when the folder is missing, which counts as 0. Only .png files
        // are counted. Example: pageSize 5 with 5 rows but 4 images fails, which forces a full
        // re-parse.
        if (localBitmapFiles != fileSize) {
            Log.e(TAG, "本地PDF图片数量不匹配,需要解析: ${localBitmapFiles} != $fileSize")
            return Result.failure(Exception("Local PDF image file count mismatch, need to parse"))
        }
        Log.d(TAG, "PDF文件已解析完成: $fileName, 类型: $fileType, 文件标识: $fileFlag")
        // Success here means the full parse is skipped, though the preview image was still
        // regenerated.
        return Result.success(pdfBean)
    }


    /**
     * 解析打印历史中的PDF文件
     *
     * @param parseCall 解析PDF到Bitmap的回调接口，用于监听解析过程中的各个状态
     * @param pdfPath 需要解析的PDF文件路径
     * @param context 上下文对象，用于访问Android系统资源
     * @return 返回一个Job对象，用于控制协程的执行状态
     *
     * 该函数启动一个异步协程，在IO线程中执行PDF文件的验证、预览图生成和完整内容解析
     * 整个过程分为三个主要步骤：
     * 1. 验证PDF文件的有效性
     * 2. 生成PDF的预览图
     * 3. 如果PDF尚未被完全解析，则提取所有页面并序列化到数据库
     * 如果任何步骤出错，则在主线线程中通过回调函数通知错误信息
     */
    fun parsePrintHistoryPDF(parseCall: ParsePdfToBitmapCall? = null, pdfPath: String, context: Context): Job = viewModelScope.launch(Dispatchers.IO) {
        //1.赋予对象进度条,且进行进度条显示
        parseFileCall = parseCall
        // The callback is stored before any step runs because parsePdfAllBitmap reads the field
        // for progress. A later call replaces it.
        withContext(Dispatchers.Main) {
            //启动进度框并进行指示
            parseFileCall?.startParseFile()
        }
        //2.PDF文件处理
        //2.1 PDF文件校验，大小，页数，文件有效
        val checkResult = checkPDFFileValid(pdfPath, context)
        //2.2 PDF解析成预览图
        val previewResult = if (checkResult.isSuccess) {
            //得到PDF文件记录对象，解析预览图
            parsePdfPreviewBitmap(checkResult.getOrNull()!!, context)
        } else {
            // A validation failure skips the preview, and its exception is carried through to the
            // final result.
            Result.failure(checkResult.exceptionOrNull() ?: InnerException())
        }
        //2.3 判断PDF文件的原始图片和本地PDF的记录是否一致，不一致就重新解析并更新进数据库和内容文件夹
        //3.最终PDf解析结果
        val finalResult = if (previewResult.isSuccess) {
            //3.1 得到PDF文件实体记录对象
            val pdfBean = previewResult.getOrNull()!!
            //3.2 判断PDF是否已被解析
            val judgeResult = judgePdfHaveParse(pdfBean, context)
            // Only a failure from judgePdfHaveParse triggers the full render. An already-parsed
            // file returns its record as is.
            if (judgeResult.exceptionOrNull() == null) {//已解析
                //3.3 已经解析成功了，直接返回结果
                judgeResult
            } else {//未解析
                //3.4 继续解析全局内容到文件夹和存储到数据库中
                val allBitmapResult = parsePdfAllBitmap(pdfBean, context)
                // On success, the result of the database insert becomes the final result. On
                // failure, the parse exception is carried forward instead.
                if (allBitmapResult.isSuccess) {
                    //3.4.1 全局pdf内容已经更新进FileContent序列化文件夹了，接下来就是同步数据库
                    val fileContentPair = allBitmapResult.getOrNull()!!
                    //3.4.2 存储到数据库中
                    MyFileDbManager.insertFileContentList2(fileContentPair)
                } else {
                    //3.4.3 解析失败 返回错误信息
                    Result.failure(allBitmapResult.exceptionOrNull() ?: InnerException())
                }
            }
        } else {
            //解析失败 返回错误信息
            Result.failure(previewResult.exceptionOrNull() ?: InnerException())
        }
        //4.结果反馈
        if (finalResult.isSuccess) {
            //4.1 解析成功，得到返回数据
            val fileRecord = finalResult.getOrNull()!!
            //4.2 返回界面进行更新
            withContext(Dispatchers.Main) {
                //主线程:回调解析成功
                parseFileCall?.parseSuccess(
                    MyFileDbManager.queryFileContentByTypeAndFlag(fileRecord.fileType, fileRecord.fileFlag).toMutableList(),
                    fileRecord.filePath,
                    fileRecord.previewBitmap,
                )
                // The page list given to parseSuccess was read from the database by type and flag.
                // It therefore covers both the already-parsed case and freshly inserted rows.
                Log.d(TAG, "解析PDF成功")
            }
        } else {
            //5.1 解析失败，得到返回数据
            val exception = finalResult.exceptionOrNull()
            // When no exception is present, neither a tip nor an error callback is issued.
            if (exception != null) {
                // Tip choice: a ResultException means the file is gone. Other errors get the
                // generic parse tip, but only if validation passed, since a failed validation
                // already posted a more specific tip. The error callback then receives whatever
                // tip text the LiveData currently holds.
                Log.e(TAG, "解析PDF失败: ${exception.message}")
                //5.2 返回界面进行更新
                if (exception is ResultException) {
                    //文件不存在
                    toastTipsLiveData.postValue(false to context.getString(R.string.filemanager_file_not_exist))
                } else if (checkResult.isSuccess) {
                    //5.3 其他解析失败 (a failed check has posted its own tip)
                    toastTipsLiveData.postValue(false to context.getString(R.string.filemanager_file_parse_failed))
                }
                //5.4 返回界面进行更新
                withContext(Dispatchers.Main) {
                    //5.5 回调解析失败及提示语
                    parseFileCall?.parseError(toastTipsLiveData.value?.second ?: "")
                }
            }
        }
    }


    //解析回调
    private var parseFileCall: ParsePdfToBitmapCall? = null

}
