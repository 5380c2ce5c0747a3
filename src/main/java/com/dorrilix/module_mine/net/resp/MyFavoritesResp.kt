/*
 * Pairs the currentPage number with a list of MyFavoritesMaterial entries.
 */
package com.dorrilix.module_mine.net.resp

data class MyFavoritesResp(
    val currentPage: Int,
    val data: List<MyFavoritesMaterial>
)
