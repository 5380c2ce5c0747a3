/*
 * Loads a list of recommended tattoo shows from the 7or30Days endpoint.
 */
package com.evvetor.module_tattoo_show.repository

import com.evvetor.module_tattoo_show.api.TattooShowApiManager
import com.dorrilix.lib_common.bean.TattooShow
import com.dorrilix.network.response.BaseResponse

suspend fun TattooShowRepository.getRecentlyRecommendedTattooShowAbout30DaysRequest(id: String): BaseResponse<MutableList<TattooShow>> {
    // Unlike the no-argument call, this passes the literal "1" plus the given id.
    return TattooShowApiManager.api.recentlyRecommendedTattooShowAbout7or30Days("1", id)
}
