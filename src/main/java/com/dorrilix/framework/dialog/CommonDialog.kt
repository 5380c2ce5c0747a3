/*
 * Shows a configurable confirm dialog whose chained setters store text, colours, visibility flags
 * and callbacks in fields. initView later copies those fields onto the lazily inflated binding and
 * wires the buttons. Flag-only setters take effect only if they are called before initView runs.
 * The title, content and gravity setters also write straight to the views, so they work before or
 * after it. Each button dismisses the dialog first and then runs its stored callbacks.
 */
package com.dorrilix.framework.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorInt
import com.dorrilix.framework.R
import com.dorrilix.framework.databinding.DialogCommonBinding
import com.dorrilix.framework.ext.setOnAntiShakeClickListener

/**
 * 通用对话框
 */
class CommonDialog(context: Context) : BaseDialog(context) {
    /**
     * Inflated on first access, so a setter that touches binding before initView inflates it
     * early; getContentView returns that same instance, so those early writes stay on screen.
     */
    private val binding by lazy { DialogCommonBinding.inflate(layoutInflater) }
    /**
     * This one flag drives both back-key cancelling and outside-touch cancelling in initView.
     */
    private var isCanceledOutside = true
    private var isShowClose = false
    /**
     * The remind-check row stays hidden until setRemindCheck clears this flag.
     */
    private var isGoneCheckRemindBtn = true
    private var isGoneTitle = false
    private var isGoneContent = false
    private var isGonePositiveBtn = false
    private var isGoneNegativeBtn = false
    private var isCheckRemind = false
    private var title = ""
    private var content = ""
    private var contentAlign = Gravity.CENTER_HORIZONTAL
    private var positiveButtonText = ""
    /**
     * Default button colours, replaced only when setPositive or setNegative receives a non-null
     * colour.
     */
    private var positiveBackgroundColor = Color.parseColor("#fffd592c")
    private var positiveTextColor = Color.parseColor("#ffffff")
    private var negativeButtonText = ""
    private var negativeBackgroundColor = Color.parseColor("#FFFFFF")
    private var negativeTextColor = Color.parseColor("#000000")
    private var positiveButtonClickListener: (() -> Unit)? = null
    private var checkRemindButtonText = ""
    private var checkRemindButtonClickListener: ((Boolean) -> Unit)? = null
    private var negativeButtonClickListener: (() -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null


    override fun getContentView(): View = binding.root

    override fun getContentViewId(): Int = R.layout.dialog_common

    /**
     * Applies every stored field to the views in one pass, so the result reflects whatever the
     * setters held at this moment.
     */
    override fun initView() {
        setCancelable(isCanceledOutside)
        setCanceledOnTouchOutside(isCanceledOutside)
        window?.attributes?.windowAnimations = R.style.meng_cun_dialog_anim
        binding.run {
            tvTitle.text = title
            tvContent.text = content
            tvContent.gravity = contentAlign
            tvCheckText.text = checkRemindButtonText
            positiveBtn.helper.setBackgroundColorNormal(positiveBackgroundColor)
            positiveBtn.setTextColor(positiveTextColor)

            negativeBtn.helper.setBackgroundColorNormal(negativeBackgroundColor)
            negativeBtn.setTextColor(negativeTextColor)

            // An empty label keeps the button's layout-defined text rather than blanking it.
            if (positiveButtonText.isNotEmpty()) {
                positiveBtn.text = positiveButtonText
            }
            if (negativeButtonText.isNotEmpty()) {
                negativeBtn.text = negativeButtonText
            }

            btnCancel.visibility = if (isShowClose) View.VISIBLE else View.GONE
            tvTitle.visibility = if (isGoneTitle) View.GONE else View.VISIBLE
            tvContent.visibility = if (isGoneContent) View.GONE else View.VISIBLE
            positiveBtn.visibility = if (isGonePositiveBtn) View.GONE else View.VISIBLE
            negativeBtn.visibility = if (isGoneNegativeBtn) View.GONE else View.VISIBLE
            layoutCheckRemind.visibility = if (isGoneCheckRemindBtn) View.GONE else View.VISIBLE
        }
        // Clicks within 1000 ms of the previous one are ignored, which stops a double tap from
        // firing the callbacks twice. Only this button reports the remind-check state; the
        // negative and close buttons never do.
        binding.positiveBtn.setOnAntiShakeClickListener(1000L) {
            dismiss()
            positiveButtonClickListener?.invoke()
            checkRemindButtonClickListener?.invoke(isCheckRemind)
        }
        binding.negativeBtn.setOnAntiShakeClickListener(1000L) {
            dismiss()
            negativeButtonClickListener?.invoke()
        }
        // The close button has no debounce and runs no button callback, only dismiss.
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        // Syncs the icon with the initial state given to setRemindCheck before any taps toggle it.
        setCheck(isCheckRemind)
        binding.layoutCheckRemind.setOnClickListener {
            isCheckRemind = !isCheckRemind
            setCheck(isCheckRemind)
        }

    }

    private fun setCheck(isCheck: Boolean) {
        if (isCheck) {
            binding.ivCheck?.setImageResource(R.mipmap.ic_menu_sel)
        } else {
            binding.ivCheck?.setImageResource(R.mipmap.ic_menu_sel_not)
        }
    }



    /**
     * Runs the lambda registered through setOnDismissListener(() -> Unit).
     */
    override fun onDismiss(dialog: DialogInterface?) {
        onDismissListener?.invoke()
    }

    override fun onShow(dialog: DialogInterface?) {

    }

    /**
     * 点击提示框意外的其他区域是否可以取消提示框
     *
     * @param isCanceledOnTouchOutside false:设置不可取消 true:设置能取消
     */
    fun setOnTouchOutside(isCanceledOnTouchOutside: Boolean): CommonDialog {
        isCanceledOutside = isCanceledOnTouchOutside
        return this
    }

    fun setShowCloseBtn(isShow: Boolean): CommonDialog {
        isShowClose = isShow
        return this
    }

    /**
     * Stores the gravity for initView and also applies it immediately, so the call works whether
     * or not the views are already set up.
     */
    fun setContentGravity(gravity: Int): CommonDialog {
        contentAlign = gravity
        if (context != null) {
            binding.tvContent.gravity = contentAlign
        }
        return this
    }

    /**
     * Unlike setTitle, this writes the view only while the dialog is showing; otherwise the stored
     * title is picked up by initView.
     */
    fun updateTitle(title: String): CommonDialog {
        this.title = title
        if (context != null && isShowing) {
            binding.tvTitle.text = title
        }
        return this
    }

    fun updateContent(content: String): CommonDialog {
        this.content = content
        if (context != null) {
            binding.tvContent.text = content
        }
        return this
    }

    fun setNegativeBtnGone(isGone: Boolean): CommonDialog {
        isGoneNegativeBtn = isGone
        return this
    }

    fun setPositiveBtnGone(isGone: Boolean): CommonDialog {
        isGonePositiveBtn = isGone
        return this
    }

    fun setTitleGone(isGone: Boolean): CommonDialog {
        isGoneTitle = isGone
        return this
    }

    fun setContentGone(isGone: Boolean): CommonDialog {
        isGoneContent = isGone
        return this
    }

    fun setTitle(title: String): CommonDialog {
        this.title = title
        if (context != null) {
            binding.tvTitle.text = title
        }
        return this
    }

    /**
     * Bold and centre gravity are set on the view only and are not stored; initView resets only
     * the text, so they persist.
     */
    fun setTitleCenter(title: String): CommonDialog {
        this.title = title
        if (context != null) {
            binding.tvTitle.text = title
            binding.tvTitle.setTypeface(null, Typeface.BOLD)
            binding.tvTitle.gravity = Gravity.CENTER
        }
        return this
    }

    fun setContent(content: String): CommonDialog {
        this.content = content
        if (context != null) {
            binding.tvContent.text = content
        }
        return this
    }

    /**
     * @param positiveButtonClickListener 确定按钮的点击监听器
     */
    fun setPositive(
        text: String = "",
        @ColorInt textColor: Int? = null,
        @ColorInt backgroundColor: Int? = null,
        positiveButtonClickListener: (() -> Unit)? = null
    ): CommonDialog {
        // Every argument replaces the stored value even when it is left at its default. For
        // example, calling setPositive() with no arguments clears an earlier listener and restores
        // the layout's default label.
        positiveButtonText = text
        textColor?.let { positiveTextColor = it }
        backgroundColor?.let { positiveBackgroundColor = it }
        this.positiveButtonClickListener = positiveButtonClickListener
        return this
    }

    /**
     * @param negativeButtonClickListener 取消按钮的点击监听器
     */
    fun setNegative(
        text: String = "",
        @ColorInt textColor: Int? = null,
        @ColorInt backgroundColor: Int? = null,
        negativeButtonClickListener: (() -> Unit)? = null
    ): CommonDialog {
        negativeButtonText = text
        textColor?.let { negativeTextColor = it }
        backgroundColor?.let { negativeBackgroundColor = it }
        this.negativeButtonClickListener = negativeButtonClickListener
        return this
    }

    /**
     * Shows the check row with an initial state. The callback gets the final state on a positive
     * click: starting false, two taps on the row give true and then false, so false is reported.
     */
    fun setRemindCheck(
        text: String,
        defaultCheck: Boolean,
        callback: (Boolean) -> Unit,
    ): CommonDialog {
        isGoneCheckRemindBtn = false
        checkRemindButtonText = text
        isCheckRemind = defaultCheck
        this.checkRemindButtonClickListener = callback
        return this
    }

    /**
     * Overloads the platform listener setter with a Kotlin lambda, which onDismiss invokes.
     */
    fun setOnDismissListener(listener: () -> Unit): CommonDialog {
        onDismissListener = listener
        return this
    }
}
