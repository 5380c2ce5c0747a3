/*
 * Forwards the integer type, page and count to MineApiManager.api.getMessageList and returns its
 * BaseResponse unchanged, without validating them.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.module_mine.net.resp.MessageListResp
import com.dorrilix.network.response.BaseResponse

suspend fun getMessageList(type: Int, page: Int, count: Int): BaseResponse<MessageListResp> =
    MineApiManager.api.getMessageList(type, page, count)
