/*
 * Formats a template string with the given values and colors each value where it appears,
 * returning null when formatting or spanning throws.
 */
package com.dorrilix.module_main.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object SpannableStringUtils {

    // content 要被拼接的字符串
    fun getColorStyledContent(content: String, colorResId: Int, vararg values: String): SpannableStringBuilder? {
        return runCatching {
            val targetString = String.format(content, *values)
            val spannableStringBuilder = SpannableStringBuilder(targetString)
            var startIndex = 0
            // Each search starts after the last match, so values are found in order. For example,
            // "%s of %s" with "1", "10" gives "1 of 10", coloring 0..1 and then 5..7. A value that
            // is not found is skipped and does not move the start.
            values.forEach { value ->
                val index = targetString.indexOf(value, startIndex)
                if (index != -1) {
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(colorResId),
                        index,
                        index + value.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    startIndex = index + value.length
                }
            }
            spannableStringBuilder
        }.getOrNull()
    }

}
