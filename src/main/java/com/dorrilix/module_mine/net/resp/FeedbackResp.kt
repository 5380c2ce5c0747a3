/*
 * Response holding a single string field, aaa, which has no default.
 */
package com.dorrilix.module_mine.net.resp

data class FeedbackResp(
    val aaa: String
)
