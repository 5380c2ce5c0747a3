/*
 * Renders each page of a local PDF into an image file inside a folder named after the PDF and the
 * size limit, and reports progress to a listener on the main thread. convertPdfToImages first asks
 * getImageFiles and isParseDirectoryValid whether that folder already holds one valid page file
 * per PDF page, and returns those files if so. Otherwise it renders the pages one after another
 * with PdfRenderer, saves each through saveBitmapToFile, and deletes the folder if any page fails.
 * getOutputDirectory and getBaseStorageDirectory build the same base path, and the clear methods
 * use it to delete one folder or all of them. loadScaledBitmap reads a saved page back into memory
 * within a size bound.
 */
package com.dorrilix.module_mine.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * PDF转图片工具类
 * 
 * ============================================================================
 * 【存储路径规范】
 * ============================================================================
 * 存储路径为：
 * {外部存储根目录}/Android/data/com.dorrilix.tattoo/files/fileDir/files/{pdf文件名}_{convertMaxDimension}/
 * 
 * 示例：
 * /storage/emulated/0/Android/data/com.dorrilix.tattoo/files/fileDir/files/my_file_2048/page_1.png
 * /storage/emulated/0/Android/data/com.dorrilix.tattoo/files/fileDir/files/my_file_1024/page_1.png
 * 
 * 文件夹命名规则：{pdf文件名（不含扩展名）}_{convertMaxDimension值}
 * 
 * ============================================================================
 * 【文件有效性判定标准】
 * ============================================================================
 * 图片文件仅当同时满足以下条件时才被视为有效：
 * 1. 文件命名符合 page_%d.png
 * 2. 文件大小 > 0
 * 3. 文件可读
 * 
 */
object PdfToImageUtils {

    /** 默认最大转换尺寸 */
    private const val DEFAULT_MAX_CONVERT_DIMENSION = 2048

    /**
     * 【固定目标包名】
     * 所有文件写入此包路径
     */
    private const val TARGET_PACKAGE_NAME = "com.dorrilix.tattoo"

    /**
     * 【固定基础子目录】
     * 路径结构：Android/data/{包名}/files/{子目录}
     */
    private const val BASE_SUB_DIR = "fileDir/files"

    /**
     * 页面图片文件名格式
     */
    private const val PAGE_FILE_FORMAT = "page_%d.png"

    /** 主线程Handler，用于回调UI */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * PDF转图片结果回调
     */
    interface OnConvertListener {
        // Runs on the main thread. totalPages is 0 when the file is missing, is not named .pdf, or
        // storage is not mounted, and onComplete(false) then follows.
        fun onStart(totalPages: Int)
        // Posted after each page finishes, whether or not it was saved. progress is currentPage *
        // 100 / totalPages truncated, so page 3 of 8 reports 37. A cached result gets a single
        // call with 100.
        fun onProgress(currentPage: Int, totalPages: Int, progress: Int)
        // completeOnce ensures this is delivered at most once per call. On success the list holds
        // one file per page in page order; on failure it is empty.
        fun onComplete(success: Boolean, imageFiles: List<File>)
    }


