/*
 * Forwards nickName, type, page and count to MineApiManager.api.getSocialList and returns its
 * result unchanged.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.lib_common.bean.SocialListBean
import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.network.response.BaseResponse

/**
 * Both the response and its data are nullable, so callers must check each one before use.
 */
suspend fun getSocialList(nickName : String,type: Int, page: Int, count: Int): BaseResponse<SocialListBean?>? =
    MineApiManager.api.getSocialList(
        nickName, type,
        page,
        count
    )
