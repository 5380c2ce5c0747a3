package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.module_mine.net.request.DeleteHistoryReq

/**
 * 删除印刷历史
 */
suspend fun deletePrintHistoryCall(deleteHistoryReq: DeleteHistoryReq) =
    MineApiManager.api.deletePrintHistory(deleteHistoryReq)
