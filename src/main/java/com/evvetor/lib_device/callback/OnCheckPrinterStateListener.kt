/*
 * Callbacks for a printer state check: start, the resulting state, or failure.
 */
package com.evvetor.lib_device.callback

import com.evvetor.lib_device.bean.PrinterState

interface OnCheckPrinterStateListener {

    fun onStart()

    fun onState(state: PrinterState)

    fun onFail()

}
