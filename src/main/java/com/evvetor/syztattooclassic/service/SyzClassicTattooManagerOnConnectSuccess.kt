/*
 * Forwards printer states that the device reports on its own to activeReportCall, first removing
 * PRINTER_LID_CLOSE when it appears. A replacement list is sent only when exactly one state is
 * left after that removal; otherwise the list goes up unchanged.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState

/**
 * 处理设备主动上报的状态，过滤掉合盖状态后上报给上层
 */
internal object SyzClassicTattooManagerOnConnectSuccess :
        (List<SyzTattooPrinterState>) -> Unit {
    override fun invoke(stateList: List<SyzTattooPrinterState>) {
        // 主动上报中包含合盖状态时进行过滤
        if (stateList.contains(SyzTattooPrinterState.PRINTER_LID_CLOSE)) {
            // 过滤掉盖合上信息
            val filterList = stateList.filterNot {
                it == SyzTattooPrinterState.PRINTER_LID_CLOSE
            }.toMutableList()
            // Exactly one state left: e.g. [PRINTER_LID_CLOSE, PRINTER_NO_PAPAER] leaves
            // [PRINTER_NO_PAPAER], which is then reported as PRINTER_OK; any other single
            // remaining state is reported alone.
            if (filterList.size == 1) {
                // 如果过滤后只有一个状态
                val state = filterList[0]
                if (state == SyzTattooPrinterState.PRINTER_NO_PAPAER) {
                    SyzClassicTattooManager.log("打印机主动上报状态-过滤后(缺纸合盖)-==${SyzTattooPrinterState.PRINTER_OK}")
                    SyzClassicTattooManager.activeReportCall?.onActiveReport(mutableListOf(SyzTattooPrinterState.PRINTER_OK))
                } else {
                    SyzClassicTattooManager.log("打印机主动上报状态-过滤后(其他合盖)-==${state}")
                    SyzClassicTattooManager.activeReportCall?.onActiveReport(mutableListOf(state))
                }
            } else {
                // Reached when zero or several states remain, so a lone [PRINTER_LID_CLOSE] is
                // forwarded as is, lid-close entry included.
                SyzClassicTattooManager.log("打印机主动上报状态-过滤后-==$stateList")
                // 过滤后不是单一状态，上报原始列表
                SyzClassicTattooManager.activeReportCall?.onActiveReport(stateList)
            }
        } else {
            SyzClassicTattooManager.log("打印机主动上报状态-过滤后-==$stateList")
            // 上报给上层
            SyzClassicTattooManager.activeReportCall?.onActiveReport(stateList)
        }
    }
}
