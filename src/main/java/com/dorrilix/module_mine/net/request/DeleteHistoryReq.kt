/*
 * idList holds Int ids, whereas other requests here pass ids as strings.
 */
package com.dorrilix.module_mine.net.request

data class DeleteHistoryReq(val idList: List<Int>)
