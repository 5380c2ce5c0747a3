/*
 * Listener for a print job reporting start, success or failure. Failure passes a
 * TattooParseException plus a nullable printer state.
 */
package com.evvetor.syztattooclassic.callback

import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState
import com.evvetor.syztattooclassic.bean.TattooParseException

/**
 * 打印进度监听
 */
interface SyzTattooPrintListener {
    fun onPrintStart()//打印开始

    fun onPrintSuccess()//打印成功

    fun onPrintFail(
        exception: TattooParseException,
        printerState: SyzTattooPrinterState?
    )//打印失败
}
