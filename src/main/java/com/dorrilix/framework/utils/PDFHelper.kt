/*
 * Opens a PDF read-only with PdfRenderer and returns its page count wrapped in a Result.
 * SecurityException (password problems) and IOException (bad format) become Result.failure, while
 * any other Throwable is rethrown; every path closes the renderer before its file descriptor.
 */
package com.dorrilix.framework.utils

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log

import java.io.File
import java.io.IOException

suspend fun getPdfPageCount(pdfFile: File): Result<Int>{
    var count = 0
    var renderer: PdfRenderer? = null
    var parcelFileDescriptor:ParcelFileDescriptor? = null
    try {
        parcelFileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
        renderer = PdfRenderer(parcelFileDescriptor)
        count = renderer.pageCount
    }catch (e:SecurityException){
        Log.e("PDF error", "PDF error :password required or incorrect password")
        // Either may still be null if opening the descriptor itself threw, hence the safe calls.
        renderer?.close()
        parcelFileDescriptor?.close()
        return Result.failure(e)
    }catch (e: IOException) {
        Log.e("PDF error", "file not in PDF format or corrupted")
        renderer?.close()
        parcelFileDescriptor?.close()
        return Result.failure(e)
    }catch (e: Throwable) {
        renderer?.close()
        parcelFileDescriptor?.close()
        throw e
    }
    renderer?.close()
    parcelFileDescriptor?.close()
    return Result.success(count)
}
