/*
 * Holds a print failure's code, message and printer state.
 */
package com.evvetor.lib_device.exception

import com.evvetor.lib_device.bean.PrinterState

class PrintException(
    val code: Int = -1,
    val error: String?=null,
    val printerState: PrinterState?=null
) {


}
