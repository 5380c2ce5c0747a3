/*
 * Sends the caller-built GetHistoryReq to MineApiManager.api.getPrintHistoryPic and returns one
 * PagingResult of Template items in a BaseResponse, so every query input comes from that request
 * object.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.module_mine.net.request.GetHistoryReq
import com.dorrilix.network.response.BaseResponse

suspend fun getPrintHistoryPic(getHistoryReq: GetHistoryReq): BaseResponse<PagingResult<Template>> =
    MineApiManager.api.getPrintHistoryPic(getHistoryReq)
