/*
 * Mutable print progress state: title, optional styled content, printing flag and visibility flag.
 */
package com.dorrilix.module_main.bean

import android.text.SpannableStringBuilder

data class PrintProgressData(
    var title: String = "",
    var content: SpannableStringBuilder? = null,
    var isPrinting: Boolean = false,
    var isShow: Boolean = false
)
