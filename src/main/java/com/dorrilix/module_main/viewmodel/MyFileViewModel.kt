/*
 * Imports a user-picked file from an Intent and handles PDFs and images. For PDFs,
 * analysisIntentFile and analysisIntentFile2 run getSelectFileUri, then checkPDFFileValid, then
 * parsePdfPreviewBitmap, then insert into MyFileDbManager; each stage returns a Result, and a
 * failure skips every later stage. checkPDFFileValid copies the file locally and renames it.
 * parsePdfPreviewBitmap renders page 0 to a PNG preview. For images, checkImageFileValid filters
 * by MIME type and copyImageAndCompress copies, renames and compresses with Luban. Failures are
 * reported to the UI through toastTipsLiveData as (false, message) pairs.
 */
package com.dorrilix.module_main.viewmodel

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.ext.InnerException
import com.dorrilix.framework.ext.toTwoDecimalsWithDownModel
import com.dorrilix.framework.utils.A4Util
import com.dorrilix.framework.utils.A4Util.getFileChecksum2
import com.dorrilix.framework.utils.getPdfPageCount
import com.dorrilix.lib_base_res.R
import com.dorrilix.module_main.bean.FileRecord
import com.dorrilix.module_main.bean.MyFileFrom
import com.dorrilix.module_main.bean.MyFileType
import com.dorrilix.module_main.file_manager.FILE_IMPORT_IMAGE_PATH
import com.dorrilix.module_main.file_manager.FILE_IMPORT_PDF_PATH
import com.dorrilix.module_main.file_manager.FILE_IMPORT_PDF_PATH_PREVIEW
import com.dorrilix.module_main.file_manager.MyFileDbManager
import java.io.File
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class MyFileViewModel : BaseViewModel() {
    val TAG = "文件管理::"


    /**
     * Every post in this class uses false as the first value. postValue is used because most posts
     * happen on the IO dispatcher.
     */
    val toastTipsLiveData = MutableLiveData<Pair<Boolean, String>>()

    //  解析一页PDF为bitmap
    private suspend fun parseOneBitmapOfPDF(
        pageIndex: Int,
        pdfiumCore: PdfiumCore,
        pdfDocument: PdfDocument,
        pageCount: Int,
        singleMaxMemoryByte: Double
    ):   Result<Bitmap> {
        // Opens the page, picks a scale from the document's page count, and shrinks it further if
        // the page would exceed singleMaxMemoryByte. It returns the rendered bitmap, which the
        // caller must recycle.
        try {
            // 打开PDF的指定页
            pdfiumCore.openPage(pdfDocument, pageIndex)

            // 获取页面尺寸
            val width = pdfiumCore.getPageWidthPoint(pdfDocument, pageIndex)
            val height = pdfiumCore.getPageHeightPoint(pdfDocument, pageIndex)

            // 根据页数确定缩放倍数
            val multipleTime = when {
                // Branches are checked in order, so 21–30 pages fall to the else branch with a
                // 1728-wide target. Above 30 pages a fixed 3.0 is used whatever the width. For a
                // 595-point-wide page with 25 pages the factor is 1728/595 ≈ 2.90, before
                // toTwoDecimalsWithDownModel.
                pageCount <= 10 -> 2376.0 / width
                pageCount <= 20 -> 1944.0 / width
                pageCount > 30 -> 3.0
                else -> 1728.0 / width
            }.toTwoDecimalsWithDownModel()
            // Page size in points times the factor gives the bitmap size in pixels.
            var expectWidth = width * multipleTime
            var expectHeight = height * multipleTime

            //每个像素占用4个字节：
            val memoryByteA4 = expectWidth * expectHeight * 4.0

            Log.e(TAG,"解析PDF第${pageIndex}张   " +
                    "原始图占用内存：${(width * height * 4.0 / 1024.0 / 1024.0)}M  原宽：${width}" +
                    "px  原高:${height}px   --->  " +
                    "现图占用内存：${memoryByteA4 / 1024.0 / 1024.0}M   现宽:${expectWidth}px  现高:${expectHeight}px")

            // Scaling both sides by the square root of budget/area makes the new area fit the
            // budget. With a 32 MB page and an 8 MB budget the ratio is 0.25, the factor is 0.5,
            // and each side is halved.
            if (memoryByteA4 > singleMaxMemoryByte) {
                //超过单张图片最大内存限制时，按面积与内存占用的比例缩小尺寸
                val cbrt = (sqrt(singleMaxMemoryByte / 4.0 / (expectWidth * expectHeight))).toTwoDecimalsWithDownModel()
                expectWidth *= cbrt
                expectHeight *= cbrt

                Log.e("解析PDF", "已超过最大内存 提升倍数:${cbrt}  处理后：图片占用内存${
                    expectWidth * expectHeight * 4.0 / 1024.0 / 1024.0
                }M  现宽：${expectWidth}px  现高:${expectHeight}px")
            }

            // Sizes are truncated to Int. A zero or negative size makes createBitmap throw, which
            // the catch below turns into a failure.
            var bitmap = Bitmap.createBitmap(expectWidth.toInt(), expectHeight.toInt(), Bitmap.Config.ARGB_8888)
            // Draws the page into the whole bitmap from its top-left corner, at the bitmap's full
            // size.
            pdfiumCore.renderPageBitmap(
                pdfDocument,
                bitmap,
                pageIndex,
                0,
                0,
                expectWidth.toInt(),
                expectHeight.toInt(),
                true
            )

            return Result.success(bitmap)
        } catch (e: Exception) {
            // Any Exception from opening, sizing or rendering the page comes back as a failure
            // rather than being thrown.
            Log.e(TAG, "解析PDF第${pageIndex}张失败: ${e.message}")
            return Result.failure(e)
        }

    }

    /**
     * Renders only the first page of the copied PDF and saves it as a PNG under
     * FILE_IMPORT_PDF_PATH_PREVIEW. It stores that path in the same FileRecord and returns it.
     */
    private suspend fun parsePdfPreviewBitmap(
        pdfBean: FileRecord,
        context: Context
    ): Result<FileRecord> {
        // Nullable holders let the finally block close whatever was opened before a failure.
        var pdfiumCore: PdfiumCore? = null
        var pdfDocument: PdfDocument? = null
        var pfd: ParcelFileDescriptor? = null
        try {
            val filePdf = File(pdfBean.filePath)
            val fileMD5 = pdfBean.fileFlag

            pdfiumCore = PdfiumCore(context)
            // 使用ParcelFileDescriptor加载PDF文件
            pfd = ParcelFileDescriptor.open(filePdf, ParcelFileDescriptor.MODE_READ_ONLY)
            pdfDocument = pdfiumCore.newDocument(pfd)

            // 获取页数
            val pageCount = pdfiumCore.getPageCount(pdfDocument)

            //  先预设占用内存为大小可用内存的百分之60
            val totalMemory =
                A4Util.getNormalMemoryClass(Utils.getApp()) * 0.6 * 1024.0 * 1024.0

            //总内存分别给 可解析的PDF页面数
            val singleMaxMemoryByte = totalMemory / pageCount

            // Budget above is 60% of getNormalMemoryClass in MB, converted to bytes and split by
            // page count. With a class of 256 and 10 pages that is 153.6 MB / 10 = 15.36 MB per
            // page, even though only page 0 is rendered. memory here is the raw class and is read
            // only for the log line below.
            val  memory = A4Util.getNormalMemoryClass(Utils.getApp())

            Log.e(TAG,"手机原来可用内存：${memory}M  实际可用内存：${totalMemory / 1024.0 / 1024.0}M 单张可占用的最大内存：${singleMaxMemoryByte / 1024.0 / 1024.0}M")

            // pdfDocument is non-null here because newDocument returned without throwing.
            val parseOneBitmapOfPDF = parseOneBitmapOfPDF(
                pageIndex = 0, pdfiumCore = pdfiumCore, pdfDocument = pdfDocument!!, pageCount = pageCount,
                singleMaxMemoryByte = singleMaxMemoryByte
            )
            // A render failure is passed on unchanged, and no toast is posted on that path.
            val e = parseOneBitmapOfPDF.exceptionOrNull()
            if (null == e) {
                val bitmap = parseOneBitmapOfPDF.getOrThrow()
                if (bitmap.isRecycled) {
                    Log.e(TAG, "解析pdf${pdfBean.fileName}预览图失败: bitmap is recycled")
                    toastTipsLiveData.postValue(false to "parse pdf file failed")
                    return Result.failure(Exception("bitmap is recycled"))
                }

                // The name combines fileFlag, the base name and a timestamp, so repeated imports
                // of the same file get distinct preview files.
                val savePreviewImageFile = File(
                    FILE_IMPORT_PDF_PATH_PREVIEW,
                    "PREVIEW_${fileMD5}_${pdfBean.fileNameWithoutExtension}_${System.currentTimeMillis()}.png"
                )
                // On a failed save the bitmap is recycled before returning, just as on success.
                if (!ImageUtils.save(
                    bitmap,
                    savePreviewImageFile, Bitmap.CompressFormat.PNG
                )) {
                    Log.e(TAG, "解析pdf${pdfBean.fileName}预览图保存失败")
                    bitmap.recycle()
                    toastTipsLiveData.postValue(false to "parse pdf file failed")
                    return Result.failure(Exception("save preview image failed"))
                }

                Log.d(
                    TAG,
                    "解析pdf${pdfBean.fileName}预览图成功-filePath=${savePreviewImageFile.absolutePath}"
                )

                // previewBitmap holds the saved PNG's path, not a Bitmap object.
                pdfBean.previewBitmap = (savePreviewImageFile.absolutePath)
                bitmap.recycle() // 释放内存

                return Result.success(pdfBean)
            } else {
                Log.e(TAG, "解析pdf解析pdf${pdfBean.fileName}预览图失败: ${e.message}")
                return Result.failure(e)
            }
        } catch (e: Exception) {
            Log.e(TAG, "解析PDF文件失败: ${e.message}")
            toastTipsLiveData.postValue(false to "parse pdf file failed")
            return Result.failure(e)
        } finally {
            // 关闭PDF文档
            pfd?.close()
            // The finally block runs on every return, including the early failure returns. It
            // closes the descriptor and then the Pdfium document.
            pdfDocument?.let { pdfiumCore?.closeDocument(it) }
        }
    }


    /**
     * Checks run in order: MIME type, size, local copy, rename, page count, then checksum. The
     * first one that fails posts a toast (except a null type) and returns a failure.
     */
    private suspend fun checkPDFFileValid(
        fileIntent: Intent,
        uri: Uri,
        context: Context
    ): Result<FileRecord> {
        val selectFileInfo = DocumentFile.fromSingleUri(context, uri)
        // The Intent's own type wins over the type DocumentFile reports for the Uri.
        val type = if(fileIntent.type != null) fileIntent.type else selectFileInfo?.type
        if (type == null) {
            return Result.failure(Exception("type is null"))
        }
        Log.d(TAG, "获取到文件类型: $type")
        // Only the exact string application/pdf passes.
        if (type != "application/pdf") {
            Log.e(TAG, "文件类型不正确: $type")
            toastTipsLiveData.postValue(false to context.getString(R.string.module_file_only_support_pdf))
            return Result.failure(Exception("文件类型不正确: $type"))
        }

        //  限制大小，只支持20兆内的文件
        val fileSize = selectFileInfo?.length() ?: 0L
        // The limit is 20 × 1,048,576 = 20,971,520 bytes. An unknown length counts as 0 and
        // passes.
        if (fileSize > 20 * 1048576) {
            toastTipsLiveData.postValue(false to context.getString(R.string.file_size_max))
            Log.e(TAG, "文件大小超过限制: $fileSize")
            return Result.failure(Exception("文件大小超过限制: $fileSize"))
        }


        //  复制文件到本地
        val filePath = A4Util.getFilePathForN(uri, context, type, FILE_IMPORT_PDF_PATH)
        // getFilePathForN copies the Uri's content into FILE_IMPORT_PDF_PATH, and a null path
        // means the copy step failed.
        if (filePath == null) {
            Log.e(TAG, "复制获取文件路径失败")
            toastTipsLiveData.postValue(false to "can not get file path")
            return Result.failure(Exception("获取文件路径失败"))
        }
        Log.d(TAG, "获取文件路径成功: $filePath")

        val inputFile = File(filePath)
        if (!FileUtils.isFileExists(inputFile)) {
            Log.e(TAG, "获取文件路径失败: $filePath")
            toastTipsLiveData.postValue(false to "can not get file path")
            return Result.failure(Exception("获取文件路径失败: $filePath"))
        }

        // 重命名文件：在文件名后追加时间戳
        val inputName = inputFile.name
        val baseName = inputName.substringBeforeLast('.')
        val extension = inputName.substringAfterLast('.', "")
        // "report.pdf" becomes "report-<millis>.pdf". A name with no dot keeps its whole name and
        // gets an empty extension, ending in "-<millis>.".
        val outputFileName = "$baseName-${System.currentTimeMillis()}.$extension"

        val outputFile = File(inputFile.parent, outputFileName)
        // The rename stays in the same directory. On success only outputFile exists, and inputFile
        // is used afterwards just for its name.
        val isRenameSuccess = inputFile.renameTo(outputFile)

        if (!isRenameSuccess) {
            Log.e(TAG, "文件重命名失败: $outputFile")
            toastTipsLiveData.postValue(false to "file rename failed")
            return Result.failure(Exception("文件重命名失败: $outputFile"))
        }

        Log.d(TAG, "文件重命名成功: $outputFile")

        //  检查文件页数：不能超过100页
        var pageCountResult = getPdfPageCount(outputFile)
        // A failed page-count read becomes 0 and is rejected by the same check as more than 100
        // pages, showing the page-limit message.
        val count = pageCountResult.getOrNull() ?: 0
        Log.d(TAG, "PDF页数: $count-PDF的名字-${FileUtils.getFileNameNoExtension(outputFile)}")
        if (count <= 0 || count > 100) {
            toastTipsLiveData.postValue(false to context.getString(R.string.pdf_page_size_max))
            Log.e(TAG, "文件页数超过100页:PDF页数 $outputFile -> $count")
            return Result.failure(Exception("文件页数超过100页"))
        }


        try {
            //  获知文件唯一标识
            val fileMD5 = getFileChecksum2(outputFile)
            Log.d(TAG, "获取文件唯一标识成功: $fileMD5")
            // The record gets the copied name, the timestamped name, the size, the checksum, the
            // absolute path, the page count and FROM_FILE as the source.
            return Result.success(
                FileRecord.createPDF(
                    inputFile.name,
                    outputFile.name,
                    outputFile.length(),
                    fileMD5,
                    outputFile.absolutePath,
                    count,
                    MyFileFrom.FROM_FILE
                )
            )
        } catch (e: Exception) {
            toastTipsLiveData.postValue(false to "file rename failed")
            Log.e(TAG, "获取文件唯一标识失败: $outputFile")
            return Result.failure(Exception("获取文件唯一标识失败: $outputFile"))
        }

    }

    /**
     * The Uri is looked for in order: Intent.data, then EXTRA_STREAM, then the first ClipData
     * item. This method is not suspending and can run on any thread.
     */
    fun getSelectFileUri(fileIntent: Intent): Result<Uri> {
        //  获取文件的URI
        var uri = fileIntent.data
        if (uri == null) {
            // 尝试从EXTRA字段获取
            uri = fileIntent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        }
        // Only item 0 is used when several files were shared.
        if (uri == null && fileIntent.clipData != null) {
            // 对于多文件情况，尝试获取第一个选中的文件
            uri = fileIntent.clipData?.getItemAt(0)?.uri

        }
        if (uri != null) {
            Log.i(TAG, "获取到文件Uri: $uri")
            return Result.success(uri)
        } else {
            Log.e(TAG, "未获取到文件Uri")
            toastTipsLiveData.postValue(false to "can not get file uri")
            return Result.failure(Exception("未获取到文件Uri"))
        }
    }

    /**
     * 解析intent中的文件信息
     * @param fileIntent Intent
     * @param context Context
     * @param fileImportEvent MutableLiveData<FileRecord> 导入成功后发送解析出的文件记录
     * @param call Function0<Unit> 执行完成回调
     */
    suspend fun analysisIntentFile(
        fileIntent: Intent,
        context: Context,
        fileImportEvent: MutableLiveData<FileRecord> ,
        call: () -> Unit
    ) {
        // The whole pipeline runs on IO, and the loading dialog and callback calls hop to Main.
        withContext(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val uriResult = getSelectFileUri(fileIntent)
            // Each stage runs only if the previous one succeeded, otherwise its exception is
            // forwarded. InnerException covers a failure that carries no exception.
            val checkResult = if (uriResult.isSuccess) {
                checkPDFFileValid(fileIntent, uriResult.getOrThrow(), context)
            } else {
                Result.failure(uriResult.exceptionOrNull() ?: InnerException())
            }
            val fileRecordMsg = if (checkResult.isSuccess) {
                parsePdfPreviewBitmap(checkResult.getOrThrow(), context)
            } else {
                Result.failure(checkResult.exceptionOrNull() ?: InnerException())
            }
            val exception = fileRecordMsg.exceptionOrNull()
            // call is invoked on failure too, so the caller always gets completion after
            // hideLoading.
            if (null != exception) {
                withContext(Dispatchers.Main) {
                    hideLoading()
                    call()
                }
                return@withContext
            }

            val successData = fileRecordMsg.getOrThrow()

            // The record is inserted only after the preview was saved, so stored PDF records carry
            // a previewBitmap path.
            MyFileDbManager.insertMyFileRecord(successData)

            withContext(Dispatchers.Main) {
                Log.d(TAG, "导入文件数据=$successData")
                // The imported record is handed to the caller through fileImportEvent before
                // loading is hidden.
                fileImportEvent.postValue(successData)

                hideLoading()
                call()
            }
        }
    }

    /**
     * Same pipeline as analysisIntentFile but without an event. The caller learns only that it
     * finished, not whether it succeeded.
     */
    suspend fun analysisIntentFile2(
        fileIntent: Intent,
        context: Context, call: () -> Unit
    ) {
        withContext(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val uriResult = getSelectFileUri(fileIntent)
            val checkResult = if (uriResult.isSuccess) {
                checkPDFFileValid(fileIntent, uriResult.getOrThrow(), context)
            } else {
                Result.failure(uriResult.exceptionOrNull() ?: InnerException())
            }
            val fileRecordMsg = if (checkResult.isSuccess) {
                parsePdfPreviewBitmap(checkResult.getOrThrow(), context)
            } else {
                Result.failure(checkResult.exceptionOrNull() ?: InnerException())
            }
            val exception = fileRecordMsg.exceptionOrNull()
            if (null != exception) {
                withContext(Dispatchers.Main) {
                    hideLoading()
                    call()
                }
                return@withContext
            }

            val successData = fileRecordMsg.getOrThrow()

            MyFileDbManager.insertMyFileRecord(successData)

            withContext(Dispatchers.Main) {
                Log.d(TAG, "导入文件数据=$successData")

                hideLoading()
                call()
            }
        }
    }

    /**
     * Accepts only the listed image MIME types, using the same Intent-first type lookup as the PDF
     * path. It returns the inputs unchanged for copyImageAndCompress and posts no toast on
     * rejection.
     */
    suspend fun  checkImageFileValid(
        fileIntent: Intent,
        uri: Uri,
        context: Context
    ): Result<Triple<Intent,Uri,String>> {
        val selectFileInfo = DocumentFile.fromSingleUri(context, uri)
        val type = if(fileIntent.type != null) fileIntent.type else selectFileInfo?.type
        if (type == null) {
            return Result.failure(Exception("type is null"))
        }
        Log.d(TAG, "获取到文件类型: $type")
        val filterType = when (type) {
            "image/png" -> MyFileType.IMAGE
            "image/jpg" -> MyFileType.IMAGE
            "image/jpeg" -> MyFileType.IMAGE
            "image/webp" -> MyFileType.IMAGE
            "image/*" -> MyFileType.IMAGE
            else -> null
        }
        // filterType is either IMAGE or null, so this succeeds exactly for the listed types.
        if (filterType != null && filterType == MyFileType.IMAGE) {
            return Result.success(Triple(fileIntent,uri,type))
        }
        return Result.failure(Exception("不是图片文件"))
    }

    /**
     * Copies the image into FILE_IMPORT_IMAGE_PATH and renames it as in checkPDFFileValid. It then
     * hands it to Luban and reports the outcome only through onResult.
     */
    suspend fun copyImageAndCompress(uri: Uri, type: String, context: Context, onResult: (Result<String>) -> Unit) {
        val filePath = A4Util.getFilePathForN(uri, context, type, FILE_IMPORT_IMAGE_PATH)
        if (filePath == null) {
            Log.e(TAG, "复制获取文件路径失败")
            toastTipsLiveData.postValue(false to "can not get file path")
            onResult(Result.failure(Exception("获取文件路径失败")))
            return
        }
        Log.d(TAG, "获取文件路径成功: $filePath")

        val inputFile = File(filePath)
        if (!FileUtils.isFileExists(inputFile)) {
            Log.e(TAG, "获取文件路径失败: $filePath")
            toastTipsLiveData.postValue(false to "can not get file path")
            onResult(Result.failure(Exception("获取文件路径失败")))
            return
        }

        val inputName = inputFile.name
        val baseName = inputName.substringBeforeLast('.')
        val extension = inputName.substringAfterLast('.', "")
        val outputFileName = "$baseName-${System.currentTimeMillis()}.$extension"

        val outputFile = File(inputFile.parent, outputFileName)
        val isRenameSuccess = inputFile.renameTo(outputFile)

        if (!isRenameSuccess) {
            Log.e(TAG, "文件重命名失败: $outputFile")
            toastTipsLiveData.postValue(false to "file rename failed")
            onResult(Result.failure(Exception("文件重命名失败")))
            return
        }
        Log.d(TAG, "文件重命名成功: $outputFile")

        // Luban runs asynchronously after launch, so onResult may fire after this function has
        // returned. ignoreBy(2000) sets the size threshold in KB below which Luban keeps the file
        // as is.
        Luban.with(context)
            .load(outputFile)
            .ignoreBy(2000)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(index: Int, compressFile: File?) {
                    Log.d(TAG, "图片压缩成功: ${compressFile?.absolutePath}")
                    // A null compressFile is still reported as success, with an empty path.
                    onResult(Result.success(compressFile?.absolutePath ?: ""))
                }

                override fun onError(index: Int, e: Throwable?) {
                    Log.e(TAG, "图片压缩失败: ${e?.message}")
                    // The original Throwable is dropped, and the caller only gets a generic
                    // failure.
                    onResult(Result.failure(Exception("图片压缩失败")))
                }
            })
            .launch()
    }


}
