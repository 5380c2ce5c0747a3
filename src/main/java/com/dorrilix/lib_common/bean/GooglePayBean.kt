/*
 * Pairs a product number with a token; both default to empty.
 */
package com.dorrilix.lib_common.bean

data class GooglePayBean(
    val productNo: String = "",
    val token: String = ""
)
