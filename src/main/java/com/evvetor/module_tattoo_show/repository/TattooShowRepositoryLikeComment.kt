/*
 * Toggles a like on a comment through the likeCount endpoint.
 */
package com.evvetor.module_tattoo_show.repository

import com.evvetor.module_tattoo_show.api.TattooShowApiManager
import com.dorrilix.lib_common.bean.LikeRequest
import com.dorrilix.network.response.BaseResponse

/**
 * 点赞评论
 */
suspend fun TattooShowRepository.likeCommentRequest(id: String, like: Boolean): BaseResponse<*> {
    // Example: like true sends 0 and false sends 1; the third argument is the literal 2.
    return TattooShowApiManager.api.likeCount(
        LikeRequest(
            id,
            if (!like) 1 else 0,
            2
        )
    )
}
