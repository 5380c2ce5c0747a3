/*
 * Sends a follow request for a user through api.followUser.
 */
package com.evvetor.module_tattoo_show.repository

import com.evvetor.module_tattoo_show.api.TattooShowApiManager
import com.evvetor.module_tattoo_show.bean.FollowUserAuthRequest
import com.dorrilix.network.response.BaseResponse

/**
 * 关注用户
 */
suspend fun TattooShowRepository.followUserRequest(type: String, beingFollowUserId: String): BaseResponse<*> {
    // Both type and beingFollowUserId go into the request unchanged, so callers must supply a type
    // the endpoint accepts.
    return TattooShowApiManager.api.followUser(
        FollowUserAuthRequest(
            type,
            beingFollowUserId
        )
    )
}
