/*
 * Forwards to MineApiManager.api.getContractUs and returns its BaseResponse list unchanged, so
 * callers must run it inside a coroutine.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.module_mine.net.resp.ContractUsResp
import com.dorrilix.network.response.BaseResponse

suspend fun getContractUs(): BaseResponse<List<ContractUsResp>> =
    MineApiManager.api.getContractUs()
