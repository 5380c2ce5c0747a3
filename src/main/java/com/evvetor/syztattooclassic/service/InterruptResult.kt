/*
 * Turns an interrupt that arrives while waiting for print completion into a failure; it never
 * returns success.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState
import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException

fun interruptResult(chipResult: List<SyzTattooPrinterState>?): Result<ByteArray>{
    // A non-empty chip state list means the device reported a printing fault. A null or empty list
    // yields UNKNOWN_EXCEPTION.
    return if (!chipResult.isNullOrEmpty()) {
        SyzClassicTattooManager.log("等待打印结果=收到中断信号",true)

        Result.failure(TattooParseException(TattooOrderException.MAKE_MISTAKE_WHEN_PRINTING, TattooOrderAction.WAITPRINTINGCOMPLETE))
    } else {
        Result.failure(TattooParseException(TattooOrderException.UNKNOWN_EXCEPTION, TattooOrderAction.WAITPRINTINGCOMPLETE))
    }
}
