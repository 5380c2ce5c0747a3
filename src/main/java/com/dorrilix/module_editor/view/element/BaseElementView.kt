/*
 * Serves as the base for a movable, resizable and rotatable editor element. Each constructor
 * inflates a frame holding an element group and delete, rotate and scale handles, wires the
 * handles to handClick, then runs initElement, which calls the subclass hooks and copies position,
 * size and ratio mode from eleAttributeData. Size requests live in view_w and view_h: viewLayout
 * and onEleSizeChange change them, and onMeasure clamps them into exact specs. While rotate mode
 * is on, measureLayoutSize lays this view out as the bounding box of the rotated content, and
 * isRealLayout keeps that box out of realViewW and realViewH. Edge and border getters switch
 * formulas on rotate mode, and touch-downs are split into clicks and double clicks by a 300 ms
 * window.
 */
package com.dorrilix.module_editor.view.element

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.dorrilix.module_editor.EditFunType
import com.dorrilix.module_editor.HandleElementType
import com.dorrilix.module_editor.R
import com.dorrilix.module_editor.bean.EleAttributeData
import com.dorrilix.module_editor.databinding.ModuleEditorBaseElementViewBinding
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

abstract class BaseElementView : RelativeLayout {

    companion object {
        /**
         * Chooses the concrete view from editFunType; IMAGE maps to ImageElementView, and the base
         * size supplier is passed on to it.
         */
        fun createElement(
            context: Context,
            eleAttributeData: EleAttributeData,
            baseSize: () -> Float
        ): BaseElementView = when (eleAttributeData.editFunType) {
            EditFunType.IMAGE -> ImageElementView(
                context,
                eleAttributeData,
                baseSize
            )
        }
    }

    /**
     * Holds the id, ratio flag, size and position that initElementData copies onto the view;
     * setElementId writes the id back into it.
     */
    protected lateinit var eleAttributeData: EleAttributeData
    var isCheck: Boolean = false
    var type = EditFunType.IMAGE
    /**
     * When true, the edge getters and border sizes use the rot* bounding box instead of margins
     * and scale.
     */
    private var isRotateMode: Boolean = false
    private var isLock: Boolean = false
    /**
     * The rorate_* sizes and rCenter* point are captured when rotate mode starts or in updateData,
     * and measureLayoutSize rotates around them.
     */
    private var rorate_h = 0f
    private var rorate_w = 0f
    private var rCenterX = 0f
    private var rCenterY = 0f
    /**
     * Size from the last layout pass that ran with isRealLayout true, so the rotated bounding box
     * never overwrites it.
     */
    var realViewW = 0
    var realViewH = 0
    private var isEqualRatioStretch: Boolean = true//是否等比例拉伸
    //手柄图标尺寸,也是手柄最小尺寸
    private val handleIconSize by lazy {
        context.resources.getDimension(R.dimen.module_editor_handle_size)
    }
    /**
     * Requested size read by onMeasure; a negative value leaves the parent's spec untouched on
     * that axis.
     */
    var view_w = 0
    var view_h = 0


    /**
     * The binding is assigned before initElement, and handClick is already initialized because
     * property initializers run before a secondary constructor body.
     */
    constructor(context: Context) : super(context) {
        baseElementBinding =
            ModuleEditorBaseElementViewBinding.inflate(LayoutInflater.from(context), this, true)
        (baseElementBinding.elementGroup.layoutParams as LayoutParams).addRule(CENTER_IN_PARENT)
        baseElementBinding.elementDelete.init(HandleElementType.DELETE, handClick)
        baseElementBinding.elementRotate.init(HandleElementType.ROTATE, handClick)
        baseElementBinding.elementScale.init(HandleElementType.SCALE, handClick)
        eleAttributeData = EleAttributeData()
        initElement()
    }

    /**
     * A null attribute object is replaced by a default EleAttributeData.
     */
    constructor(context: Context, eleAttributeData: EleAttributeData?) : super(context) {
        baseElementBinding =
            ModuleEditorBaseElementViewBinding.inflate(LayoutInflater.from(context), this, true)
        (baseElementBinding.elementGroup.layoutParams as LayoutParams).addRule(CENTER_IN_PARENT)
        baseElementBinding.elementDelete.init(HandleElementType.DELETE, handClick)
        baseElementBinding.elementRotate.init(HandleElementType.ROTATE, handClick)
        baseElementBinding.elementScale.init(HandleElementType.SCALE, handClick)
        this.eleAttributeData = eleAttributeData ?: EleAttributeData()
        initElement()
    }

