/*
 * Fetches one page of a user's tattoo shows as a PagingResult.
 */
package com.evvetor.module_tattoo_show.repository

import com.evvetor.module_tattoo_show.api.TattooShowApiManager
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.TattooShow
import com.dorrilix.network.response.BaseResponse

/**
 * 查看个人纹身秀
 */
suspend fun TattooShowRepository.getPersonalBlogRequest(userId: String?, page: Int): BaseResponse<PagingResult<TattooShow>> {
    // userId may be null and is forwarded as is; page is not checked here.
    return TattooShowApiManager.api.getPersonalBlog(
        userId,
        page
    )
}
