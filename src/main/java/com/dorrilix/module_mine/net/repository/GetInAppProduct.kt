/*
 * Returns the BaseResponse list of InAppProductBean from MineApiManager.api.getInAppProduce as is,
 * with no caching or mapping.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.entity.InAppProductBean
import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.network.response.BaseResponse

suspend fun getInAppProduct(): BaseResponse<List<InAppProductBean>> =
    MineApiManager.api.getInAppProduce()
