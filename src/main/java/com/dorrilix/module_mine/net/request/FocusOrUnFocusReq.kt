/*
 * Pairs a followed user's id with a type string, and both are required.
 */
package com.dorrilix.module_mine.net.request

data class FocusOrUnFocusReq(
    val beingFollowUserId: String,
    val type: String,
)
