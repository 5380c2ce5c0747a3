/*
 * Listener for an upgrade run reporting start, integer progress, success or failure. Failure
 * passes a TattooParseException and a printer state that may be null.
 */
package com.evvetor.syztattooclassic.callback

import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState
import com.evvetor.syztattooclassic.bean.TattooParseException

interface SyzTattooDexUpdateListener {
    fun onUpdateStart()//开始升级

    fun onUpdateSuccess()//升级成功

    fun onUpdateFailed(
        exception: TattooParseException,
        printerState: SyzTattooPrinterState?
    )//升级失败，包含升级过程中的失败

    fun onUpdateProgress(progress: Int)//升级进度
}
