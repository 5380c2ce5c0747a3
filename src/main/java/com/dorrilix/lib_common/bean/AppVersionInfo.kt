/*
 * Holds app version details; every field is mutable and may be null.
 */
package com.dorrilix.lib_common.bean

data class AppVersionInfo(
    var id: String?,
    var appMarket: String?,
    var appUrl: String?,
    var appVersion: String?,
    var content: String?
)
