/*
 * One item of FeedbackReq.media, with a required url and type defaulting to 0.
 */
package com.dorrilix.module_mine.net.request

data class MediaBean(
    val type: Int = 0,
    val url: String,
)
