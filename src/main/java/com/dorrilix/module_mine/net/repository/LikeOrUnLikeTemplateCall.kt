/*
 * Passes a FavoriteRequest to the shared API's likeOrUnLikeTemplate and returns its string
 * response; nothing here catches failures.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.lib_common.bean.FavoriteRequest
import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.network.response.BaseResponse

internal suspend fun likeOrUnLikeTemplateCall(request: FavoriteRequest): BaseResponse<String> {
    return MineApiManager.api.likeOrUnLikeTemplate(request)
}
