/*
 * Draws a ruler strip in millimetres or inches, along the top edge when direction is 0 and along
 * the left edge otherwise. initData must run first. It turns the ruler's millimetre length and
 * pixel length into pixels per millimetre and per tenth of an inch, and picks tick steps from the
 * template size. onDraw then dispatches on sizeUnit to drawMMRuler or drawInchRuler, which use the
 * same long, medium and short tick pattern and read only that stored state. switchUnit changes the
 * unit and redraws without recomputing the scale.
 */
package com.dorrilix.module_editor.view.layout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.view.View
import com.dorrilix.framework.ext.toInch
import com.dorrilix.lib_common.bean.SizeUnit
import com.dorrilix.module_editor.R
import kotlin.math.max

/**
 * 编辑器的水平和垂直标尺
 */

@SuppressLint("NewApi", "ViewConstructor")
class EditorRulerView(context: Context, direction:Int) : View(context) {
    private val mTextPaint = Paint()
    private val mbgPaint = Paint()
    private val mLinePaint = Paint()

    //刻度表文字距顶部长线的距离
    private val verLineTextDistance: Float by lazy {
        context.resources.getDimension(R.dimen.module_editor_cursor_ver_text_line_distance)
    }
    //刻度表文字距左侧长线的距离
    private val horLineTextDistance: Float by lazy {
        context.resources.getDimension(R.dimen.module_editor_cursor_hor_text_line_distance)
    }
    //刻度中短线的长度
    private val d_dial: Float by lazy {
        context.resources.getDimension(R.dimen.module_editor_cursor_scale_d_size)
    }
    //刻度中中线的长度
    private val m_dial: Float by lazy {
        context.resources.getDimension(R.dimen.module_editor_cursor_scale_m_size)
    }
    //刻度中长线的长度
    private val s_dial: Float by lazy {
        context.resources.getDimension(R.dimen.module_editor_cursor_scale_s_size)
    }
    //刻度表文本的大小
    private val cursorTextSize: Float by lazy {
        context.resources.getDimension(R.dimen.module_editor_cursor_scale_text_size)
    }
    //顶部/左侧和刻度表预留出来的位置尺寸
    private val canvasLabelMarginDistance: Float by lazy {
        context.resources.getDimension(R.dimen.module_editor_cursor_size)
    }
    /**
     * Millimetre length the ticks cover; the millimetre loop stops before this value, so 210 at
     * step 1 gives ticks 0 to 209.
     */
    private var rulerLengthMM = 210// 标尺长度
    /**
     * Derived from rulerLengthMM in initData; the inch loop counts hundredths of an inch up to and
     * including this value times 100.
     */
    private var rulerLengthInch = 8.27f
    /**
     * Divided by the lengths above to get the pixel spacing per unit.
     */
    private var rulerViewLengthPX = 210f//标尺的像素总长度
    /**
     * Pixels per millimetre, the same value as rulerUnitMM, exposed through getBetween.
     */
    private var mmToPx: Float = 1f

    private var rulerUnitMM = 1f//刻度尺单位距离
    /**
     * Holds pixels per tenth of an inch, because the inch loop multiplies it by i / 10.
     */
    private var rulerUnitInch = 1f//刻度尺单位距离
    private var firstSpace = 0f//第一条线的距离

    //尺子的基准单位
    private var baseUnitMM = 1
    /**
     * Step of the inch loop in hundredths of an inch, so the default 10 means a tick every 0.1 in;
     * initData replaces it with 10, 20 or 40, and baseUnitMM with 1, 15 or 25 millimetres.
     */
    private var baseUnitInch = 10
    private var isShowD_Dial = true
    /**
     * 0 selects the horizontal branch in both draw methods; any other value draws the vertical
     * one.
     */
    private var direction = 0

    //尺子上面显示的单位，当前转换为MM,in
    private var sizeUnit = SizeUnit.MM

    /**
     * Text and ticks are black over a light grey filled strip, and the tick stroke is 2 px.
     */
    init {
        mTextPaint.color = Color.parseColor("#000000")
        // Reading cursorTextSize here resolves its lazy dimension resource during construction.
        mTextPaint.textSize = cursorTextSize
        mTextPaint.isAntiAlias = true

        mLinePaint.color = Color.parseColor("#000000")
        mLinePaint.style = Paint.Style.STROKE
        mLinePaint.isAntiAlias = true
        mLinePaint.strokeWidth = 2f

        mbgPaint.color = Color.parseColor("#EFF1F3")
        mbgPaint.style = Paint.Style.FILL
        mbgPaint.isAntiAlias = true
        // Copies the constructor argument into the property of the same name, which the draw
        // methods read.
        this.direction = direction
    }

