/*
 * Holds type, page and count, defaulting to 0, 0 and 20.
 */
package com.dorrilix.module_mine.net.request

data class MyFavoritesReq(
    val type: Int = 0,
    val page: Int = 0,
    val count: Int = 20,
)
