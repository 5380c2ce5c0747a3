/*
 * Receives printer states as one list, so several can arrive together.
 */
package com.evvetor.syztattooclassic.callback

import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState

/**
 * @主动上报
 */
interface SyzTattooActiveReportCall {


    fun onActiveReport(stateList: List<SyzTattooPrinterState>)

}