    /**
     * getBaseSize is stored before initElement, so the hooks called from it see the supplied
     * function instead of the default that returns 0.
     */
    constructor(
        context: Context,
        eleAttributeData: EleAttributeData?,
        baseSize: () -> Float
    ) : super(context) {
        baseElementBinding =
            ModuleEditorBaseElementViewBinding.inflate(LayoutInflater.from(context), this, true)
        (baseElementBinding.elementGroup.layoutParams as LayoutParams).addRule(CENTER_IN_PARENT)
        baseElementBinding.elementDelete.init(HandleElementType.DELETE, handClick)
        baseElementBinding.elementRotate.init(HandleElementType.ROTATE, handClick)
        baseElementBinding.elementScale.init(HandleElementType.SCALE, handClick)
        this.eleAttributeData = eleAttributeData ?: EleAttributeData()
        getBaseSize = baseSize
        initElement()
    }

    //旋转
    private fun rotateData(): Float {
        // Gives topMargin * √2 * |sin(180 % |rotation| + 45 degrees)|; with a margin of 10 and
        // rotation 90, 180 % 90 is 0, sin 45° is about 0.707, and the result is 10.
        val lop =
            abs(Math.sin(Math.toRadians((180 % abs(baseElementBinding.elementRoot.rotation) + 45).toDouble())))
        val thisV = baseElementBinding.elementGroup.layoutParams as? MarginLayoutParams


        var getTranslationY: Int = thisV?.topMargin ?: 0
        getTranslationY *= getTranslationY
        return (Math.sqrt(getTranslationY.toDouble() * 2) * lop).toFloat()
    }

    /**
     * The pivot at the top-left makes scaling grow down and right from x and y. The order matters:
     * attributeBuilder, then setContentView, then initElementData, which overwrites size, id and
     * position.
     */
    private fun initElement() {
        pivotX = 0f
        pivotY = 0f
        initAttributeData()
        setContentView()
        initElementData()
    }

    fun setEqualRatioStretch(isEqual: Boolean) {
        isEqualRatioStretch = isEqual
    }


