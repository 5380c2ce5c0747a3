/*
 * Sends the given GooglePayParams through MineApiManager.api.googlePay and returns the
 * BaseResponse as is, with a star-projected payload.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.entity.GooglePayParams
import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.network.response.BaseResponse

internal suspend fun googlePayCall(googlePayParams: GooglePayParams): BaseResponse<*> {
    return MineApiManager.api.googlePay(googlePayParams)
}
