package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.entity.GenerateOrderBean
import com.dorrilix.module_mine.net.MineApiManager

/**
 * 生成订单
 */
suspend fun generateOrderCall(generateOrderBean: GenerateOrderBean) =
    MineApiManager.api.generateOrder(generateOrderBean)
