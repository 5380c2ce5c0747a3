package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.module_mine.net.request.CancelAccountReq

/**
 * 注销账号
 */
suspend fun cancelAccountCall(cancelAccountReq: CancelAccountReq) =
    MineApiManager.api.cancelAccount(cancelAccountReq)
