/*
 * Mutable holder with nullable id, name and icon, and non-null bg and bgConvert.
 */
package com.dorrilix.debug.httplog

data class FunctionsInfo(
    var id: Int?,
    var name: String?,
    var icon: Int?,
    var bg: String, var bgConvert: Int
)
