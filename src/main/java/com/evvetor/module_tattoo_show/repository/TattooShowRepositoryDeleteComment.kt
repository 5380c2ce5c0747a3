/*
 * Deletes a comment by building a TattooDeleteRequest and sending it through the shared api.delete
 * call.
 */
package com.evvetor.module_tattoo_show.repository

import com.evvetor.module_tattoo_show.api.TattooShowApiManager
import com.evvetor.module_tattoo_show.bean.TattooDeleteRequest
import com.dorrilix.network.response.BaseResponse

/**
 * 删除评论
 */
suspend fun TattooShowRepository.deleteCommentRequest(user_id: String, tattoo_id: String, id: String): BaseResponse<*> {
    // Passes the literal "1" first, where deleteTattooRequest passes "0" to this same endpoint.
    return TattooShowApiManager.api.delete(
        TattooDeleteRequest(
            "1",
            user_id,
            tattoo_id,
            id
        )
    )
}