    /**
     * Sets the unit, pixel scale and tick steps used by every later draw. Example:
     * rulerViewLengthPX 840 and rulerLengthMM 210 give 4 px per mm; if rulerLengthInch came to
     * 8.4, rulerUnitInch would be 840 / 8.4 / 10 = 10 px per tenth inch.
     */
    fun initData(rulerLengthMM:Int, rulerViewPX:Float,initUnit:SizeUnit, templateWidth: Float, templateHeight: Float) {
        sizeUnit = initUnit
        this.rulerViewLengthPX = rulerViewPX - firstSpace * 2
        this.rulerLengthMM = rulerLengthMM
        this.rulerLengthInch = rulerLengthMM.toInch()
        mmToPx = rulerViewLengthPX / rulerLengthMM
        //每毫米对应的像素距离
        rulerUnitMM = rulerViewLengthPX / rulerLengthMM
        rulerUnitInch = rulerViewLengthPX / rulerLengthInch / 10

        // Both steps are chosen here, so a later switchUnit can draw either unit without another
        // initData call.
        baseUnitMM = getRulerBaseUnit(templateWidth, templateHeight, SizeUnit.MM)
        baseUnitInch = getRulerBaseUnit(templateWidth, templateHeight, SizeUnit.IN)
        isShowD_Dial = initUnit != SizeUnit.MM
        firstSpace = 2f
    }

    /**
     * Chooses the tick step from the larger of width and height. For MM, up to 300 gives 1, up to
     * 400 gives 15, otherwise 25. For IN, counted in hundredths of an inch, up to 400 gives 10, up
     * to 500 gives 20, otherwise 40. Example: 350 by 250 yields 15 and 10.
     */
    private fun getRulerBaseUnit(width: Float, height: Float, unit: SizeUnit): Int {
        val max = max(width, height)
        if (unit == SizeUnit.MM) {
            return when {
                max <= 300f -> {
                    1
                }
                max <= 400f -> {
                    15
                }
                else -> {
                    25
                }
            }
        }
        return when {
            max <= 400f -> {
                10
            }
            max <= 500f -> {
                20
            }
            else -> {
                40
            }
        }
    }

    /**
     * Only the displayed unit changes; scale and steps from initData are kept, and invalidate
     * leads onDraw to pick the other drawing method.
     */
    fun switchUnit(sizeUnit: SizeUnit) {
        this.sizeUnit = sizeUnit
        //redraw
        invalidate()
    }

    /**
     * Pixels per millimetre as computed in initData, or 1 before it runs.
     */
    fun getBetween() = mmToPx

    /**
     * Ignores the parent's specs and measures exactly to layoutParams width and height, so
     * layoutParams must hold pixel sizes before measurement.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(this.layoutParams.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(this.layoutParams.height, MeasureSpec.EXACTLY)
        )
    }

    @SuppressLint("ResourceType")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // SizeUnit.IN draws the inch scale; every other unit falls back to millimetres.
        when (sizeUnit) {
            SizeUnit.IN -> {
                drawInchRuler(canvas)
            }
            else -> {
                drawMMRuler(canvas)
            }
        }
    }

    /**
     * i counts hundredths of an inch in steps of baseUnitInch. Whole inches get a long tick
     * labelled i / 100, half inches a medium tick, and the rest short ticks. At step 40 the
     * sequence 0, 40, 80, 120, 160, 200 has no half-inch position and labels only 0 and 2.
     */
    private fun drawInchRuler(canvas: Canvas?) {
        val max: Float
        if (direction == 0){
            canvas?.drawRect(0f, 0f, width.toFloat(), canvasLabelMarginDistance, mbgPaint)
            // Baseline 2 px inside the strip's inner edge; each tick runs from it toward the outer
            // edge by its length.
            max = canvasLabelMarginDistance - 2f

            val stepX = baseUnitInch
            for (i in (0..(rulerLengthInch * 100).toInt()) step stepX) {
                // Every step is a multiple of 10, so i / 10 is an exact integer count of tenths,
                // scaled by rulerUnitInch.
                val dialX = (i / 10 * rulerUnitInch)

                val dial = d_dial.let {
                    var ret = it
                    if (i == 0) {//画长线
                        ret = s_dial
                    }
                    if (i > 0 && (i % 50 == 0) && (i % 100 != 0)) {//画中长线
                        ret = m_dial
                    }
                    if (i > 0 && (i % 100 == 0)) {//画长线
                        ret = s_dial
                    }
                    ret
                }
                //测试画刻度线的类型
                if (dial == d_dial) {
                    Log.e("drawInchRuler", "短：$i")
                } else if (dial == m_dial) {
                    Log.e("drawInchRuler", "中：$i")
                } else {
                    Log.e("drawInchRuler", "长：$i")
                }

                // The label is centred horizontally on the long tick and raised above it by half
                // the font's ascent-to-descent height.
                if (i == 0 || (i > 0 && (i % 100 == 0))) {

                    val num = i / 100
                    val sWidth = mTextPaint.measureText((num).toString())
                    val fontMetricsInt = mTextPaint.fontMetricsInt
                    val sHeight = fontMetricsInt.descent - fontMetricsInt.ascent
                    canvas?.drawText(
                        (num).toString(),
                        dialX - sWidth / 2,
                        max - s_dial - sHeight / 2,
                        mTextPaint
                    )
                }
                canvas?.drawLine(
                    dialX,
                    max,
                    dialX,
                    max - dial,
                    mLinePaint
                )
            }
        }else{
            // Vertical variant with the same loop: the strip runs down the left edge, ticks are
            // horizontal at y = dialX, and labels sit to the left of the ticks.
            canvas?.drawRect(0f, 0f, canvasLabelMarginDistance, height.toFloat(), mbgPaint)
            max = canvasLabelMarginDistance - 2f
            val stepX = baseUnitInch
            for (i in (0..(rulerLengthInch * 100).toInt()) step stepX) {
                val dialX = (i / 10 * rulerUnitInch)

                val dial = d_dial.let {
                    var ret = it
                    if (i == 0) {//画长线
                        ret = s_dial
                    }
                    if (i > 0 && (i % 50 == 0) && (i % 100 != 0)) {//画中长线
                        ret = m_dial
                    }
                    if (i > 0 && (i % 100 == 0)) {//画长线
                        ret = s_dial
                    }
                    ret
                }

                if (i == 0 || (i > 0 && (i % 100 == 0))) {
                    val num = i / 100
                    val sWidth = mTextPaint.measureText((num).toString())
                    val fontMetricsInt = mTextPaint.fontMetricsInt
                    val sHeight = fontMetricsInt.bottom - fontMetricsInt.top
                    // The text's right edge stops verLineTextDistance short of the long tick's
                    // end, and its baseline is a quarter of the font's top-to-bottom height below
                    // the tick.
                    canvas?.drawText(
                        (num).toString(),
                        max - s_dial - verLineTextDistance - sWidth,
                        dialX + sHeight / 4,
                        mTextPaint
                    )
                }
                canvas?.drawLine(max, dialX, max - dial, dialX, mLinePaint)
            }
        }

    }

