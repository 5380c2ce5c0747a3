/*
 * Forwards a SendVerifyCodeReq to the sendVerifyCode endpoint and returns its untyped
 * BaseResponse; errors thrown by the call propagate.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.module_mine.net.request.SendVerifyCodeReq
import com.dorrilix.network.response.BaseResponse

internal suspend fun sendVerifyCodeCall(sendVerifyCodeReq: SendVerifyCodeReq): BaseResponse<*> {
    return MineApiManager.api.sendVerifyCode(sendVerifyCodeReq)
}
