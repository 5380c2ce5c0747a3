/*
 * Carries ids as one String and defaults type to the Int 1.
 */
package com.dorrilix.module_mine.net.request

data class CancelMultiFavoritesRequest(
    val ids: String,
    val type: Int = 1
)
