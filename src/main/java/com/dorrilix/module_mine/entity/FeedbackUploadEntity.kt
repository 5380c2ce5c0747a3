/*
 * Holds upload counts, a video flag and a URL, all with defaults.
 */
package com.dorrilix.module_mine.entity

data class FeedbackUploadEntity(
    val urlCount: Int = 0,
    val total: Int = 0,
    val isVideo: Boolean = false,
    val url: String = ""
)
