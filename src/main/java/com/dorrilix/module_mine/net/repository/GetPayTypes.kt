/*
 * Fetches pay channel data as an MBeanPayChannelResp through MineApiManager.api and returns the
 * BaseResponse as is.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.entity.MBeanPayChannelResp
import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.network.response.BaseResponse

suspend fun getPayTypes(): BaseResponse<MBeanPayChannelResp> = MineApiManager.api.getPayTypes()
