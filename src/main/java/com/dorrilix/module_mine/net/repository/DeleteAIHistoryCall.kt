package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.module_mine.net.request.DeleteHistoryReq

/**
 * 删除AI创作历史
 */
suspend fun deleteAIHistoryCall(deleteHistoryReq: DeleteHistoryReq) =
    MineApiManager.api.deleteAIHistory(deleteHistoryReq)
