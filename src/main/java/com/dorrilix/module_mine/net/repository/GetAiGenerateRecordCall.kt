package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.module_mine.net.request.GetAIRecordReq

/**
 * 获取AI创作生成记录
 */
suspend fun getAiGenerateRecordCall(getAIRecordReq: GetAIRecordReq) =
    MineApiManager.api.getAiGenerateRecord(getAIRecordReq)
