/*
 * Pairs a current page number, defaulting to zero, with dated history groups.
 */
package com.dorrilix.lib_common.bean

data class PrintHistoryAICollectBean(
    var currentPage: Int = 0,
    var historyList: MutableList<PrintHistoryAI> = ArrayList()
)
