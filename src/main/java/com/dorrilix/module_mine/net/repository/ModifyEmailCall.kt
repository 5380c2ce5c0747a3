/*
 * Sends a ModifyEmailReq to the modifyEmail endpoint and returns the response, whose payload type
 * is left star-projected.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.module_mine.net.request.ModifyEmailReq
import com.dorrilix.network.response.BaseResponse

internal suspend fun modifyEmailCall(modifyEmailReq: ModifyEmailReq): BaseResponse<*> {
    return MineApiManager.api.modifyEmail(modifyEmailReq)
}
