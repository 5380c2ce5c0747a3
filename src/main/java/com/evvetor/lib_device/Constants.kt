/*
 * Defines shared constant keys: a scan message id, a reconnect-last-printer flag, and an alias key
 * prefix.
 */
package com.evvetor.lib_device

object Constants {

    // 扫描设备的消息标识
    const val MSG_SCAN_DEVICE: Int = 0


    // 需要连接上次标签机的标志
    const val APP_IS_CONNECTED: String = "APP_IS_CONNECTED"

    // 用户给设备起的别名前缀
    const val SP_ALIAS_KEY: String = "SP_ALIAS_KEY-"

}
