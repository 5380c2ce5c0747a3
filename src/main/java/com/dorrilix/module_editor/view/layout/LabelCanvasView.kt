/*
 * Hosts the label's content view and sizes itself to the largest rectangle with the label's aspect
 * ratio that fits the root area, less a margin on each side. setRootSize and setLabelSize each
 * store their values and call measureSize. measureSize waits until all four sizes are non-zero,
 * then writes the fitted size into this view's own layoutParams and requests layout. The pixel and
 * centre getters read back from those layoutParams and from the view's position.
 */
package com.dorrilix.module_editor.view.layout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.dorrilix.module_editor.R
import com.dorrilix.module_editor.ext.buildRelativeLayoutParams

/**
 * 设计界面的绘制区域
 *
 * setRootSize 设置当前飞组件书写的绘制最大尺寸，setLabelSize设置当前标签尺寸，标签尺寸不超过当前最大尺寸
 */
@SuppressLint("CustomViewStyleable", "UseCompatLoadingForDrawables")
class LabelCanvasView: RelativeLayout {
    // 设计界面最大的尺寸
    private var maxWidth = 0f
    private var maxHeight = 0f

    // 当前标签横向，纵向尺寸
    private var labelWidth = 0f
    private var labelHeight= 0f

    // 标签展示和最大界面预留边距
    private val labelMargin by lazy { context.resources.getDimension(R.dimen.module_editor_cursor_size) }

    // 标签内容展示界面
    private val labelCanvas by lazy { LayoutInflater.from(context).inflate(R.layout.module_editor_label_canvas_view, null, false)}
    constructor(context: Context) : super(context){
        background = ColorDrawable(Color.TRANSPARENT)
        addView(labelCanvas,buildRelativeLayoutParams(widthValue = -1, heightValue = -1))
    }
    constructor(context: Context,attrs: AttributeSet?) : super(context,attrs){
        background = ColorDrawable(Color.TRANSPARENT)
        addView(labelCanvas,buildRelativeLayoutParams(widthValue = -1, heightValue = -1))
    }

    /**
     * 设置编辑界面的标签比例尺寸
     */
    fun setLabelSize(w:Float, h:Float){
        labelWidth = w
        labelHeight = h
        measureSize()
    }

    /**
     * 设置绘图区域展示的最大尺寸，主要用于确定标签占用的最大空间
     *
     * @param w 展示区域的最大宽度
     * @param h 展示区域的最大高度
     */
    fun setRootSize(w:Int, h:Int){
        // labelMargin is removed from both ends of each dimension, so 800 with a 40 px margin
        // leaves 720.
        maxWidth = w - (labelMargin * 2.0f)
        maxHeight = h - (labelMargin * 2.0f)
        measureSize()
    }

    @Synchronized
    private fun measureSize() {
        // Because of this early return, setRootSize and setLabelSize can be called in either
        // order.
        if (maxWidth == 0f || maxHeight == 0f || labelWidth == 0f || labelHeight == 0f) {
            return
        }

        // 当前界面中不存在画布，创建画布
        if (layoutParams == null){
            // Params are created only when none exist; later calls reuse them and change only
            // width and height.
            layoutParams = buildRelativeLayoutParams().apply {
                addRule(ALIGN_TOP, R.id.module_editor_guide_view)
                addRule(CENTER_HORIZONTAL)
                setMargins(labelMargin.toInt(),labelMargin.toInt(),labelMargin.toInt(),labelMargin.toInt())
            }
        }

        // Example: an area of 600 by 400 with a 50 by 30 label needs a height of 360, which fits,
        // so the result is 600 by 360; a 40 by 60 label would need 900, so it becomes 266 by 400.
        val dstHeightForWidth = maxWidth * (labelHeight / labelWidth)
        if (dstHeightForWidth > maxHeight) {
            layoutParams.width =(maxHeight / dstHeightForWidth * maxWidth).toInt()
            layoutParams.height = maxHeight.toInt()

        } else {
            layoutParams.width = maxWidth.toInt()
            layoutParams.height = dstHeightForWidth.toInt()
        }
        requestLayout()
    }

    /**
     * 通过画布的宽度,可以将此作为转换毫米的单位
     */
    fun getLabelWidthPx(): Float{
        // Returns 0 when no layoutParams exist yet.
        return layoutParams?.width?.toFloat() ?: 0f.apply {
            Log.e("TAG", "layoutParams is null")
        }
    }
    /**
     * 通过画布的高度,可以将此作为转换毫米的单位
     */
    fun getLabelHeightPx(): Float{
        return layoutParams?.height?.toFloat() ?: 0f.apply {
            Log.e("TAG", "layoutParams is null")
        }
    }

    /**
     * 获取当前标签中心坐标
     */
    fun getLabelCenterXY(): Pair<Float, Float> {
        // Adds half the layout width and height to the view's x and y; layoutParams must exist,
        // and each half uses integer division.
        return x + layoutParams.width / 2 to y + layoutParams.height / 2
    }

    /**
     * 获取当前标签水平中线坐标
     */
    fun getLabelHorSize(): Float {
        return x + layoutParams.width / 2
    }

    /**
     * 获取当前标签垂直中线坐标
     */
    fun getLabelVerSize(): Float {
        return y + layoutParams.height / 2
    }
}
