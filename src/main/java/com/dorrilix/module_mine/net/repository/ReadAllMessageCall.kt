/*
 * Wraps the type string in a ReadAllMessageReq, so callers never build the request, and sends it
 * to readAllMessage.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.module_mine.net.request.ReadAllMessageReq
import com.dorrilix.network.response.BaseResponse

internal suspend fun readAllMessageCall(type: String): BaseResponse<*> {
    return MineApiManager.api.readAllMessage(ReadAllMessageReq(type))
}