    /**
     * Thickness of the ruler strip, read from the same dimension resource that LabelCanvasView
     * uses for labelMargin.
     */
    fun getRulerLeftMargin(): Float {
        return canvasLabelMarginDistance
    }

    /**
     * i counts millimetres from 0 up to rulerLengthMM, exclusive, in steps of baseUnitMM, and each
     * tick is placed at firstSpace + i * rulerUnitMM. Multiples of 10 get a long tick labelled
     * with i, other multiples of 5 a medium tick, and the rest short ticks. At step 15: 15 is
     * medium, 30 is long and labelled 30, 45 is medium, 60 is long.
     */
    private fun drawMMRuler(canvas: Canvas?) {
        val max: Float
        if (direction == 0){
            canvas?.drawRect(0f, 0f, width.toFloat(), canvasLabelMarginDistance, mbgPaint)
            max = canvasLabelMarginDistance - 2f
            for (i in (0 until rulerLengthMM) step baseUnitMM) {
                val dialX = firstSpace + i * rulerUnitMM
                val dial = d_dial.let {
                    var ret = it
                    if (i == 0) {//画长线
                        ret = s_dial
                    }
                    if (i > 0 && (i % 5 == 0) && (i % 10 != 0)) {//画中长线
                        ret = m_dial
                    }
                    if (i > 0 && (i % 10 == 0)) {//画长线
                        ret = s_dial
                    }
                    ret
                }
                if (i == 0 || (i > 0 && (i % 10 == 0))) {
                    val sWidth = mTextPaint.measureText((i).toString())
                    val fontMetricsInt = mTextPaint.fontMetricsInt
                    val sHeight = fontMetricsInt.descent - fontMetricsInt.ascent
                    canvas?.drawText(
                        (i).toString(),
                        dialX - sWidth / 2,
                        max - s_dial - sHeight / 2,
                        mTextPaint
                    )
                }
                canvas?.drawLine(dialX, max, dialX, max - dial, mLinePaint)
            }
        }else{
            // Same tick rule on the left strip, with horizontal ticks at y = dialX and labels
            // placed left of the ticks.
            canvas?.drawRect(0f, 0f, canvasLabelMarginDistance, height.toFloat(), mbgPaint)
            max = canvasLabelMarginDistance - 2f

            for (i in (0 until rulerLengthMM) step baseUnitMM) {
                val dialX = firstSpace + i * rulerUnitMM
                val dial = d_dial.let {
                    var ret = it
                    if (i == 0) {//画长线
                        ret = s_dial
                    }
                    if (i > 0 && (i % 5 == 0) && (i % 10 != 0)) {//画中长线
                        ret = m_dial
                    }
                    if (i > 0 && (i % 10 == 0)) {//画长线
                        ret = s_dial
                    }
                    ret
                }

                if (i == 0 || (i > 0 && (i % 10 == 0))) {
                    val sWidth = mTextPaint.measureText((i).toString())
                    val fontMetricsInt = mTextPaint.fontMetricsInt
                    val sHeight = fontMetricsInt.bottom - fontMetricsInt.top
                    canvas?.drawText(
                        (i).toString(),
                        max - s_dial - verLineTextDistance - sWidth,
                        dialX + sHeight / 4,
                        mTextPaint
                    )
                }
                canvas?.drawLine(max, dialX, max - dial, dialX, mLinePaint)
            }
        }

    }
}
