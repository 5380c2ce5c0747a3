/*
 * Asks the shared API for the unread message count, taking no arguments and returning
 * UnReadMessageResp inside BaseResponse.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.lib_common.bean.UnReadMessageResp
import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.network.response.BaseResponse

internal suspend fun loadUnReadCount(): BaseResponse<UnReadMessageResp> {
    return MineApiManager.api.getUnReadCount()
}
