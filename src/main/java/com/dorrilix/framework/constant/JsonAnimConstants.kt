/*
 * Holds the asset file names of the JSON animations used for loading, refreshing, liking and
 * collecting, kept together in one object.
 */
package com.dorrilix.framework.constant

object JsonAnimConstants {
    //加载动画
    const val animation_loadData = "loadData.json"
    const val animation_loading = "loading.json"
    const val animation_refreshLoadData = "refreshLoadData.json"

    //点赞动画
    const val animation_like = "like.json"
    const val animation_like_post = "like_post.json"
    const val animation_like_template = "like_template.json"
    const val animation_collecting = "collecting.json"

}
