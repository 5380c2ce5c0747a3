/*
 * Shows a bottom sheet with one text field and a confirm button, and can only be built through the
 * nested Builder, which wraps the view in an XPopup set to open the soft keyboard and move above
 * it. On creation it binds its layout, applies the hint, listens for keyboard height changes to
 * adjust the input bar's bottom margin, and wires up the buttons. Confirming passes the trimmed
 * text to the callback and dismisses the popup. The binding exists only from creation until the
 * view detaches from the window.
 */
package com.evvetor.module_tattoo_show.custom_view

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.evvetor.module_tattoo_show.R
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowDialogInputEdit2Binding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.dorrilix.framework.utils.clickWithTrigger

class MyEditorPop private constructor(
    context: Context,
    val hint: String,
    val call: (inputText: String) -> Unit,
) :
    BottomPopupView(context) {

    private var _binding: ModuleTattooShowDialogInputEdit2Binding? = null
    /**
     * Throws if read before onCreate or after detach, so every use must fall inside that window.
     */
    private val binding get() = _binding!!

    private var isAddKeyboardBottom = false

    override fun getImplLayoutId(): Int {
        return R.layout.module_tattoo_show_dialog_input_edit2
    }

    override fun onCreate() {
        super.onCreate()
        // 初始化binding
        _binding = ModuleTattooShowDialogInputEdit2Binding.bind(getPopupImplView())

        // 设置hint
        binding.etInputMessage.hint = hint

        // 键盘监听
        KeyboardHeightProvider(binding.root).setKeyboardHeightListener { height, isOpen ->

            Log.d("Keyboard>>>>", "Height: $height, Visible: $isOpen")

            // Only a closed-keyboard report changes the layout here; an open report leaves the
            // bar's margin as it was.
            if (!isOpen) {
                // 键盘关闭时：直接使用键盘高度作为margin
                val layoutParams = binding.rlInputdlgView.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.bottomMargin = height
                binding.rlInputdlgView.layoutParams = layoutParams
            }
        }

        // 设置按钮点击事件
        binding.confrimBtn.clickWithTrigger {
            val inputStr = binding.etInputMessage.text.toString().trim()
            // Blank or whitespace-only input skips the callback, but the field is still cleared
            // and the popup still dismissed.
            if (inputStr.isNotEmpty()) {
                call(inputStr)
            }
            binding.etInputMessage.setText("")
            dismiss()
        }

        // 点击外部收起键盘
        binding.rlOutsideView.clickWithTrigger {
            (context as? FragmentActivity)?.let { ctx ->
                KeyboardUtils.hideSoftInput(ctx as Activity)
            }
        }
    }

    /**
     * Works only while the binding is set, that is after onCreate and before the view detaches.
     */
    fun setHint(hint: String) {
        binding.etInputMessage.hint = hint
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null // 清理binding引用
    }

    class Builder(
        private val context: Context,
        private var hint: String,
        private val call: (inputText: String) -> Unit,
    ) {
        /**
         * The popup is destroyed on dismiss, so each built view serves one showing; call build
         * again for the next one.
         */
        fun build(): BasePopupView {
            val editorPopupView = MyEditorPop(context, hint, call)
            return XPopup.Builder(context)
                .enableDrag(false)
                .hasShadowBg(false)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .hasStatusBar(true)
                .hasNavigationBar(true)
                .statusBarBgColor(context.getColor(com.dorrilix.framework.R.color.color_1B1C1E))
                .navigationBarColor(context.getColor(com.dorrilix.framework.R.color.color_1B1C1E))
                .asCustom(editorPopupView)
        }
    }
}
