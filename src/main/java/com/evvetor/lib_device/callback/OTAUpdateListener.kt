/*
 * Callbacks tracking an over-the-air update: start, integer progress, success, or failure.
 */
package com.evvetor.lib_device.callback

interface OTAUpdateListener {

    fun onUpdateStart()

    fun onUpdateSuccess()

    fun onUpdateProgress(progress: Int)

    fun onUpdateFailed(exception: Exception)
}
