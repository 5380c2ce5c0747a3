/*
 * Reports a read of one tattoo so that the server updates its read count.
 */
package com.evvetor.module_tattoo_show.repository

import com.evvetor.module_tattoo_show.api.TattooShowApiManager
import com.evvetor.module_tattoo_show.bean.TattooDetailAuthRequest

/**
 * 更新阅读数
 */
suspend fun updateReadCountRequest(id: String) = with(TattooShowApiManager.api) {
    // Reuses TattooDetailAuthRequest, so it carries the same single id as tattooDetailRequest.
    this.updateReadCount(
        TattooDetailAuthRequest(id)
    )
}
