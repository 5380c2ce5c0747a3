/*
 * Sends an UpdatePersonalInfoReq to updatePersonalInfo and returns the string-typed BaseResponse
 * unchanged, with no local validation or retry.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.module_mine.net.request.UpdatePersonalInfoReq
import com.dorrilix.network.response.BaseResponse

internal suspend fun updatePersonalInfoCall(updatePersonalInfoReq: UpdatePersonalInfoReq): BaseResponse<String> {
    return MineApiManager.api.updatePersonalInfo(updatePersonalInfoReq)
}
