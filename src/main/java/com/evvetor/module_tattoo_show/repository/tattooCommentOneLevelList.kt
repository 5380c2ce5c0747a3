/*
 * Fetches one page of root comments for a tattoo show id.
 */
package com.evvetor.module_tattoo_show.repository

import com.evvetor.module_tattoo_show.api.TattooShowApiManager
import com.evvetor.module_tattoo_show.bean.TattooCommentAuthRequest

/**
 * 根评论列表
 */
suspend fun tattooCommentOneLevelListRequest(page: Int, tattooShowID: String) = with(TattooShowApiManager.api) {
    // The page size is fixed at 20, and type "0" marks the commentlist request as root level.
    this.commentlist(TattooCommentAuthRequest(
        page = page,
        count = 20,
        id = tattooShowID,
        type = "0"
    ))
}
