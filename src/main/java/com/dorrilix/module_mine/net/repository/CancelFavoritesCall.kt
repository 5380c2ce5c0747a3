package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.module_mine.net.request.CancelMultiFavoritesRequest

/**
 * 取消收藏
 */
suspend fun cancelFavoritesCall(request: CancelMultiFavoritesRequest) =
    MineApiManager.api.cancelFavorites(request)
