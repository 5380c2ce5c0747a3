/*
 * Pairs a media URL with an Int type code that defaults to 0.
 */
package com.evvetor.module_tattoo_show.bean

data class TattooShowSendMedia(
    val type: Int = 0,
    val url: String
)
