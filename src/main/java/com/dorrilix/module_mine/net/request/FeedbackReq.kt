/*
 * Feedback payload: contact, content and MediaBean list are required, and model_id defaults to
 * null.
 */
package com.dorrilix.module_mine.net.request

data class FeedbackReq(
    val contact: String,
    val content: String,
    val media: List<MediaBean>,
    val model_id: String? = null,
)
