/*
 * Request that names an item by id, with a like flag and an item type.
 */
package com.dorrilix.lib_common.bean

data class LikeRequest(
    val id:String,
    val like:Int,
    val type:Int
){
    companion object {
        const val LIKE = 0
        const val UN_LIKE = 1

        const val TYPE_TATTOO = 0
        const val TYPE_COMMENT = 2
    }
}
