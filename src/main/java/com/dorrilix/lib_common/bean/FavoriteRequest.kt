/*
 * Carries one like or dislike request for an item; favorite and type take the companion constants.
 */
package com.dorrilix.lib_common.bean

data class FavoriteRequest(
    val id: String,
    val favorite: Int,
    val type: Int
){
    companion object {
        // 点击喜欢
        const val FAVORITE = 0
        // 点击不喜欢
        const val UN_FAVORITE = 1
        //收藏纹身
        const val TYPE_TATTOO = 1
        //收藏模板
        const val TYPE_TEMPLATE = 3
    }

}
