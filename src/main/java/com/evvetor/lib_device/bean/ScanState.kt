/*
 * Scanner state, either idle with code -1 or scanning with code 1.
 */
package com.evvetor.lib_device.bean

enum class ScanState(code:Int) {
    /**
     * 空闲状态
     */
    STATE_IDLE(-1),

    /**
     * 扫描状态
     */
    STATE_SCANNING(1)
}
