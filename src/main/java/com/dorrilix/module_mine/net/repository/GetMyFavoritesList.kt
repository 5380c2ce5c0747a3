/*
 * Requests one page of favorited Template items from MineApiManager.api, passing page by name, and
 * returns the paged BaseResponse unchanged.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.network.response.BaseResponse

suspend fun getMyFavoritesList(page: Int): BaseResponse<PagingResult<Template>> =
    MineApiManager.api.getMyFavoritesList(page = page)
