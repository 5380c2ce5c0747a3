/*
 * Sends a like or an unlike for one tattoo.
 */
package com.evvetor.module_tattoo_show.repository

import com.evvetor.module_tattoo_show.api.TattooShowApiManager
import com.dorrilix.lib_common.bean.LikeRequest

/**
 * 给纹身点赞 or 取消点赞
 */
suspend fun likeTattooRequest(id: String, like: Boolean) = with(TattooShowApiManager.api) {
    // The flag is inverted when sent: true sends 0 and false sends 1.
    this.likeCount(LikeRequest(
        id = id,
        like = if (like) 0 else 1,
        0
    ))
}
