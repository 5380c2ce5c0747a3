/*
 * Paging request with defaults generateType 1, pageNo 0 and pageSize 20.
 */
package com.dorrilix.module_mine.net.request

data class GetAIRecordReq(
    val generateType: Int = 1,
    val pageNo: Int = 0,
    val pageSize: Int = 20,
)
