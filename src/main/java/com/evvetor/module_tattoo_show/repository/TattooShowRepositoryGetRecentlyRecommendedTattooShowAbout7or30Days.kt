/*
 * Fetches recommended tattoo shows as a mutable list.
 */
package com.evvetor.module_tattoo_show.repository

import com.evvetor.module_tattoo_show.api.TattooShowApiManager
import com.dorrilix.lib_common.bean.TattooShow
import com.dorrilix.network.response.BaseResponse

/**
 * 最近7、30天推荐纹身秀作品列表
 */
suspend fun TattooShowRepository.getRecentlyRecommendedTattooShowAbout7or30DaysRequest(): BaseResponse<MutableList<TattooShow>> {
    // Calls the same api method as the 30-days request, but with no arguments.
    return TattooShowApiManager.api.recentlyRecommendedTattooShowAbout7or30Days()
}
