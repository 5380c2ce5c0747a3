/*
 * Defines a PDF size limit and the cache folders that hold imported PDFs, images and their
 * previews. Each folder is created when its path is first computed.
 */
package com.dorrilix.module_main.file_manager

import com.dorrilix.framework.utils.AppGlobels
import java.io.File

/**
 * 10 * 1024 * 1024 * 2 bytes is 20,971,520, which is 20 MiB.
 */
const val PDF_MAX_SIZE_LIMIT = 10 * 1024 * 1024 * 2

val FILE_IMPORT_PDF_PATH =
    File(AppGlobels.application?.externalCacheDir, "file_import/pdf").apply { mkdirs() }.absolutePath

val FILE_IMPORT_IMAGE_PATH =
    File(AppGlobels.application?.externalCacheDir, "file_import/image").apply { mkdirs() }.absolutePath

val FILE_IMPORT_PDF_PATH_PREVIEW =
    File(AppGlobels.application?.externalCacheDir, "file_import/pdf_preview").apply { mkdirs() }.absolutePath

val FILE_IMPORT_PDF_PATH_PRINTHISTORY_PREVIEW =
    File(AppGlobels.application?.externalCacheDir, "file_import/print_history/pdf_preview").apply { mkdirs() }.absolutePath

val FILE_IMPORT_PDF_PATH_CONTENT =
    File(AppGlobels.application?.externalCacheDir, "file_import/pdf_content").apply { mkdirs() }.absolutePath
