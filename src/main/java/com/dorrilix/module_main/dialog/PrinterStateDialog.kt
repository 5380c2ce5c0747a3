/*
 * Shows a printer status message in a dialog that back presses and outside taps cannot close, only
 * its cancel button, sized to 80% of the screen width.
 */
package com.dorrilix.module_main.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.ScreenUtils
import com.dorrilix.module_main.R
import com.dorrilix.module_main.databinding.ModuleMainPrinterStateDialogBinding

class PrinterStateDialog(context: Context) :
AppCompatDialog(context, R.style.module_main_custom_dialog_style) {

    /**
     * Inflated at construction rather than in onCreate, so setPrinterState can set the text before
     * the dialog is first shown.
     */
    private val mBinding = ModuleMainPrinterStateDialogBinding.inflate(layoutInflater)

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setPrinterState(state: String){
        mBinding.tvStateTips.text = state
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        val layoutParams = window?.attributes
        // For a 1080-pixel-wide screen this gives 864.
        layoutParams?.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        layoutParams?.windowAnimations = com.dorrilix.framework.R.style.IOSAnimStyle
        window?.attributes = layoutParams
        initView()
    }

    private fun initView(){
        mBinding.btnCancel.setOnClickListener { dismiss() }
    }

}
