/*
 * Reports whether a refresh or a load finished successfully; isEndMore defaults to false.
 */
package com.dorrilix.module_editor.bean

data class RefreshLoadState(
    val state: RefreshLoad,
    val isSuccess: Boolean,
    val isEndMore: Boolean = false
) {
    enum class RefreshLoad { Refresh, Load }
}
