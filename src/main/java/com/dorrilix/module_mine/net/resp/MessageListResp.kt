/*
 * One page of message items, with its page number and overall total.
 */
package com.dorrilix.module_mine.net.resp

data class MessageListResp(
    val currentPage: Int,
    val list: List<MessageListItem>,
    val total: Int
)
