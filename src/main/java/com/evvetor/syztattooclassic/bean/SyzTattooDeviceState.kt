/*
 * Printer conditions, each carrying a Chinese description string.
 */
package com.evvetor.syztattooclassic.bean

enum class SyzTattooDeviceState(val description: String) {
    PRINTING("打印状态"),
    PAPER_COVER_OPEN("纸舱盖状态"),
    PAPER_OUT("缺纸状态"),
    LOW_BATTERY("缺电状态"),
    OVERHEATING("过热状态")
}
