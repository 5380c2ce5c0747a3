/*
 * Page of results that Gson fills from the JSON keys given in the annotations.
 */
package com.dorrilix.lib_common.bean

import com.google.gson.annotations.SerializedName

data class PagingResult<T>(
    @SerializedName("list")
    var data: List<T>,
    @SerializedName("currentPage")
    val page: Int,
    @SerializedName("total")
    val totalPage: Int? = null,

    @SerializedName("isFollow")
    val isFollow : String? = null
) {
    /**
     * Reports more pages only while this page is non-empty, and totalPage is not checked.
     */
    fun hasMore(): Boolean = data.isNotEmpty()
}
