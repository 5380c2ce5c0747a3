/*
 * Requests one page of favorited TattooShow items through MineApiManager.api and returns the paged
 * BaseResponse as is.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.TattooShow
import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.network.response.BaseResponse

/**
 * The page is passed by name, which binds it to the api's page parameter whatever its position.
 */
suspend fun getMyFavoritesDynamicList(page: Int): BaseResponse<PagingResult<TattooShow>> =
    MineApiManager.api.getMyFavoritesDynamicList(page = page)
