/*
 * Toggles a tattoo's favorite state through the shared favorite endpoint.
 */
package com.evvetor.module_tattoo_show.repository

import com.evvetor.module_tattoo_show.api.TattooShowApiManager
import com.dorrilix.lib_common.bean.FavoriteRequest
import com.dorrilix.network.response.BaseResponse

suspend fun TattooShowRepository.favoriteTattooRequest(id: String, isFavorite: Boolean): BaseResponse<*> {
    // Example: isFavorite true sends 0 and false sends 1; the third argument is always 1.
    return TattooShowApiManager.api.favorite(
        FavoriteRequest(
            id,
            // 传入当前状态，请求切换为相反状态
            if (!isFavorite) 1 else 0,
            1
        )
    )
}
