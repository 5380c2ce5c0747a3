/*
 * Loads one page of the tattoo show list, passing paging, type and an optional id straight
 * through.
 */
package com.evvetor.module_tattoo_show.repository

import com.evvetor.module_tattoo_show.api.TattooShowApiManager
import com.evvetor.module_tattoo_show.bean.TattooShowAuthRequest

/**
 * 加载纹身晒图列表
 */
suspend fun tattooShowListRequest(page: Int, count:Int, type: Int, id:String?) = with(TattooShowApiManager.api) {
    // The id may be null, and the arguments are positional, so their order must match
    // TattooShowAuthRequest's constructor.
    this.tattooShowList2(TattooShowAuthRequest(page,count,type,id))
}
