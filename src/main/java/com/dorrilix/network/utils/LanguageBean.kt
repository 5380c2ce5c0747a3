/*
 * Holds one selectable app language: numeric code, locale, display label and a selection flag.
 */
package com.dorrilix.network.utils

import java.util.Locale

data class LanguageBean(
    var code: Int,
    var locale: Locale,
    var text: String,
    var isSelect: Boolean = false
)
