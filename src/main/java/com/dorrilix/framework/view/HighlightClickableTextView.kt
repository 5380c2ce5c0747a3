/*
 * Shows a text whose placeholders are filled with given strings, and turns each of those strings
 * into a styled, tappable span that reports its position in the array. The constructor reads the
 * highlight colour, the bold flag and two text sizes from attributes, and keeps the sizes as one
 * ratio. It also turns on link movement so that ClickableSpans receive taps. setTextWithHighlights
 * formats the text, paints all of it in the default colour, then finds each highlight string in
 * order and stacks colour, relative size, optional bold and click spans over it. Each call stores
 * its listener in the field, replacing the earlier one, even with null.
 */
package com.dorrilix.framework.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.dorrilix.framework.R

class HighlightClickableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var highlightColor: Int
    private var highlightSizeRatio: Float
    private var defaultTextColor: Int
    private var highlightBold: Boolean = false
    private var onHighlightClickListener: ((Int) -> Unit)? = null

    init {
        // 初始化默认值
        highlightColor = ContextCompat.getColor(context, R.color.color_main_theme)
        highlightSizeRatio = 1.0f
        // Read once at construction from the colour state list's default. The class assigns it
        // nowhere else, so later text colour changes do not reach setTextWithHighlights.
        defaultTextColor = textColors.defaultColor

        // 获取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HighlightClickableTextView, defStyleAttr, 0)
        try {
            highlightColor = typedArray.getColor(
                R.styleable.HighlightClickableTextView_highlight_text_color,
                ContextCompat.getColor(context, R.color.color_main_theme)
            )
            // 计算字体大小比例
            val normalSize = typedArray.getDimension(
                R.styleable.HighlightClickableTextView_normal_text_size,
                textSize
            )
            val highlightSize = typedArray.getDimension(
                R.styleable.HighlightClickableTextView_highlight_text_size,
                textSize  // 如果没有设置highlight size，使用当前字体大小
            )
            // This is the scale for RelativeSizeSpan. For example, a normal size of 14sp and a
            // highlight size of 18sp give about 1.29. If either attribute is absent, the current
            // textSize is used for it, and if both are absent the ratio is 1.0.
            highlightSizeRatio = highlightSize / normalSize

            highlightBold = typedArray.getBoolean(
                R.styleable.HighlightClickableTextView_highlight_text_bold,
                false
            )
        } finally {
            typedArray.recycle()
        }

        // Without LinkMovementMethod, taps on ClickableSpans are not delivered.
        movementMethod = LinkMovementMethod.getInstance()
        setHighlightColor(Color.TRANSPARENT) // 防止点击时的高亮效果
    }

    fun setTextWithHighlights(text: String, highlightTexts: Array<String>, onHighlightClickListener: ((Int) -> Unit)? = null) {
        this.onHighlightClickListener = onHighlightClickListener
        // Turns %@ placeholders into %s and fills them in order from highlightTexts. For example,
        // "Read %@ and %@" with ["Terms","Privacy"] becomes "Read Terms and Privacy". Too few
        // strings for the placeholders makes format throw.
        val spannableString = SpannableString(
            text.replace("%@", "%s").format(*highlightTexts)
        )

        // 设置默认文本颜色
        spannableString.setSpan(
            ForegroundColorSpan(defaultTextColor),
            0,
            spannableString.length,
            SpannableString.SPAN_INCLUSIVE_INCLUSIVE
        )

        // Each search starts at the end of the previous match, so highlights are found in order
        // and a repeated string matches its own later occurrence. For example, if "Terms" spans 5
        // to 10, the next search starts at 10.
        var startSearchIndex = 0
        highlightTexts.forEachIndexed { index, highlightText ->
            val startIndex = spannableString.indexOf(highlightText, startSearchIndex)
            // A string that is not found after the previous match gets no spans and no click.
            // Later strings still report their own array indexes.
            if (startIndex != -1) {
                startSearchIndex = startIndex + highlightText.length
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Reports the array position, not the text offset, to the listener passed
                        // into this call.
                        onHighlightClickListener?.invoke(index)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Overriding the default link drawing applies the highlight colour and
                        // removes the underline that ClickableSpan would otherwise draw.
                        ds.color = highlightColor
                        ds.isUnderlineText = false
                    }
                }

                // 设置高亮颜色
                spannableString.setSpan(
                    ForegroundColorSpan(highlightColor),
                    startIndex,
                    startSearchIndex,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 设置字体大小
                spannableString.setSpan(
                    RelativeSizeSpan(highlightSizeRatio),
                    startIndex,
                    startSearchIndex,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 设置加粗
                if (highlightBold) {
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        startSearchIndex,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // The click span covers the same range as the style spans, so only the highlighted
                // characters respond to taps.
                spannableString.setSpan(
                    clickableSpan,
                    startIndex,
                    startSearchIndex,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        setText(spannableString)
    }
}
