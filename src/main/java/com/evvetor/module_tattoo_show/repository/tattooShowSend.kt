package com.evvetor.module_tattoo_show.repository

import com.evvetor.module_tattoo_show.api.TattooShowApiManager
import com.evvetor.module_tattoo_show.bean.TattooShowSendMedia
import com.evvetor.module_tattoo_show.bean.TattooShowSendRequest

/**
 * 发布纹身晒图
 */
suspend fun tattooShowSendRequest(content: String, media: List<TattooShowSendMedia>) = with (TattooShowApiManager.api) {
    // Content and all media go in one request.
    this.sendTattooShow(
        TattooShowSendRequest(content, media)
    )
}
