/*
 * Flags for which payment channels are offered; each defaults to the string "N" when not supplied.
 */
package com.dorrilix.module_mine.entity

data class MBeanPayChannelResp(
    val paypal: String = "N",
    val google: String = "N",
)