    /**
     * 将PDF转换为图片
     * 
     * 转换逻辑：
     * 1. PDF文件不存在、后缀不是 .pdf 或外部存储不可写时，直接回调失败
     * 2. 输出目录中已存在全部页面的有效图片 → 不重复解析，直接返回已有结果
     * 3. 否则打开 PDF，创建输出目录（无法创建则回调失败）
     * 4. 使用单个线程逐页渲染并保存图片
     * 5. 任一页失败 → 清除该尺寸的缓存目录并回调失败；全部成功 → 返回按页排列的图片文件列表
     * 
     * 存储路径规范：{外部存储根目录}/Android/data/{包名}/files/fileDir/files/{pdf文件名}_{convertMaxDimension}/
     * 
     * 图片说明：
     * - 页面最大边超过 convertMaxDimension 时按比例缩小，否则保持原始尺寸，不放大
     * - 像素总数超过 2048x2048 时保存为 JPEG，否则保存为 PNG
     * 
     * @param context 上下文
     * @param pdfFilePath PDF文件路径
     * @param listener 转换回调
     * @param quality 图片质量（默认90，仅对JPEG生效）
     * @param convertMaxDimension 最大转换尺寸（默认2048）
     *                           不同尺寸存储在不同文件夹中，互不干扰
     */
    suspend fun convertPdfToImages(
        context: Context,
        pdfFilePath: String,
        listener: OnConvertListener,
        quality: Int = 90,
        convertMaxDimension: Int = DEFAULT_MAX_CONVERT_DIMENSION
    ) = withContext(Dispatchers.IO) {
        // Read and written only on the coroutine's thread, because completeOnce is never called
        // from the executor's worker, so no locking is needed.
        var isCallbackCompleted = false

        // 保证完成回调只触发一次
        fun completeOnce(success: Boolean, files: List<File> = emptyList()) {
            if (!isCallbackCompleted) {
                isCallbackCompleted = true
                // Posting to the main looper means onComplete may run after this suspend function
                // has already returned.
                mainHandler.post {
                    listener.onComplete(success, files)
                }
            }
        }

        try {
            val pdfFile = File(pdfFilePath)
            // Each of the three checks below posts onStart(0) before reporting failure, so
            // listeners always see a start event.
            if (!pdfFile.exists() || !pdfFile.isFile) {
                mainHandler.post { listener.onStart(0) }
                completeOnce(false)
                return@withContext
            }

            if (!pdfFile.name.endsWith(".pdf", ignoreCase = true)) {
                mainHandler.post { listener.onStart(0) }
                completeOnce(false)
                return@withContext
            }

            // Checked before any folder under external storage is read or created.
            if (!isExternalStorageWritable()) {
                mainHandler.post { listener.onStart(0) }
                completeOnce(false)
                return@withContext
            }

            // ========== 阶段1：判断解析结果是否已存在 ==========
            val existingFiles = getImageFiles(context, pdfFilePath, convertMaxDimension)

            // A set with one valid page file per PDF page counts as a finished result, so the PDF
            // is not rendered again for this size.
            if (existingFiles.isNotEmpty() && isParseDirectoryValid(context, pdfFilePath, convertMaxDimension)) {
                // The page count is read again only to report it. If the PDF cannot be opened now,
                // the cached file count is reported instead, and the cached files are still
                // returned.
                var totalPages = 0
                try {
                    ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY).use { fileDescriptor ->
                        PdfRenderer(fileDescriptor).use { renderer ->
                            totalPages = renderer.pageCount
                        }
                    }
                } catch (e: Exception) {
                    totalPages = existingFiles.size
                }

                // onStart and a full onProgress go in one message, so they arrive in that order
                // and before onComplete.
                mainHandler.post {
                    listener.onStart(totalPages)
                    listener.onProgress(totalPages, totalPages, 100)
                }
                completeOnce(true, existingFiles)
                return@withContext
            }

            // ========== 阶段2：打开原始 PDF 并逐页解析 ==========
            var pfd: ParcelFileDescriptor? = null
            // Declared outside the try so that the finally block can close both, even when a later
            // step throws.
            var pdfRenderer: PdfRenderer? = null

            try {
                pfd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
                pdfRenderer = PdfRenderer(pfd)

                val totalPages = pdfRenderer.pageCount
                // Slots are indexed by page, so the result stays in page order however the files
                // are filled in.
                val imageFiles = MutableList<File?>(totalPages) { null }
                val isConverted = BooleanArray(totalPages) { false }
                // Atomic because the worker increments it while the value it returns is captured
                // for the posted progress message.
                val processedCount = AtomicInteger(0)

                mainHandler.post { listener.onStart(totalPages) }

                // ========== 阶段3：获取输出目录 ==========
                val outputDir = getOutputDirectory(context, pdfFile, convertMaxDimension)
                // mkdirs also creates any missing parent folders under Android/data. If the folder
                // already exists, saveBitmapToFile replaces its old page files one at a time.
                if (!outputDir.exists() && !outputDir.mkdirs()) {
                    completeOnce(false)
                    return@withContext
                }

                // For any positive page count minOf yields one thread, so pages render strictly in
                // sequence. This matters because every task shares one PdfRenderer, and
                // PdfRenderer allows only one open page at a time.
                val executor = Executors.newFixedThreadPool(minOf(totalPages, 1))
                // One count per page. Every task counts down in its finally block, so the await
                // below returns only after each page has either been saved or failed.
                val latch = CountDownLatch(totalPages)

                for (index in 0 until totalPages) {
                    executor.execute {
                        var bitmap: Bitmap? = null
                        var openedPage: PdfRenderer.Page? = null
                        try {
                            // The page is also held in openedPage so that the finally block closes
                            // it if rendering or saving throws before the explicit close.
                            val page = pdfRenderer!!.openPage(index)
                            openedPage = page

                            // 计算输出尺寸
                            val (outputWidth, outputHeight) = calculateScaledDimensions(
                                originalWidth = page.width,
                                originalHeight = page.height,
                                maxDimension = convertMaxDimension
                            )

                            // Example: a 4096 x 3072 page with convertMaxDimension 2048 gets scale
                            // 0.5 and a 2048 x 1536 bitmap. A page already within the limit keeps
                            // its own size.
                            bitmap = Bitmap.createBitmap(
                                outputWidth,
                                outputHeight,
                                Bitmap.Config.ARGB_8888
                            )
                            // Pages saved as JPEG get a white background, since JPEG has no alpha.
                            if (outputWidth * outputHeight > 4194304) bitmap!!.eraseColor(Color.WHITE)

                            // 将页面缩放到输出尺寸
                            val matrix = Matrix().apply {
                                // Separate x and y factors map the page exactly onto the bitmap,
                                // even when truncation in calculateScaledDimensions makes the two
                                // ratios differ slightly.
                                postScale(
                                    outputWidth.toFloat() / page.width,
                                    outputHeight.toFloat() / page.height
                                )
                            }

                            // With a null clip the whole page is drawn through the matrix into the
                            // bitmap.
                            page.render(bitmap!!, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                            // 保存为图片文件
                            val fileName = String.format(PAGE_FILE_FORMAT, index + 1)
                            // File page numbers start at 1, so index 0 becomes page_1.png. The
                            // name keeps the .png suffix whichever format saveBitmapToFile picks.
                            val outputFile = File(outputDir, fileName)
                            val isSaved = saveBitmapToFile(bitmap!!, outputFile, quality)

                            // A page counts as converted only if compress reported success and a
                            // non-empty file is on disk. Otherwise isConverted stays false and the
                            // whole run fails.
                            if (isSaved && outputFile.exists() && outputFile.length() > 0) {
                                synchronized(imageFiles) {
                                    imageFiles[index] = outputFile
                                }
                                // This plain array write from the worker is visible to the waiting
                                // thread, because countDown happens-before the matching await
                                // returns.
                                isConverted[index] = true
                            }

                            // Cleared before closing so that the finally block does not close the
                            // page a second time.
                            openedPage = null
                            page.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            isConverted[index] = false
                        } finally {
                            openedPage?.close()
                            // Recycled whether or not the page succeeded, since only the saved
                            // file is kept.
                            bitmap?.takeIf { !it.isRecycled }?.recycle()
                            val currentCount = processedCount.incrementAndGet()
                            // Example: the 3rd of 8 pages gives 3 / 8 * 100 = 37.5, which
                            // truncates to 37.
                            val progress = (currentCount.toFloat() / totalPages * 100).toInt()
                            mainHandler.post {
                                listener.onProgress(currentCount, totalPages, progress)
                            }
                            latch.countDown()
                        }
                    }
                }

                // Blocks this IO thread until every page task has finished.
                latch.await()
                // No more tasks are queued, so shutdown simply lets the single worker thread end.
                executor.shutdown()

                val isAllSuccess = isConverted.all { it }
                val resultFiles = if (isAllSuccess) {
                    imageFiles.filterIsInstance<File>()
                } else {
                    // Removes any partial output for this size, so the folder does not hold pages
                    // from a failed run.
                    clearPdfCacheByPath(context, pdfFilePath, convertMaxDimension)
                    emptyList()
                }

                completeOnce(isAllSuccess, resultFiles)

            } catch (e: Exception) {
                e.printStackTrace()
                // Reached when opening the PDF, reading its page count or queuing tasks throws.
                // The folder for this size is removed in the same way as a failed page.
                clearPdfCacheByPath(context, pdfFilePath, convertMaxDimension)
                completeOnce(false)
            } finally {
                // The renderer is closed before the descriptor it reads from.
                pdfRenderer?.close()
                pfd?.close()
            }

        } catch (e: Exception) {
            // Catches failures from the checks and cache lookup above. It only reports failure and
            // deletes no folder.
            e.printStackTrace()
            completeOnce(false)
        }
    }

