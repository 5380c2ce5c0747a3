/*
 * Success-or-failure callback for an operation on the shutdown time.
 */
package com.evvetor.lib_device.callback

interface OnShutdownTimeCallback {

    fun onSuccess()

    fun onFail()
}
