/*
 * Requests the UserInfo for the given userId from the shared API and returns the response without
 * checking it.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.network.response.BaseResponse

internal suspend fun loadUserInfo(userId: String): BaseResponse<UserInfo> {
    return MineApiManager.api.getUserInfo(userId)
}
