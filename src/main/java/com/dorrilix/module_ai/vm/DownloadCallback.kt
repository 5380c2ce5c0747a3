/*
 * Declares listener hooks for a download's failure with an optional message, its integer progress,
 * and the finished file.
 */
package com.dorrilix.module_ai.vm

import java.io.File

interface DownloadCallback {

    /**
     * 下载失败
     */
    fun failToDownload(errorMsg: String?)

    /**
     * 下载进度
     */
    fun progress(progress:Int)

    /**
     * 下载成功
     */
    fun successToDownload(file:File)

}
