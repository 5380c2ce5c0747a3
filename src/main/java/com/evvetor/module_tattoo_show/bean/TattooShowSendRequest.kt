/*
 * Bundles text content with a list of TattooShowSendMedia items for sending.
 */
package com.evvetor.module_tattoo_show.bean

data class TattooShowSendRequest(
    val content: String,
    val media: List<TattooShowSendMedia>,
)