    /**
     * 获取已转换的图片文件列表
     *
     * 扫描指定路径下的 page_*.png 文件，并按页码数字升序排列
     *
     * 【有效性校验规则】
     * - 必须是文件
     * - 每个文件大小 > 0
     * - 文件必须可读
     * - 只返回符合命名规范的文件（page_[数字].png）
     *
     * 任一条件不满足的文件会被自动跳过，不会报错。
     *
     * @param context 上下文对象
     * @param pdfFilePath PDF文件的完整路径
     * @param convertMaxDimension 最大转换尺寸，用于定位对应的文件夹
     * @return 转换后的图片文件列表（已按页码升序排列），如果不存在则返回空列表
     */
    fun getImageFiles(
        context: Context,
        pdfFilePath: String,
        convertMaxDimension: Int = DEFAULT_MAX_CONVERT_DIMENSION
    ): List<File> {
        // Every failure path returns this list empty rather than throwing.
        val result = mutableListOf<File>()

        try {
            val pdfFile = File(pdfFilePath)
            if (!pdfFile.exists() || !pdfFile.isFile) return result

            val outputDir = getOutputDirectory(context, pdfFile, convertMaxDimension)
            if (!outputDir.exists() || !outputDir.isDirectory) return result

            // Built from PAGE_FILE_FORMAT: %d becomes \d+ and the dot is escaped, giving
            // page_\d+\.png. matches requires this pattern to cover the whole file name.
            val fileNameRegex = Regex(
                PAGE_FILE_FORMAT.replace("%d", "\\d+").replace(".", "\\.")
            )

            // listFiles returns null when the folder cannot be listed, which leaves the result
            // empty.
            outputDir.listFiles()?.let { files ->
                result.addAll(
                    files.filter { file ->
                        try {
                            file.isFile && fileNameRegex.matches(file.name) && file.length() > 0 && file.canRead()
                        } catch (e: Exception) {
                            false
                        }
                    }.sortedBy { file ->
                        try {
                            // Sorting by the parsed number rather than by name puts page_2.png
                            // before page_10.png. A number too large for Int throws, falls back to
                            // Int.MAX_VALUE, and sorts that file last.
                            Regex("page_(\\d+)\\.png").find(file.name)?.groupValues?.get(1)?.toInt() ?: Int.MAX_VALUE
                        } catch (e: Exception) {
                            Int.MAX_VALUE
                        }
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * 【安全的资源加载】
     * 加载缩放后的Bitmap，防止OOM（内存溢出）
     *
     * 核心逻辑：
     * 1. inJustDecodeBounds=true 仅读宽高，不分配像素内存
     * 2. calculateInSampleSize 计算采样倍数
     * 3. 保证图片不超过 targetMaxWidth x targetMaxHeight
     *
     * @param file 图片文件
     * @param targetMaxWidth 目标最大宽度（像素）
     * @param targetMaxHeight 目标最大高度（像素）
     * @return 缩放后的Bitmap，失败返回 null
     */
    fun loadScaledBitmap(
        file: File,
        targetMaxWidth: Int,
        targetMaxHeight: Int
    ): Bitmap? {
        // Decodes in at most two passes plus an optional resize. Any exception yields null, and so
        // does a file the decoder cannot read.
        return try {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }

            // With inJustDecodeBounds this call returns no bitmap and only fills outWidth and
            // outHeight.
            BitmapFactory.decodeFile(file.absolutePath, options)

            // 当文件分辨率 <= 请求分辨率时，直接使用原始分辨率解码
            if (options.outWidth <= targetMaxWidth && options.outHeight <= targetMaxHeight) {
                options.apply {
                    inJustDecodeBounds = false
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                    inDither = true
                    inPremultiplied = true
                }
                return BitmapFactory.decodeFile(file.absolutePath, options)
            }

            // 计算采样倍数（2的整数次幂）
            options.inSampleSize = calculateInSampleSize(
                options.outWidth,
                options.outHeight,
                targetMaxWidth,
                targetMaxHeight
            )

            // 切换到真实解码模式
            options.apply {
                inJustDecodeBounds = false
                inPreferredConfig = Bitmap.Config.ARGB_8888
                inDither = true
                inPremultiplied = true
            }

            // Example: a 4000 x 3000 file with a 1000 x 1000 target gets inSampleSize 2 and
            // decodes to about 2000 x 1500. That is still too large, so the step below scales it
            // by 0.5 to 1000 x 750.
            var bitmap = BitmapFactory.decodeFile(file.absolutePath, options)

            // 强制二次缩放，确保不超过目标值
            if (bitmap != null && (bitmap.width > targetMaxWidth || bitmap.height > targetMaxHeight)) {
                // Taking the smaller ratio keeps the aspect ratio and brings the tighter side down
                // to its limit.
                val scale = minOf(
                    targetMaxWidth.toFloat() / bitmap.width,
                    targetMaxHeight.toFloat() / bitmap.height
                )
                val newWidth = (bitmap.width * scale).toInt()
                val newHeight = (bitmap.height * scale).toInt()

                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
                // Here at least one side shrinks, so createScaledBitmap returned a new bitmap and
                // the intermediate one can be recycled at once.
                bitmap.recycle()
                bitmap = scaledBitmap
            }

            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 计算输出尺寸
     *
     * 缩放规则：
     * - 原始尺寸 <= maxDimension：不放大，保持原始尺寸
     * - 原始尺寸 > maxDimension：按比例缩放至最大边 = maxDimension
     *
     * @param originalWidth 页面原始宽度
     * @param originalHeight 页面原始高度
     * @param maxDimension 最大输出尺寸（像素）：长边不超过此值
     * @return Pair<输出宽度, 输出高度>
     */
    private fun calculateScaledDimensions(
        originalWidth: Int,
        originalHeight: Int,
        maxDimension: Int
    ): Pair<Int, Int> {
        // Example at maxDimension 2048: a 1000 x 3000 page gets scale min(2.048, 0.683) = 0.683,
        // giving about 682 x 2048. toInt truncates, so a side can land one pixel below the exact
        // value.
        return if (originalWidth <= maxDimension && originalHeight <= maxDimension) {
            // 原始尺寸已在范围内，保持原始尺寸
            originalWidth to originalHeight
        } else {
            // 需要缩放：按最大边缩放，保持长宽比
            val scale = minOf(
                maxDimension.toFloat() / originalWidth,
                maxDimension.toFloat() / originalHeight
            )
            ((originalWidth * scale).toInt()) to ((originalHeight * scale).toInt())
        }
    }

    /**
     * 【算法辅助】计算采样倍数
     * 找到最大的2的整数次幂，使采样后的宽高仍不小于目标宽高
     */
    private fun calculateInSampleSize(
        originalWidth: Int,
        originalHeight: Int,
        targetWidth: Int,
        targetHeight: Int
    ): Int {
        // Example: 4000 x 3000 toward 1000 x 1000 halves to 2000 x 1500. Size 1 passes (1500 >=
        // 1000 and 2000 >= 1000) and doubles to 2; then 1500 / 2 = 750 fails, so 2 is returned.
        // The result stays 1 when the original already fits.
        var inSampleSize = 1
        if (originalWidth > targetWidth || originalHeight > targetHeight) {
            val halfHeight = originalHeight / 2
            val halfWidth = originalWidth / 2
            while (halfHeight / inSampleSize >= targetHeight &&
                halfWidth / inSampleSize >= targetWidth
            ) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * 【完整性验证】检查PDF是否已被正常解析过
     *
     * 验证规则（必须全部满足）：
     * 1. PDF 文件存在
     * 2. 转换目录存在：对应的输出目录必须存在
     * 3. PDF 总页数 == 有效图片数量
     *
     * @param context 上下文对象
     * @param pdfFilePath PDF文件的完整路径
     * @param convertMaxDimension 最大转换尺寸，用于定位对应的文件夹
     * @return true 表示解析结果有效可用，false 表示需要重新解析
     */
    fun isParseDirectoryValid(
        context: Context,
        pdfFilePath: String,
        convertMaxDimension: Int = DEFAULT_MAX_CONVERT_DIMENSION
    ): Boolean {
        // Any exception, including a PDF that PdfRenderer cannot open, returns false, and
        // convertPdfToImages then renders the PDF again.
        return try {
            // 1. 验证PDF文件存在
            val pdfFile = File(pdfFilePath)
            if (!pdfFile.exists() || !pdfFile.isFile) {
                return false
            }

            // 2. 验证转换目录存在
            val outputDir = getOutputDirectory(context, pdfFile, convertMaxDimension)
            if (!outputDir.exists() || !outputDir.isDirectory) {
                return false
            }

            // 3. 【核心判定】PDF总页数 == 图片数量
            var totalPages = 0
            // The PDF is opened only to read its page count. use closes the renderer and the
            // descriptor even if reading throws.
            ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY).use { pfd ->
                PdfRenderer(pfd).use { renderer ->
                    totalPages = renderer.pageCount
                }
            }
            val imageFiles = getImageFiles(context, pdfFilePath, convertMaxDimension)
            // Only the number of files that pass getImageFiles' checks is compared with the page
            // count.
            return imageFiles.size == totalPages

        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 保存Bitmap到文件，并同步到磁盘
     */
    private fun saveBitmapToFile(bitmap: Bitmap, targetFile: File, quality: Int): Boolean {
        // Any existing file is removed first so compress writes into a fresh file. If it cannot be
        // deleted, the page fails.
        if (targetFile.exists() && !targetFile.delete()) return false

        return try {
            FileOutputStream(targetFile).use { fos ->
                // 按像素总数选择输出格式
                // 超过 2048x2048: JPEG压缩
                // 其余: PNG无损
                val totalPixels = bitmap.width * bitmap.height
                val isLargeResolution = totalPixels > 4194304  // 2048x2048 阈值

                val format = if (isLargeResolution) {
                    Bitmap.CompressFormat.JPEG
                } else {
                    Bitmap.CompressFormat.PNG
                }

                // quality affects only JPEG; PNG is lossless and ignores it.
                val success = bitmap.compress(format, quality, fos)
                fos.flush()
                // sync waits until the bytes reach storage, so the length check in
                // convertPdfToImages sees the finished file. SyncFailedException is an IOException
                // and ends in the catch below.
                fos.fd.sync()
                success
            }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 获取转换图片的输出目录
     *
     * 存储路径规范：
     * {外部存储根目录}/Android/data/com.dorrilix.tattoo/files/fileDir/files/{pdf文件名（不含扩展名）}_{convertMaxDimension}/
     *
     * 示例：/storage/emulated/0/Android/data/com.dorrilix.tattoo/files/fileDir/files/my_file_2048/
     *      /storage/emulated/0/Android/data/com.dorrilix.tattoo/files/fileDir/files/my_file_1024/
     *
     * - 不同分辨率独立存储，互不覆盖
     *
     * 注意：此方法只提供路径，不创建目录。目录创建在 convertPdfToImages 方法内进行
     *
     * @param context 上下文对象（出现异常时用于缓存目录）
     * @param pdfFile PDF文件对象
     * @param convertMaxDimension 最大转换尺寸
     * @return 输出目录对象（可能不存在）
     */
    private fun getOutputDirectory(
        context: Context,
        pdfFile: File,
        convertMaxDimension: Int
    ): File {
        // The base path matches getBaseStorageDirectory, which the clear methods use, so the two
        // must change together. nameWithoutExtension drops only the last extension, so
        // report.v2.pdf at 2048 gives report.v2_2048.
        return try {
            val base = File(
                Environment.getExternalStorageDirectory(),
                "Android/data/$TARGET_PACKAGE_NAME/files/$BASE_SUB_DIR"
            )

            // 不创建目录，不检查，直接返回路径
            File(base, "${pdfFile.nameWithoutExtension}_$convertMaxDimension")

        } catch (e: Exception) {
            e.printStackTrace()
            // 出现异常时退而使用应用缓存目录
            File(context.cacheDir, "${pdfFile.nameWithoutExtension}_$convertMaxDimension")
        }
    }

    /**
     * 获取基础存储目录（{外部存储根目录}/Android/data/com.dorrilix.tattoo/files/fileDir/files/）
     *
     * 用于定位和清理缓存，此目录下存放所有PDF及不同分辨率的文件夹
     *
     * @return 基础存储目录对象
     */
    fun getBaseStorageDirectory(): File {
        // Same path as the base in getOutputDirectory, without the per-PDF folder. Nothing is
        // created here.
        return File(
            Environment.getExternalStorageDirectory(),
            "Android/data/$TARGET_PACKAGE_NAME/files/$BASE_SUB_DIR"
        )
    }

    /**
     * 清除指定PDF在指定分辨率下的转换缓存
     *
     * 将删除文件夹：{pdfFileName}_{convertMaxDimension}
     *
     * @param context 上下文对象
     * @param pdfFileName PDF文件名（不含扩展名）
     * @param convertMaxDimension 分辨率（默认2048）
     */
    fun clearPdfCache(
        context: Context,
        pdfFileName: String,
        convertMaxDimension: Int = DEFAULT_MAX_CONVERT_DIMENSION
    ) {
        try {
            val baseDir = getBaseStorageDirectory()
            // pdfFileName must already lack its extension, matching the nameWithoutExtension used
            // when the folder was created.
            val targetDir = File(baseDir, "${pdfFileName}_$convertMaxDimension")

            if (targetDir.exists() && targetDir.isDirectory) {
                // deleteRecursively removes the page files and then the folder itself.
                targetDir.deleteRecursively()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 按PDF文件路径清除指定分辨率下的转换缓存
     *
     * @param context 上下文对象
     * @param pdfFilePath PDF文件完整路径
     * @param convertMaxDimension 分辨率（默认2048）
     */
    fun clearPdfCacheByPath(
        context: Context,
        pdfFilePath: String,
        convertMaxDimension: Int = DEFAULT_MAX_CONVERT_DIMENSION
    ) {
        try {
            val pdfFile = File(pdfFilePath)
            // Runs only while the PDF file still exists, since the folder name is derived from its
            // name without extension.
            if (pdfFile.exists() && pdfFile.isFile) {
                clearPdfCache(context, pdfFile.nameWithoutExtension, convertMaxDimension)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 【批量清理】清除所有已缓存的PDF图片
     *
     * ⚠️ 慎用！将删除基础存储目录下所有匹配 {名称}_{数字} 的缓存目录（所有PDF、所有分辨率）
     */
    fun clearAllPdfCache() {
        try {
            val baseDir = getBaseStorageDirectory()

            if (baseDir.exists() && baseDir.isDirectory) {
                baseDir.listFiles()?.forEach { dir ->
                    if (dir.isDirectory && dir.name.matches(Regex(".+_\\d+"))) {
                        // The pattern .+_\d+ matches any folder whose name ends in an underscore
                        // and digits, such as my_file_2048, whatever PDF produced it.
                        dir.deleteRecursively()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检查外部存储是否可写
     */
    private fun isExternalStorageWritable(): Boolean {
        // MEDIA_MOUNTED means mounted with read and write access; a read-only mount reports a
        // different state and returns false.
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * 获取指定目录下按页码升序排列的文件列表
     *
     * @param directory 要扫描的目录
     * @return 按page_1.png, page_2.png...顺序排列的文件列表
     */
    private fun getSortedFiles(directory: File): List<File> {
        // Keeps every regular file regardless of name or size. Names without a page number get
        // Int.MAX_VALUE, and because sortedBy is stable they stay last in listFiles order. An
        // unlistable folder gives an empty list.
        return directory.listFiles()
            ?.filter { it.isFile }
            ?.sortedBy { file ->
                // 提取文件名中的页码数字进行排序
                try {
                    val match = Regex("page_(\\d+)\\.png").find(file.name)
                    match?.groupValues?.get(1)?.toInt() ?: Int.MAX_VALUE
                } catch (e: Exception) {
                    Int.MAX_VALUE
                }
            } ?: emptyList()
    }


}
