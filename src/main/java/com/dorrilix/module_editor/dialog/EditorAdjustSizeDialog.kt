/*
 * Shows a bottom sheet where the user enters a new width and height, in millimetres or inches, and
 * reports the result in millimetres through a callback. The Builder setters store the element's
 * size, the width-to-height ratio, the row/colum-scaled maximums, the unit and the lock state.
 * They must all be called before create(), which reads them to wire the views and fill the fields.
 * While the ratio switch is on, editing the focused field recomputes the other field from ratio,
 * and focus flags set by the fields' focus listeners decide which side drives. Confirm checks both
 * values against the unit's limits, converts inches by 25.4, passes the result on and then
 * dismisses.
 */
package com.dorrilix.module_editor.dialog

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.dorrilix.framework.R
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.framework.ext.toInch
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_common.bean.SizeUnit
import com.dorrilix.module_editor.databinding.ModuleEditorAdjustSizeDialogBinding
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt
import kotlin.text.Regex

/**
 * Serves only as a container for Builder and has no members of its own.
 */
class EditorAdjustSizeDialog {

    /**
     * Collects settings through chained setters that each return this, and create() builds the
     * dialog from whatever has been set by then.
     */
    class Builder(activity: FragmentActivity) :
        BaseDialogFragment.Builder<Builder>(activity) {
        /**
         * Inflated once when the Builder is made, so every listener in create() and initWH() works
         * on the same views.
         */
        private val mBinding = ModuleEditorAdjustSizeDialogBinding.inflate(LayoutInflater.from(activity))
        // 原图宽高比
        private var eleWidthMM = 0f
        private var eleHeightMM = 0f
        /**
         * Width divided by height of the element's own size. The lock multiplies or divides by it,
         * so for 100×50 mm it is 2, and a width of 120 gives a height of 60.
         */
        private var ratio = 1.0f
        // 比例锁
        private var isFixedRatio = true
        // 单位
        private var sizeUnit = SizeUnit.MM
        // 输入框焦点的宽/高
        private var isWidthEditFocus = false
        /**
         * Kept in step with the fields' focus by listeners set in create(). The switch and the
         * text watchers use them to tell which field the user is editing.
         */
        private var isHeightEditFocus = false
        /**
         * Limits for one row and one colum. setRowColum() scales them, and confirm picks the pair
         * that matches sizeUnit.
         */
        private var maxMMWidth = 400f
        private var maxMMHeight = 496f
        private var maxInchWidth = 15.75f
        private var maxInchHeight = 19.53f
        /**
         * Lower bound for both width and height, in millimetres or in inches depending on the
         * unit.
         */
        private var minMmSize = 24F
        private var minInSize = 0.94F

        /**
         * Receives width and height in millimetres. It defaults to doing nothing, so confirm can
         * call it without a null check.
         */
        private var adjustSizeListener: (w:Float,h:Float) -> Unit = { w: Float, h: Float -> }

        /**
         * Sets up a panel as wide as the screen, anchored to the bottom, that tapping outside does
         * not close.
         */
        init {
            setContentView(mBinding.root)
            setWidth(ScreenUtils.getScreenWidth())
            setAnimStyle(R.style.BottomAnimStyle)
            setGravity(Gravity.BOTTOM)
            setCanceledOnTouchOutside(false)
        }

        /**
         * Stores the element size in millimetres and its ratio. Height must be non-zero, because a
         * zero height makes ratio infinite or NaN, and the BigDecimal built from it in the lock
         * code cannot hold such a value.
         */
        fun seMMSize(width:Float,height:Float) :Builder{
            eleWidthMM = width
            eleHeightMM = height
            ratio = width/height
            return this
        }
        /**
         * Scales the maximums by the number of rows and colums, and counts of one or less keep the
         * single values. For example, colum 3 gives a maximum width of 1200 mm and row 2 a maximum
         * height of 992 mm. Inch limits are truncated, not rounded, to two decimals.
         */
        fun setRowColum(row : Int , colum: Int):Builder{
            maxMMHeight = if (row>1) 496f*row else 496f
            maxMMWidth  = if (colum > 1) 400f*colum else 400f
            maxInchWidth = if (colum>1) BigDecimal((colum * 15.75f).toDouble()).setScale(2, RoundingMode.DOWN).toFloat() else BigDecimal(15.75f.toDouble()).setScale(2, RoundingMode.DOWN).toFloat()
            maxInchHeight = if (row>1) BigDecimal((row * 19.53f).toDouble()).setScale(2, RoundingMode.DOWN).toFloat() else BigDecimal(19.53f.toDouble()).setScale(2, RoundingMode.DOWN).toFloat()
            return this
        }

        fun isFixedRatio(isFixed:Boolean): Builder {
            isFixedRatio = isFixed
            return this
        }

        fun setSizeUnit(unit: SizeUnit): Builder {
            sizeUnit = unit
            return this
        }

        fun setAdjustSizeListener(adjustSizeListener: ((w:Float,h:Float) -> Unit)): Builder {
            this.adjustSizeListener = adjustSizeListener
            return this
        }

        /**
         * Listeners are attached here rather than in init, so they see the values the setters
         * stored.
         */
        override fun create(): BaseDialog {
            mBinding.btnConfirm.setOnClickListener {
                // An empty field stops here with a toast before any parsing.
                if (mBinding.etWidth.text.isNullOrEmpty() ||  mBinding.etHeight.text.isNullOrEmpty()){
                    ToastUtils.showCenterToast(context.resources.getString(com.dorrilix.module_editor.R.string.module_editor_edit_none_content))
                    return@setOnClickListener
                }

                val w = mBinding.etWidth.text.toString().toFloat()
                val h = mBinding.etHeight.text.toString().toFloat()
                // Limits are compared in the unit shown. In millimetres with one row, a width of
                // 20 is refused because it is under 24.
                val min = if (sizeUnit == SizeUnit.IN) minInSize else minMmSize
                val maxW = if (sizeUnit == SizeUnit.IN) maxInchWidth else maxMMWidth
                val maxH = if (sizeUnit == SizeUnit.IN) maxInchHeight else maxMMHeight
                if (w < min || w > maxW || h < min || h > maxH){
                    // 不符合限制
                    ToastUtils.showCenterToast(context.resources.getString(com.dorrilix.module_editor.R.string.module_editor_range_size_hint))
                    return@setOnClickListener
                }
                // 英寸转毫米
                val width = if (sizeUnit == SizeUnit.IN) w * 25.4f else w
                val height = if (sizeUnit == SizeUnit.IN) h * 25.4f else h
                adjustSizeListener.invoke(width, height)
                dismiss()
            }

            mBinding.btnClose.setOnClickListener {
                dismiss()
            }

            // Set before its listener is attached, so the starting state does not trigger a
            // resync.
            mBinding.swRatio.isChecked = isFixedRatio
            // Turning the lock on realigns the other field at once, while turning it off changes
            // nothing.
            mBinding.swRatio.setOnCheckedChangeListener { compoundButton, b ->
                if (b){
                    val wStr = mBinding.etWidth.text?.toString() ?: ""
                    val hStr = mBinding.etHeight.text?.toString() ?: ""
                    var lastFocus = 0  // 0表示没有单位被编辑；1表示width在编辑，2表示height在编辑
                    // Width wins when both flags are set. A field that has focus but no text does
                    // not drive the update.
                    if (isWidthEditFocus && wStr.isNotEmpty()){
                        lastFocus = 1
                    } else if (isHeightEditFocus && hStr.isNotEmpty()){
                        lastFocus = 2
                    }
                    // With lastFocus at 0, no field is rewritten, so the two values stay out of
                    // proportion until one is edited.
                    when(lastFocus){
                        1 -> {
                            // width在编辑，更新height值
                            val width = wStr.toDouble()
                            // Millimetres are rounded half up to whole numbers and inches to two
                            // decimals, so 4 inches at ratio 3 gives 1.33. Because the value
                            // passes through Float, a result of 2.00 shows as 2.0.
                            val value = BigDecimal(width.div(ratio))
                            if (sizeUnit == SizeUnit.MM){
                                val dist = value.setScale(0, RoundingMode.HALF_UP).toInt().toString()
                                mBinding.etHeight.text = Editable.Factory.getInstance().newEditable(dist)
                            }else{
                                val distValue = value.setScale(2, RoundingMode.HALF_UP).toFloat().toString()
                                mBinding.etHeight.text = Editable.Factory.getInstance().newEditable(distValue)

                            }
                        }
                        2 -> {
                            // height在编辑，更新width值
                            val height = hStr.toDouble()
                            // Mirrors the width case, multiplying by ratio instead of dividing.
                            val value = BigDecimal(height.times(ratio))
                            if (sizeUnit == SizeUnit.MM){
                                val dist = value.setScale(0, RoundingMode.HALF_UP).toInt().toString()
                                mBinding.etWidth.text = Editable.Factory.getInstance().newEditable(dist)
                            }else{
                                val distValue = value.setScale(2, RoundingMode.HALF_UP).toFloat().toString()
                                mBinding.etWidth.text = Editable.Factory.getInstance().newEditable(distValue)
                            }
                        }
                    }

                }
            }

            // Filled before the text watchers are attached, so setting the initial values does not
            // trigger the ratio sync.
            initWH()

            // Attached after initWH, so both flags stay false until the user touches a field.
            mBinding.etWidth.setOnFocusChangeListener { view, b ->
                isWidthEditFocus = b
            }

            mBinding.etHeight.setOnFocusChangeListener { view, b ->
                isHeightEditFocus = b
            }

            mBinding.etWidth.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Only a change the user makes in the width field drives the height. The
                    // height watcher then sees width focused and does nothing, which stops the two
                    // watchers from updating each other in a loop.
                    if (mBinding.swRatio.isChecked && isWidthEditFocus && !isHeightEditFocus){
                        val wStr = s?.toString() ?: ""
                        if (wStr.isNotEmpty()){
                            val width = wStr.toDouble()
                            val value = BigDecimal(width.div(ratio))
                            if (sizeUnit == SizeUnit.MM){
                                val dist = value.setScale(0, RoundingMode.HALF_UP).toInt().toString()
                                mBinding.etHeight.text = Editable.Factory.getInstance().newEditable(dist)
                            }else{
                                val distValue = value.setScale(2, RoundingMode.HALF_UP).toFloat().toString()
                                mBinding.etHeight.text = Editable.Factory.getInstance().newEditable(distValue)
                            }

                        }else{
                            // Clearing the width also clears the height while the lock is on.
                            mBinding.etHeight.text = Editable.Factory.getInstance().newEditable("")
                        }
                    }

                }
            })
            mBinding.etHeight.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Same guard as the width watcher, with the roles swapped.
                    if (mBinding.swRatio.isChecked && isHeightEditFocus && !isWidthEditFocus){
                        val hStr = s?.toString() ?: ""
                        if (hStr.isNotEmpty()){
                            val height = hStr.toDouble()
                            val value = BigDecimal(height.times(ratio))
                            if (sizeUnit == SizeUnit.MM){
                                val dist = value.setScale(0, RoundingMode.HALF_UP).toInt().toString()
                                mBinding.etWidth.text = Editable.Factory.getInstance().newEditable(dist)
                            }else{
                                val distValue = value.setScale(2, RoundingMode.HALF_UP).toFloat().toString()
                                mBinding.etWidth.text = Editable.Factory.getInstance().newEditable(distValue)
                            }
                        }else{
                            mBinding.etWidth.text = Editable.Factory.getInstance().newEditable("")
                        }
                    }
                }

            })

            return super.create()
        }


        /**
         * Applies the unit's input filter, writes the range labels and unit names, and fills both
         * fields from the stored millimetre size.
         */
        private fun initWH() {
            setInputRegex(mBinding.etWidth, sizeUnit)
            setInputRegex(mBinding.etHeight, sizeUnit)
            if (sizeUnit == SizeUnit.MM){
                // Millimetre labels show whole numbers, such as a range of 24 to 400 for one
                // colum.
                mBinding.tvWidthRangeKey.text = context.getString(com.dorrilix.module_editor.R.string.module_editor_adjust_size_range) + " ${minMmSize.toInt()}${sizeUnit.unitName}~${maxMMWidth.toInt()}${sizeUnit.unitName}"
                mBinding.tvHeightRangeKey.text = context.getString(com.dorrilix.module_editor.R.string.module_editor_adjust_size_range) + " ${minMmSize.toInt()}${sizeUnit.unitName}~${maxMMHeight.toInt()}${sizeUnit.unitName}"
                mBinding.tvWidthUnit.text = sizeUnit.unitName
                mBinding.tvHeightUnit.text = sizeUnit.unitName
                // roundToInt rounds 24.5 up to 25, which matches the whole-number input the filter
                // allows.
                mBinding.etWidth.text = Editable.Factory.getInstance().newEditable(eleWidthMM.roundToInt().toString())
                mBinding.etHeight.text = Editable.Factory.getInstance().newEditable(eleHeightMM.roundToInt().toString())
            }else{
                // Inch maximums are formatted with two decimals, while minInSize uses Float's own
                // toString.
                mBinding.tvWidthRangeKey.text = context.getString(com.dorrilix.module_editor.R.string.module_editor_adjust_size_range) + " ${minInSize}${sizeUnit.unitName}~${"%.2f".format(maxInchWidth)}${sizeUnit.unitName}"
                mBinding.tvHeightRangeKey.text = context.getString(com.dorrilix.module_editor.R.string.module_editor_adjust_size_range) + " ${minInSize}${sizeUnit.unitName}~${"%.2f".format(maxInchHeight)}${sizeUnit.unitName}"
                mBinding.tvWidthUnit.text = sizeUnit.unitName
                mBinding.tvHeightUnit.text = sizeUnit.unitName
                mBinding.etWidth.text = Editable.Factory.getInstance().newEditable(eleWidthMM.toInch().toString())
                mBinding.etHeight.text = Editable.Factory.getInstance().newEditable(eleHeightMM.toInch().toString())
            }
        }

        /**
         * Replaces any existing filters on the field with a single filter for the unit.
         */
        private fun setInputRegex(editView: EditText, sizeUnit: SizeUnit){
            if (sizeUnit == SizeUnit.IN){
                // 英寸最大整数位5位，小数点后两位，如18.88
                editView.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                    // The text as the edit would leave it, so a deletion is checked too.
                    val input = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
                    // Allows up to five integer digits and at most two decimals, including a
                    // trailing point such as 18., or an empty field.
                    val regex = Regex("^\\d{1,5}(\\.\\d{0,2})?$")
                    // After 18.8, typing 5 gives 18.85, which is kept. Another 5 would give
                    // 18.855, which fails the pattern and leaves 18.85.
                    if (input.isEmpty() || regex.matches(input)) {
                        // Returning null accepts the edit. Returning the replaced part keeps the
                        // text as it was, a deletion included.
                        null
                    } else {
                        dest.subSequence(dstart, dend)
                    }
                })
            }else{
                // 毫米只包含正整数，1-5位
                editView.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                    val input = dest.toString() + source.toString()
                    // Joins the existing text and the inserted text, and accepts the edit only
                    // when the result is one to five digits. Otherwise the insertion is replaced
                    // with nothing.
                    val regex = Regex("^[0-9]{1,5}$")
                    if (regex.matches(input)) {
                        null
                    } else {
                        ""
                    }
                })
            }
        }

    }

}
