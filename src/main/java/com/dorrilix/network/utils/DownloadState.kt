/*
 * Sealed download result: one or several finished files, a failure, or progress with its total
 * size.
 */
package com.dorrilix.network.utils

import java.io.File

sealed class DownloadState {
    data class Success(val file: File) : DownloadState()
    data class MultiSuccess(val files: List<MuFileObject>) : DownloadState()
    data class Error(val throwable: Throwable) : DownloadState()
    data class InProgress(val progress: Int, val totalSize: Int) : DownloadState()
}
