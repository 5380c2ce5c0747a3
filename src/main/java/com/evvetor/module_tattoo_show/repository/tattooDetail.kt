/*
 * Fetches the detail record for one tattoo id.
 */
package com.evvetor.module_tattoo_show.repository

import com.evvetor.module_tattoo_show.api.TattooShowApiManager
import com.evvetor.module_tattoo_show.bean.TattooDetailAuthRequest

/**
 * 纹身详情
 */
suspend fun tattooDetailRequest(id: String) = with(TattooShowApiManager.api) {
    // Wraps only the id; updateReadCountRequest uses this same request type.
    this.tattooDetail(
        TattooDetailAuthRequest(id)
    )
}
