/*
 * Callback contract for file-to-bitmap parsing: start, progress with start and total counts, then
 * end.
 */
package com.dorrilix.module_main.file_manager

interface ParseFileToBitmapCall {
    fun startParseFile()

    fun parseLoading(start: Int, total: Int)

    fun parseEnd()
}
