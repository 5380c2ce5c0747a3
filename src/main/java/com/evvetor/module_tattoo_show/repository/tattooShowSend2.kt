package com.evvetor.module_tattoo_show.repository

import com.evvetor.module_tattoo_show.api.TattooShowApiManager
import com.evvetor.module_tattoo_show.bean.TattooShowSendMedia
import com.evvetor.module_tattoo_show.bean.TattooShowSendRequest

/**
 * 发布纹身晒图
 */
suspend fun tattooShowSend2Request(content: String, media: List<TattooShowSendMedia>) = with (TattooShowApiManager.api) {
    // Same call as tattooShowSend; editing one leaves the other unchanged.
    this.sendTattooShow(
        TattooShowSendRequest(content, media)
    )
}
