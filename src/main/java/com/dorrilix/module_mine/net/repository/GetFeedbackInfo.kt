/*
 * Passes the given id to MineApiManager.api.getFeedbackInfo and returns its BaseResponse
 * unchanged, so any exception the call throws reaches the caller.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.module_mine.net.resp.FeedbackInfoResp
import com.dorrilix.network.response.BaseResponse

suspend fun getFeedbackInfo(id: Int): BaseResponse<FeedbackInfoResp> =
    MineApiManager.api.getFeedbackInfo(id)
