/*
 * Shows a print progress item in a dialog that back presses and outside taps cannot close, and
 * passes its cancel and print taps to a listener. The binding is inflated when the object is
 * built, so setItem works before or after the dialog is shown. onCreate attaches that view, sizes
 * the window and wires the two buttons. Set the listener before the user can tap.
 */
package com.dorrilix.module_main.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.ScreenUtils
import com.dorrilix.module_main.R
import com.dorrilix.module_main.bean.PrintProgressData
import com.dorrilix.module_main.databinding.ModuleMainPrintProgressDialogBinding

class PrintProgressDialog(context: Context) :
    AppCompatDialog(context, R.style.module_main_custom_dialog_style) {
    private val mBinding: ModuleMainPrintProgressDialogBinding =
        ModuleMainPrintProgressDialogBinding.inflate(layoutInflater)
    private var printProgressDialogListener: PrintProgressDialogListener? = null

    init {
        //父类的一些设置
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setItem(item: PrintProgressData) {
        mBinding.item = item
    }

    fun setPrintProgressDialogListener(listener: PrintProgressDialogListener) {
        this.printProgressDialogListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        val lp = window?.attributes?.apply {
            // Width is 80% of the screen, truncated: a 1080 px screen gives 864 px.
            width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
            windowAnimations = com.dorrilix.framework.R.style.IOSAnimStyle
        }
        window?.attributes = lp
        initView()
    }

    private fun initView() {
        mBinding.tvCancel.setOnClickListener {
            // The dialog is dismissed before the listener hears the cancel. With no listener set,
            // the tap only closes the dialog.
            dismiss()
            printProgressDialogListener?.clickCancel()
        }
        // Print does not dismiss, so the dialog stays up for the caller to update or close.
        mBinding.btnPrint.setOnClickListener { printProgressDialogListener?.clickPrint() }
    }

    interface PrintProgressDialogListener {
        fun clickCancel()
        fun clickPrint()
    }
}