    /**
     * Only stores the size; it takes effect at the next measure pass.
     */
    fun setElementSize(w: Int, h: Int) {
        this.view_w = w
        this.view_h = h
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        // In ratio mode, when one side falls below two handle sizes, that side is raised and the
        // other is derived from rate. With handles of 24 and rate 2, a width of 30 becomes 48 and
        // the height 24. The clamped values are written back to view_w and view_h.
        if (isEqualRatioStretch) {
            if (view_w >= 0 && view_h >= 0) {
                if (view_w < handleIconSize * 2) {//不准低于手柄间距
                    view_w = handleIconSize.toInt() * 2
                    view_h = (view_w / rate).roundToInt()
                } else if (view_h < handleIconSize * 2) {//不准低于手柄间距
                    view_h = handleIconSize.toInt() * 2
                    view_w = (view_h * rate).roundToInt()
                }
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(view_w, MeasureSpec.EXACTLY)
                heightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(view_h, MeasureSpec.EXACTLY)
            }
        } else {
            // In free mode each axis is clamped on its own, without regard to rate.
            if (view_w >= 0) {
                if (view_w < handleIconSize * 2) {//不准低于手柄间距
                    view_w = handleIconSize.toInt() * 2
                }
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(view_w, MeasureSpec.EXACTLY)
            }
            if (view_h >= 0) {
                if (view_h < handleIconSize * 2) {//不准低于手柄间距
                    view_h = handleIconSize.toInt() * 2
                }
                heightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(view_h, MeasureSpec.EXACTLY)
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    // 记录最后一次点击的时间
    private var lastClickTime = 0L
    private val CLICK_TIME = 300
    /**
     * lastClickTime moves only on a slow click. With downs at 0, 200 and 400 ms, the one at 200 is
     * fast, and the one at 400 is measured from 0 and counts as slow.
     */
    private fun isFastClick(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        return if ((currentTimeMillis - lastClickTime) < CLICK_TIME) {
            true
        } else {
            lastClickTime = currentTimeMillis
            false
        }
    }

    /**
     * The lambda reads hand at call time, so assigning hand later still reaches the handle clicks
     * wired in the constructor.
     */
    var handClick: (HandleElementType) -> Unit = { hand(it) }
    var clickMe: (EditFunType, BaseElementView) -> Unit = { _, _ -> }
    var hand: (HandleElementType) -> Unit = {}
    var addSelf: (BaseElementView) -> Unit = {}
    var doubleClick: (BaseElementView) -> Unit = {}

    /**
     * Only ACTION_DOWN is inspected. A fast down on a checked element fires doubleClick and
     * consumes the event. A fast down on an unchecked element fires nothing, and a slow down
     * reports clickMe before falling through to super.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            baseElementBinding.elementGroup.bringToFront()
            if (isFastClick()) {
                if (isCheck) {
                    //双击时触发相应回调方法
                    doubleClick(this)
                    return true
                }
            } else {
                clickMe(type, this)
            }
        }
        return super.onTouchEvent(event)
    }

    // 手柄右下角位置变化后，block的大小也随着一起变化，横向和纵向同时拉伸
    fun viewLayout(offsetX: Float, offsetY: Float) {
        Log.e("BaseElementView -dev", "isEqualRatioStretch：$isEqualRatioStretch")
        // rate is recomputed from the last real layout size each time, so the ratio kept is the
        // one currently on screen.
        if (isEqualRatioStretch) {
            rate = realViewW.toFloat() / realViewH.toFloat()
            // The larger-magnitude drag drives the resize. For 200x100 with offsets (30,-10), rate
            // is 2, the height becomes 115 and the width 230.
            val maxScale = if (abs(offsetX) > abs(offsetY)) offsetX / rate else offsetY
            onEleSizeChange(maxScale, maxScale)
            Log.e("BaseElementView -dev", "rate:$rate   realViewW:$realViewW   realViewH:$realViewH")
            Log.e("BaseElementView -dev", "offsetX:$maxScale   offsetY:${maxScale * rate}")
        } else {
            // In free stretch each axis takes its own offset, and the requestLayout below lets
            // onMeasure apply the clamp.
            onEleSizeChange(offsetX, offsetY)
        }
        //刷新屏幕上显示
        requestLayout()
    }

    /**
     * Besides the visuals, isCheck decides whether a fast second touch-down counts as a double
     * click.
     */
    open fun checkElement(isCheck: Boolean) {
        this.isCheck = isCheck
        if (isCheck) {
            baseElementBinding.elementDelete.visibility = View.VISIBLE
            baseElementBinding.elementRotate.visibility = View.VISIBLE
            baseElementBinding.elementScale.visibility = View.VISIBLE
            baseElementBinding.elementGroup.setBackgroundResource(R.drawable.module_editor_element_frame_shape)
        } else {
            baseElementBinding.elementDelete.visibility = View.GONE
            baseElementBinding.elementRotate.visibility = View.GONE
            baseElementBinding.elementScale.visibility = View.GONE
            baseElementBinding.elementGroup.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    open fun setRotate(edit_banner_rotation: Float) {
        // Kotlin's % keeps the sign of the dividend, so 450 becomes 90 and -90 stays -90.
        baseElementBinding.elementRoot.rotation = edit_banner_rotation % 360
        measureLayoutSize()
    }


    /**
     * 设置旋转后的对齐view的坐标
     */
    private var rotLeft = 0
    /**
     * These bounds are in parent coordinates around rCenterX and rCenterY. The rotate-mode edge
     * getters use their differences as the box width and height.
     */
    private var rotTop = 0
    private var rotRight = 0
    private var rotBottom = 0
    @Synchronized
    fun measureLayoutSize(rotation: Float = baseElementBinding.elementRoot.rotation) {
        // With no rotation, normal measuring takes over and rotate mode is left.
        if (rotation == 0f) {
            requestLayout()
            isRotateMode = false
            return
        }
        val v_w = rorate_w
        val v_h = rorate_h
        val v_w2 = v_w / 2
        val v_h2 = v_h / 2
        // Corners of the captured rectangle, centered on the origin, are rotated by the standard
        // 2D rotation. For 100x50 at 90 degrees the x values become ±25 and the y values ±50,
        // giving a box 50 wide and 100 tall around the center.
        val defaultPoint =
            mutableListOf(
                arrayOf(-v_w2, v_h2),
                arrayOf(v_w2, v_h2),
                arrayOf(-v_w2, -v_h2),
                arrayOf(v_w2, -v_h2)
            )
        val naviPointX = mutableListOf<Double>()
        val naviPointY = mutableListOf<Double>()
        defaultPoint.forEach {
            naviPointX.add(
                it[0].toDouble() * cos(Math.toRadians(rotation.toDouble())) -
                        it[1].toDouble() * sin(Math.toRadians(rotation.toDouble()))
            )
            naviPointY.add(
                it[1].toDouble() * cos(Math.toRadians(rotation.toDouble())) +
                        it[0].toDouble() * sin(Math.toRadians(rotation.toDouble()))
            )
        }
        // The rectangle is centered, so min is never positive and abs turns it into a half-extent.
        rotLeft = (rCenterX - abs(naviPointX.min())).toInt()
        rotTop = (rCenterY - naviPointY.max()).toInt()

        rotRight = (rCenterX + naviPointX.max()).toInt()
        rotBottom = (rCenterY + abs(naviPointY.min())).toInt()
        // Turning isRealLayout off around layout() keeps onLayout from storing the bounding box as
        // the element's real size.
        isRealLayout = false
        layout(
            rotLeft,
            rotTop,
            rotRight,
            rotBottom
        )
        //把旋转块放到中心
        val cX = (rotRight - rotLeft) / 2;
        val cY = (rotBottom - rotTop) / 2;
        // elementRoot keeps its own width and height and is centered in the box, so its rotation
        // fits inside the new bounds.
        baseElementBinding.elementRoot.layout(
            cX - baseElementBinding.elementRoot.width / 2,
            cY - baseElementBinding.elementRoot.height / 2,
            cX + baseElementBinding.elementRoot.width / 2,
            cY + baseElementBinding.elementRoot.height / 2
        )
        isRealLayout = true
        //把旋转块放到中心end
        isRotateMode = true
    }

    fun rotate90(isUpdate: Boolean = true) {
        // At a multiple of 360, such as 270 + 90, rotation resets to 0 and rotate mode ends.
        // Otherwise the view pivot moves to its center and rotate mode captures size and center,
        // but only on the first step, because setRotateMode ignores repeats.
        val rotateEdit = baseElementBinding.elementRoot.rotation + 90
        val re = rotateEdit % 360 == 0f
        var rot = rotateEdit
        if (re) {
            setRotateMode(false)
            rot = 0f

        } else {
            pivotX = (width / 2).toFloat()
            pivotY = (height / 2).toFloat()
            setRotateMode(true)

        }
        setRotate(rot)
    }

    /**
     * Gives the content's top edge in parent coordinates. Without rotation, padding and margin are
     * scaled by scaleY. With rotation, y is offset by unscaled padding and rotateData.
     */
    fun getLandscapeTop(): Float {
        val top =
            if (isRotateMode) y + baseElementBinding.elementGroup.paddingTop + rotateData()
            else y + baseElementBinding.elementGroup.paddingTop * scaleY + ((baseElementBinding.elementGroup.layoutParams as? MarginLayoutParams)?.topMargin
                ?: 0) * scaleY
        return top
    }

    /**
     * Mirrors getLandscapeTop: in rotate mode it uses the bounding box height, otherwise the
     * scaled height minus padding and bottom margin.
     */
    fun getLandscapeBottom(): Float {
        val bottom =
            if (isRotateMode) y + (rotBottom - rotTop) - baseElementBinding.elementGroup.paddingTop - rotateData()
            else y + (height - baseElementBinding.elementGroup.paddingBottom) * scaleY - ((baseElementBinding.elementGroup.layoutParams as? MarginLayoutParams)?.bottomMargin
                ?: 0) * scaleY

        return bottom
    }

    /**
     * Horizontal counterpart of getLandscapeTop, using x, left padding and left margin.
     */
    fun getVerticalLeft(): Float {
        val left =
            if (isRotateMode) x + baseElementBinding.elementGroup.paddingLeft + rotateData()
            else x + baseElementBinding.elementGroup.paddingLeft * scaleX + ((baseElementBinding.elementGroup.layoutParams as? MarginLayoutParams)?.leftMargin
                ?: 0) * scaleX

        return left
    }

    /**
     * Horizontal counterpart of getLandscapeBottom, using the box width or the scaled width.
     */
    fun getVerticalRight(): Float {
        val right =
            if (isRotateMode) x + (rotRight - rotLeft) - baseElementBinding.elementGroup.paddingRight - rotateData()
            else x + (width - baseElementBinding.elementGroup.paddingRight) * scaleX - ((baseElementBinding.elementGroup.layoutParams as? MarginLayoutParams)?.rightMargin
                ?: 0) * scaleX
        return right
    }

    fun setRotateMode(isRotate: Boolean) {
        // Repeated calls with the same value return early, so the captured center and size stay as
        // they were when rotate mode began. Leaving rotate mode keeps the captured values.
        if (isRotateMode == isRotate)
            return
        if (isRotate) {
            baseElementBinding.elementRoot.pivotX = (baseElementBinding.elementRoot.width / 2).toFloat()
            baseElementBinding.elementRoot.pivotY = (baseElementBinding.elementRoot.height / 2).toFloat()
            rorate_h = height.toFloat()
            rorate_w = width.toFloat()
            // Uses the current layout bounds: left 100 and right 300 give a center of 200.
            rCenterX = ((right - left) / 2 + left).toFloat()
            rCenterY = ((bottom - top) / 2 + top).toFloat()
        }
        isRotateMode = isRotate
    }

    /**
     * Re-applies the bounding box layout after another pass has laid the view out normally.
     */
    fun rotateLayout() {
        if (isRotateMode) {
            measureLayoutSize()
        }
    }

    var isRealLayout = true
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (isRealLayout) {
            realViewW = r - l
            realViewH = b - t
        }
    }

    /**
     * The id is assigned only while it is 0, and the attribute data is updated with it; a nonzero
     * id is kept.
     */
    fun setElementId(id: Int) {
        if (getId() == 0) {
            setId(id)
            eleAttributeData.id = id
        }
    }

    /**
     * Refreshes the capture from the real size. The bounding box is symmetric about the rotation
     * center, so taking the center from the current bounds keeps it, apart from integer
     * truncation.
     */
    open fun updateData() {
        if (isRotateMode) {
            rorate_w = realViewW.toFloat()
            rorate_h = realViewH.toFloat()
            rCenterX = ((right - left) / 2 + left).toFloat()
            rCenterY = ((bottom - top) / 2 + top).toFloat()
        }
    }

    fun getEleRotate(): Float {
        return baseElementBinding.elementRoot.rotation
    }

    /**
     * Moves by deltas through translation, while setElementR0XY sets absolute coordinates.
     */
    fun move(moveX: Float, moveY: Float) {
        x += moveX
        y += moveY
    }

    fun setElementR0XY(x: Float, y: Float) {
        this.setX(x)
        this.setY(y)
    }

    /**
     * Offsets are truncated toward zero by toInt, so 15.7 adds 15 and -15.7 subtracts 15. Only the
     * requested size changes; onMeasure applies the clamp later.
     */
    open fun onEleSizeChange(offsetX: Float, offsetY: Float) {
        if (isEqualRatioStretch) {
            view_h = realViewH + offsetY.toInt()
            view_w = (view_h * rate).roundToInt()
        } else {
            view_w = realViewW + offsetX.toInt()
            view_h = realViewH + offsetY.toInt()
        }

    }

    /**
     * The first subclass hook, called from the constructor through initAttributeData. Like
     * setContentView, it runs before the subclass's own property initializers.
     */
    abstract fun attributeBuilder()

    abstract fun setContentView()

    private lateinit var baseElementBinding: ModuleEditorBaseElementViewBinding


    private fun initAttributeData() {
        attributeBuilder()

    }

    /**
     * Position is applied through setX and setY, which are translation based. The size takes
     * effect only at the next measure.
     */
    open fun initElementData() {
        id = eleAttributeData.id
        isEqualRatioStretch = eleAttributeData.isEqualRatioStretch
        view_w = eleAttributeData.width
        view_h = eleAttributeData.height
        setX(eleAttributeData.x)
        setY(eleAttributeData.y)
    }


    /**
     * Replaces the attribute data, then reapplies it through the open initElementData.
     */
    fun initElementData(eleAttributeData: EleAttributeData) {
        this.eleAttributeData = eleAttributeData
        initElementData()
    }

    /**
     * Resets the element group's touch state to false.
     */
    fun clickRecover() {
        if (null != baseElementBinding.elementGroup) {
            baseElementBinding.elementGroup.setTouch(false)
        }
    }

    fun isTouch(): Boolean {
        return baseElementBinding.elementGroup.isTouch()
    }

    /**
     * Gives the distance from the center to a horizontal edge. A rotated box from 100 to 160 gives
     * 30; otherwise it is half the group width plus its left margin.
     */
    fun getHorBorderSize(): Float {
        return if (isRotateMode) (rotRight - rotLeft) / 2f
        else (baseElementBinding.elementGroup.width / 2 + ((baseElementBinding.elementGroup.layoutParams as? MarginLayoutParams)?.leftMargin
            ?: 0)).toFloat()
    }

    /**
     * Vertical counterpart of getHorBorderSize, using the box height or the group height plus its
     * top margin.
     */
    fun getVerBorderSize(): Float {
        return if (isRotateMode) (rotBottom - rotTop) / 2f
        else (baseElementBinding.elementGroup.height / 2 + ((baseElementBinding.elementGroup.layoutParams as? MarginLayoutParams)?.topMargin
            ?: 0)).toFloat()
    }

    /**
     * The width-to-height ratio used by onMeasure and onEleSizeChange; only viewLayout's ratio
     * branch recomputes it.
     */
    var rate = 1.0F
    var getBaseSize: () -> Float = { 0F }
}
