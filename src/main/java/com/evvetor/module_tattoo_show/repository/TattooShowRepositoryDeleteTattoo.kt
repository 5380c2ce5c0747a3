/*
 * Deletes a tattoo show through the same api.delete call that comment deletion uses.
 */
package com.evvetor.module_tattoo_show.repository

import com.evvetor.module_tattoo_show.api.TattooShowApiManager
import com.evvetor.module_tattoo_show.bean.TattooDeleteRequest
import com.dorrilix.network.response.BaseResponse

/**
 * 删除纹身秀
 */
suspend fun TattooShowRepository.deleteTattooRequest(user_id: String, id: String): BaseResponse<*> {
    // The single id fills both the third and fourth request arguments.
    return TattooShowApiManager.api.delete(
        TattooDeleteRequest(
            "0",
            user_id,
            id,
            id
        )
    )
}
