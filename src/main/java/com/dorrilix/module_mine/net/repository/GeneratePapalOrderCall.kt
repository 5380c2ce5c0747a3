package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.entity.GenerateOrderBean
import com.dorrilix.module_mine.net.MineApiManager

/**
 * 生成PayPal订单
 */
suspend fun generatePapalOrderCall(generateOrderBean: GenerateOrderBean) =
    MineApiManager.api.generatePapalOrder(generateOrderBean)
