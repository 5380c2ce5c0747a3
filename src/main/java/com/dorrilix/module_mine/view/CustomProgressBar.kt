/*
 * Draws a horizontal progress bar. A rounded background rectangle fills the view, and over it sits
 * a filled shape whose width is progress / max times the view width. The constructor reads
 * progress, max, colours and corner radius from XML attributes, and the setters can change them
 * later. Each setter calls invalidate only when the value actually changes. A corner radius of 0
 * is replaced in onMeasure by half the measured height, which gives pill-shaped ends.
 */
package com.dorrilix.module_mine.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.dorrilix.module_mine.R

class CustomProgressBar : View {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPath = Path() // 用于绘制圆弧端的Path
    private val backgroundRect = RectF()

    private var max: Float = 100f

    private var progress: Float = 0f

    private var cornerRadius: Float = 0f

    // 用于在布局文件中声明和定义属性
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // The TypedArray is read once and recycled below, and it is not touched after that.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar)

        progress = a.getFloat(R.styleable.CustomProgressBar_progress, 0f)
        max = a.getFloat(R.styleable.CustomProgressBar_max, 100f)

        // 从XML获取其他属性
        var bgc = a.getColor(R.styleable.CustomProgressBar_backgroundColor, Color.parseColor("#FFC7A8"))
        var pbc = a.getColor(R.styleable.CustomProgressBar_progressColor, Color.parseColor("#FE4713"))
        cornerRadius = a.getDimension(R.styleable.CustomProgressBar_cornerRadius, 0f)

        a.recycle()

        // 初始化画笔
        backgroundPaint.color = bgc
        backgroundPaint.style = Paint.Style.FILL // 填充模式
        progressPaint.color = pbc
        progressPaint.style = Paint.Style.FILL // 填充模式
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This runs on every measure pass, but only while the radius is still 0. For example, a
        // height of 40 fixes the radius at 20, and it stays 20 if the height later changes.
        if (cornerRadius == 0f) { // 如果未设置圆角，默认为高度的一半
            cornerRadius = measuredHeight.toFloat() / 2
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景圆角矩形
        backgroundRect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

        // 计算进度条宽度
        val progressWidth = (width * (progress / max)).coerceIn(0f, width.toFloat())

        // progressWidth is progress / max scaled to the width and clamped to 0..width. For
        // example, width 300, progress 25 and max 100 give 75. An empty fill draws only the
        // background.
        if (progressWidth <= 0) return

        // 绘制半圆端的进度条
        progressPath.reset()
        // A fill no wider than one diameter is drawn as a single oval squeezed into the fill
        // width; e.g. height 20, radius 10, fill 15 gives an oval 15 wide.
        if (progressWidth <= 2 * cornerRadius) {
            // 进度宽度小于等于两个半径，绘制整个椭圆
            progressPath.addOval(0f, 0f, progressWidth, height.toFloat(), Path.Direction.CW)
            progressPath.close()
        } else {
            // 绘制左端半圆
            progressPath.addArc(0f, 0f, 2 * cornerRadius, height.toFloat(), 90f, 180f)
            // 绘制中间的直线部分
            progressPath.lineTo(progressWidth - cornerRadius, 0f)
            // 绘制右端半圆
            progressPath.addArc(progressWidth - 2 * cornerRadius, 0f, progressWidth, height.toFloat(), 270f, 180f)
            // The arcs cover x from 0 to 2*cornerRadius and from progressWidth-2*cornerRadius to
            // progressWidth. For example, radius 10 and fill 75 give 0..20 and 55..75. This line
            // runs along the bottom edge back toward the left end.
            progressPath.lineTo(cornerRadius, height.toFloat())
            progressPath.close()
        }
        canvas.drawPath(progressPath, progressPaint)
    }

    fun setProgress(progress: Float) {
        // Clamps into 0..max. With max 100, a call with 150 stores 100 and a call with -5 stores
        // 0. An unchanged value skips the redraw.
        val newProgress = progress.coerceIn(0f, max)
        if (this.progress != newProgress) {
            this.progress = newProgress
            invalidate() // 进度变化时重绘
        }
    }

    fun getProgress(): Float {
        return progress
    }

    fun setMax(max: Float) {
        // Values of zero or below are ignored, which keeps the onDraw division positive. Lowering
        // max below progress pulls progress down: progress 80 with a new max of 50 becomes 50.
        if (max > 0 && this.max != max) {
            this.max = max
            // 如果当前进度值大于新的最大值，调整进度为最大值
            if (progress > max) {
                progress = max
            }
            invalidate() // 最大值变化时重绘
        }
    }

    fun getMax(): Float {
        return max
    }

    fun setBackgroundColors(color: Int) {
        // Changes only the paint of the drawn track, not the View background.
        if (backgroundPaint.color != color) {
            backgroundPaint.color = color
            invalidate() // 颜色变化时重绘
        }
    }

    /**
     * 设置进度条的颜色。
     * @param color 颜色值 (例如 Color.BLUE)
     */
    fun setProgressColor(color: Int) {
        if (progressPaint.color != color) {
            progressPaint.color = color
            invalidate() // 颜色变化时重绘
        }
    }

    /**
     * 设置进度条两端的圆角半径。
     * 如果设置为0, 则为矩形两端。如果等于高度一半，则为完全的半圆。
     * @param radius 圆角半径 (float, 单位: 像素)
     */
    fun setCornerRadius(radius: Float) {
        // onMeasure keeps a radius set here unless it is 0. A radius of 0 becomes half the height
        // on the next measure pass.
        if (cornerRadius != radius) {
            cornerRadius = radius
            invalidate() // 尺寸或圆角变化时重绘
        }
    }
}
