/*
 * Lays out children left to right and starts a new row when the next child, margins included,
 * would pass the width inside the padding. onMeasure builds the rows in lineViews and their
 * heights in lineHeights. onLayout reads those lists to place each child, so layout depends on a
 * measure pass having run first. GONE children are skipped, and every child's params are handled
 * as MarginLayoutParams.
 */
package com.dorrilix.module_mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class FlowLayout : ViewGroup {
    /**
     * Rows of children filled by onMeasure, where index i pairs with lineHeights[i].
     */
    private val lineViews = mutableListOf<List<View>>()
    private val lineHeights = mutableListOf<Int>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        lineViews.clear()
        lineHeights.clear()

        var currentLineViews = mutableListOf<View>()
        var currentLineWidth = 0
        var currentLineHeight = 0
        var totalHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue

            // totalHeight is passed as height already used, so children in lower rows get a
            // smaller height budget.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, totalHeight)

            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin

            // With width 300 and padding 10 on each side, 280 is available. Two 100-wide children
            // share a row, and a third starts a new one.
            if (currentLineWidth + childWidth > widthSize - paddingLeft - paddingRight) {
                // 开始新行
                lineViews.add(currentLineViews)
                lineHeights.add(currentLineHeight)
                totalHeight += currentLineHeight
                currentLineViews = mutableListOf(child)
                currentLineWidth = childWidth
                currentLineHeight = childHeight
            } else {
                // 当前行添加
                currentLineViews.add(child)
                currentLineWidth += childWidth
                currentLineHeight = maxOf(currentLineHeight, childHeight)
            }
        }

        // 添加最后一行
        lineViews.add(currentLineViews)
        lineHeights.add(currentLineHeight)
        // Padding is added once, here. The last row is always recorded, so with no children the
        // height is just the top plus bottom padding.
        totalHeight += currentLineHeight + paddingTop + paddingBottom

        // 设置测量尺寸
        val finalHeight = if (heightMode == MeasureSpec.EXACTLY) heightSize else totalHeight
        // Width always takes the spec size, whatever the mode. Height takes the spec only under
        // EXACTLY and otherwise uses the summed row heights.
        setMeasuredDimension(widthSize, finalHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Places children from the rows of the last onMeasure and ignores l, t, r and b. A row is
        // as tall as its tallest child plus margins, so shorter children sit at the row top.
        var currentTop = paddingTop

        for (i in 0 until lineViews.size) {
            val lineView = lineViews[i]
            val lineHeight = lineHeights[i]

            var currentLeft = paddingLeft

            for (child in lineView) {
                val lp = child.layoutParams as MarginLayoutParams
                val childLeft = currentLeft + lp.leftMargin
                val childTop = currentTop + lp.topMargin
                val childRight = childLeft + child.measuredWidth
                val childBottom = childTop + child.measuredHeight

                child.layout(childLeft, childTop, childRight, childBottom)

                currentLeft += child.measuredWidth + lp.leftMargin + lp.rightMargin
            }

            currentTop += lineHeight
        }
    }

    /**
     * These overrides give children MarginLayoutParams, which the casts in onMeasure and onLayout
     * require.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return MarginLayoutParams(p)
    }
}
