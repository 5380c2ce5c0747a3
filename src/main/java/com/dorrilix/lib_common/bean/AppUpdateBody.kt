/*
 * Pairs an update flag with version details, which may be null.
 */
package com.dorrilix.lib_common.bean

data class AppUpdateBody(
    val update: Boolean,
    val body: AppVersionInfo?
)
