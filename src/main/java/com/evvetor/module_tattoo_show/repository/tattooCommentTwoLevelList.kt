/*
 * Fetches the replies under one comment id, using the same commentlist endpoint as root comments.
 */
package com.evvetor.module_tattoo_show.repository

import com.evvetor.module_tattoo_show.api.TattooShowApiManager
import com.evvetor.module_tattoo_show.bean.TattooCommentAuthRequest

/**
 * 子评论列表
 */
suspend fun tattooCommentTwoLevelListRequest(page: Int, commentID: String) = with(TattooShowApiManager.api) {
    // A count of Int.MAX_VALUE asks for all replies in one page, and type "1" selects the reply
    // level.
    this.commentlist(TattooCommentAuthRequest(
        page = page,
        count = Int.MAX_VALUE,
        id = commentID,
        type = "1"
    ))
}
