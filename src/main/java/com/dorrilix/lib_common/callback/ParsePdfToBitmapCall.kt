/*
 * Callback stages for PDF-to-bitmap parsing: start, progress, success with output paths, error.
 */
package com.dorrilix.lib_common.callback

interface ParsePdfToBitmapCall {
    fun startParseFile()

    fun parseLoading(start: Int, total: Int)

    fun parseSuccess(bitmapList: List<String>, pdfPath: String, pdfPreviewPath: String?)

    fun parseError(errorMsg: String)
}
