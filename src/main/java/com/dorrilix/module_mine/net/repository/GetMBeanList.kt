/*
 * Passes type, page and count as strings to MineApiManager.api.getMBeanList and returns its
 * BaseResponse unchanged, with no parsing or checks.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.entity.MBeanListBean
import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.network.response.BaseResponse

suspend fun getMBeanList(type: String, page: String, count: String): BaseResponse<MBeanListBean> =
    MineApiManager.api.getMBeanList(type, page, count)
