package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.net.MineApiManager

/**
 * 获取云盘空间
 */
suspend fun getCapacitySpaceCall() = MineApiManager.api.getCapacitySpace()
