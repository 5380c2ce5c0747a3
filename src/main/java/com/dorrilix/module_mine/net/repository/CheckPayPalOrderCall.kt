package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.net.MineApiManager

/**
 * 检查PayPal订单
 */
suspend fun checkPayPalOrderCall(
    paymentId: String,
    orderNo: String
) = MineApiManager.api.checkPayPalOrder(paymentId, orderNo)
