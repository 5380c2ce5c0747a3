package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.module_mine.net.request.FocusOrUnFocusReq

/**
 * 关注/取关 其他用户
 * @param userId    目标用户ID
 * @param isFocus   当前是否已关注，true 传 "0"，false 传 "1"
 */
suspend fun focusOrUnFocusCall(userId: String, isFocus: Boolean) =
    MineApiManager.api.focusOrUnFocus(FocusOrUnFocusReq(userId, if (isFocus) "0" else "1"))
