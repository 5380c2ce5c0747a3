/*
 * Builds a full-width bottom dialog where the user sets copies, print density and an optional page
 * range, and shows the printer's connection state and model name. Every change is reported through
 * PrinterSettingListener. The setters must run before create(), because create() reads copies,
 * density, isCanSelectPage and the page values once to fill in the views. While the dialog is
 * showing, the builder is registered with PrinterManager as a connection and printer-info listener
 * and holds one FlowBus subscription. All of these are released on dismiss. Copies are held to
 * 1..100 by an input filter, a focus-loss fix-up and clamps on the plus and minus buttons.
 */
package com.dorrilix.module_main.dialog

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.contrarywind.view.WheelView
import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.callback.ConnectStateListener
import com.evvetor.lib_device.callback.ConnectedPrinterInfoListener
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.framework.ext.setOnAntiShakeClickListener
import com.dorrilix.framework.flowbus.FlowBus
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.provider.ModuleDeviceServiceProvider
import com.dorrilix.module_main.R
import com.dorrilix.module_main.databinding.ModuleMainPrintSettingDialogBinding
import com.dorrilix.module_main.ui.HomeDataBindingUtils
import com.dorrilix.framework.constant.MODULE_MAIN_UPDATE_HOME_PRINTER_INFO

class PrintSettingDialog {
    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity),
        ConnectStateListener, ConnectedPrinterInfoListener {
        private val mBinding = ModuleMainPrintSettingDialogBinding.inflate(
            LayoutInflater.from(activity)
        )
        /**
         * This is the copy count shown and reported. The controls keep it within 1..100 once the
         * user edits it.
         */
        private var copies = 0
        private var density = 0
        /**
         * Read only in create() to show or hide the page row.
         */
        private var isCanSelectPage = false
        /**
         * Page numbers are 1-based. showPrintSelectPage finds them with indexOf, so startPage must
         * be in 1..totalPage and endPage in startPage..totalPage.
         */
        private var totalPage = 1
        private var startPage = 1
        private var endPage = 1
        private var onPrinterSettingListener: PrinterSettingListener? = null
        /**
         * The picker is built on first use and reused after that; its data is reset on each open.
         */
        private var PageNumberPickerView: OptionsPickerView<Int>? = null
        /**
         * Holds the active FlowBus subscription id so it can be cancelled on re-show and on
         * dismiss.
         */
        private var eventSubscriptionId: String? = null

        fun setCopies(copies: Int): Builder {
            this.copies = copies
            return this
        }

        fun setDensity(density: Int): Builder {
            this.density = density
            return this
        }

        fun setCanSelectPage(isCan: Boolean): Builder {
            this.isCanSelectPage = isCan
            return this
        }

        fun setInitPage(totalPage: Int, startPage: Int, endPage: Int): Builder {
            this.totalPage = totalPage
            this.startPage = startPage
            this.endPage = endPage
            return this
        }

        fun setPrinterSettingListener(listener: PrinterSettingListener): Builder {
            this.onPrinterSettingListener = listener
            return this
        }

        init {
            setContentView(mBinding.root)
            setWidth(ScreenUtils.getScreenWidth())
            setAnimStyle(com.dorrilix.framework.R.style.BottomAnimStyle)
            setGravity_2(Gravity.BOTTOM)
        }
        /**
         * Wires every listener and fills in the views, then builds the dialog through
         * super.create().
         */
        override fun create(): BaseDialog {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            addOnShowListener(object : BaseDialog.OnShowListener{
                override fun onShow(dialog: BaseDialog?) {
                    PrinterManager.instance.addConnectStateListener(this@Builder)
                    PrinterManager.instance.addConnectedPrinterInfoListener(this@Builder)
                    // Drops any earlier subscription first, so showing the dialog again leaves
                    // exactly one observer.
                    eventSubscriptionId?.let { FlowBus.instance.cancelSubscription(it) }
                    // Only messages with the home-printer-info key and a PrinterDevice payload
                    // change the model name; all other events are ignored.
                    eventSubscriptionId = activity.observeEvent { message ->
                        if (message.key == MODULE_MAIN_UPDATE_HOME_PRINTER_INFO) {
                            (message.message as? PrinterDevice)?.let {
                                mBinding.tvModel.text = it.aliasName
                            }
                        }
                    }
                }

            })
            addOnDismissListener(object :BaseDialog.OnDismissListener{
                override fun onDismiss(dialog: BaseDialog?) {
                    // Mirrors the registration done in onShow, so a dismissed dialog no longer
                    // receives printer callbacks.
                    PrinterManager.instance.removeConnectStateListener(this@Builder)
                    PrinterManager.instance.removeConnectedPrinterInfoListener(this@Builder)
                    eventSubscriptionId?.let { FlowBus.instance.cancelSubscription(it) }
                    eventSubscriptionId = null
                }
            })
            mBinding.ivBack.setOnClickListener { dismiss() }
            //连接打印机
            mBinding.btnConnect.setOnClickListener {
                // The keyboard is hidden and the copies field loses focus before leaving, so its
                // focus listener normalizes the typed value.
                if (KeyboardUtils.isSoftInputVisible(activity)) {
                    KeyboardUtils.hideSoftInput(activity)
                }
                if (mBinding.tvCopies.isFocused) {
                    mBinding.tvCopies.clearFocus()
                }
                //已经连接，跳转打印机信息
                if (PrinterManager.instance.isConnected()) {
                    ARouterManager.goToPage("/device/page/PrinterInfoActivity")
                } else { //未连接，弹出打印机连接对话框
                    ModuleDeviceServiceProvider.showConnectDialog(activity, false)
                }
            }
            // 设置份数限制，仅允许1~100的数字输入
            val inputFilter  = InputFilter { source, start, end, dest, dstart, dend ->
                val newStr =  dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()

                if (!newStr.matches("^(100|[1-9][0-9]?|)$".toRegex())) {
                    ""
                } else{
                    null
                }
            }
            mBinding.tvCopies.filters = arrayOf(inputFilter)
            // 把输入的份数换算到1~100之间，空或0按1处理
            fun getQuantity(numText: String): Int {
                return if (numText.isEmpty()||numText=="0") {
                    1
                } else if (numText.toInt() >= 100) {
                    100
                } else {
                    numText.toInt()
                }
            }
            mBinding.tvCopies.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        val numText = mBinding.tvCopies.text.toString()
                        mBinding.tvCopies.setText(getQuantity(numText).toString())
                        mBinding.tvCopies.setSelection(mBinding.tvCopies.text.length)
                    }
                }
            mBinding.tvCopies.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // runCatching swallows a failed toInt instead of crashing while the user
                    // types.
                    runCatching {
                        // Clearing the field counts as 1 copy and reports 1, even though the text
                        // stays empty until focus leaves.
                        val number = if(s.isNullOrEmpty()) 1 else s.toString().toInt()
                        if (number == 0){
                            // Writing "1" runs this watcher again with 1, and that pass stores and
                            // reports the count.
                            mBinding.tvCopies.setText("1")
                        }else{
                            copies = number
                            // The minus button is disabled at 1 and the plus button at 100,
                            // matching the clamps below.
                            mBinding.ivMinus.isEnabled = copies > 1
                            mBinding.ivPlus.isEnabled = copies < 100
                            onPrinterSettingListener?.onCopies(copies)
                        }
                    }
                }
            })
            mBinding.ivPlus.setOnClickListener {
                // Clamps at 100 and reports the count. Setting the text then fires
                // afterTextChanged, which reports the same value again.
                copies++
                if (copies >= 100) copies = 100
                onPrinterSettingListener?.onCopies(copies)
                mBinding.tvCopies.text = Editable.Factory.getInstance().newEditable(copies.toString())
                mBinding.tvCopies.clearFocus()
            }
            mBinding.ivMinus.setOnClickListener {
                // Clamps at 1. The listener hears the count both here and from the text watcher.
                copies--
                if (copies < 1) copies = 1
                onPrinterSettingListener?.onCopies(copies)
                mBinding.tvCopies.text = Editable.Factory.getInstance().newEditable(copies.toString())
                mBinding.tvCopies.clearFocus()
            }
            // Taps less than 1000 ms apart are dropped, so the picker cannot be opened twice at
            // once.
            mBinding.clPage.setOnAntiShakeClickListener(1000L) {
                showPrintSelectPage(totalPage,startPage,endPage)
            }
            // The model name and connection icon come from the printer state when create() runs.
            // Later changes arrive through the callbacks below.
            val printerDevice = PrinterManager.instance.printerDevice
            mBinding.tvModel.text = printerDevice.aliasName
            HomeDataBindingUtils.setConnectStateIcon(
                mBinding.ivConnectState,
                PrinterManager.instance.isConnected()
            )
            mBinding.tvCopies.text = Editable.Factory.getInstance().newEditable(copies.toString())
            if (isCanSelectPage) {
                mBinding.clPage.visibility = View.VISIBLE
                mBinding.btnPage.text = "$startPage - $endPage"
            } else {
                mBinding.clPage.visibility = View.GONE
            }
            //初始化密度设置视图
            mBinding.sbDensity.min = PrinterManager.instance.getCurrentPrinterMinDensity()
            mBinding.sbDensity.max = PrinterManager.instance.getCurrentPrinterMaxDensity()
            mBinding.sbDensity.progress = density
            mBinding.tvDensity.text = "$density"
            mBinding.sbDensity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                   // This fires for programmatic changes too, such as onPrinterInfo, so the label
                   // always follows the bar.
                   density = mBinding.sbDensity.progress
                    mBinding.tvDensity.text = "$density"
                }
                override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // The listener hears density only when the user lets go of the bar, not on
                    // each step or on device updates.
                    onPrinterSettingListener?.onDensity(density)
                }

            })
            return super.create()
        }

        /**
         * A successful connection switches the icon to connected and shows the new device's name.
         */
        override fun onConnectSuccess(device: PrinterDevice) {
            HomeDataBindingUtils.setConnectStateIcon(mBinding.ivConnectState,true)
            mBinding.tvModel.text = device.aliasName
        }

        override fun onDisConnected(isActiveConnected: Boolean) {
            HomeDataBindingUtils.setConnectStateIcon(mBinding.ivConnectState,false)
        }

        override fun onStartConnect(device: PrinterDevice) {

        }

        override fun onConnectFail(device: PrinterDevice, exception: Exception) {

        }

        override fun onPrinterInfo(device: PrinterDevice) {
            // The device's density replaces the current value and moves the bar, but it is not
            // passed to the listener.
            density = device.density
            Log.d("onPrinterInfo","onPrinterInfo==density=${device.density}")
            mBinding.sbDensity.progress = density
            mBinding.tvDensity.text = "$density"
        }

        /**
         * Builds two linked columns: the first holds every page, and for a start page i the second
         * holds i..total, so the end can never come before the start. For total=3, options1 is
         * [1,2,3] and options2 is [[1,2,3],[2,3],[3]]; start 2 and end 3 give indexes 1 and 1.
         */
        private fun showPrintSelectPage(total: Int, startPage: Int, endPage: Int) {
            val options1Items: MutableList<Int> = (1..total).toMutableList()
            val options2Items = mutableListOf<MutableList<Int>>().apply {
                for (i in 1..total) {
                    add(options1Items.subList(i - 1, total).toMutableList())
                }
            }
            val indexStart = options1Items.indexOf(startPage)
            val indexEnd = options2Items[indexStart].indexOf(endPage)
            //条件选择器
            if (PageNumberPickerView == null) {
                PageNumberPickerView = OptionsPickerBuilder(
                    getContext()
                ) { options1, option2, _, _ ->
                    this@Builder.startPage = options1Items[options1]
                    // Picked indexes are turned back into page numbers through the same lists,
                    // then the button text and listener are updated.
                    this@Builder.endPage = options2Items[options1][option2]
                    mBinding.btnPage.text = "${this@Builder.startPage} - ${this@Builder.endPage}"
                    onPrinterSettingListener?.onSelectPage(this@Builder.startPage, this@Builder.endPage)
                }.isDialog(true, Gravity.BOTTOM)
                    .setDialogAnimationGravity(Gravity.BOTTOM)
                    .setLineSpacingMultiplier(3.0f)
                    .setLayoutRes(R.layout.module_main_page_number_layout) { v ->
                        v.findViewById<ImageView>(R.id.ivLeft).setOnClickListener { PageNumberPickerView?.dismiss() }
                        // The right icon confirms the choice (returnData runs the selection
                        // callback) and then closes the picker; the left icon only closes it.
                        v.findViewById<ImageView>(R.id.ivRight)
                            .setOnClickListener { PageNumberPickerView?.returnData();PageNumberPickerView?.dismiss() }
                    }
                    .setTitleLeftImgRes(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_back_arrow_black)
                    .setTitleText(getString(R.string.module_main_print_preview_paper_page))
                    .setDividerType(WheelView.DividerType.RECT)
                    .setLineSpacingMultiplier(1.8f)
                    .build<Int>()
            }
            // The data and selection are set on every open, so the wheels start at the current
            // range.
            PageNumberPickerView?.setPicker(options1Items, options2Items)
            PageNumberPickerView?.setSelectOptions(indexStart, indexEnd)
            PageNumberPickerView?.show()
        }
    }
    /**
     * onCopies fires on each accepted count change, onDensity when the seek bar is released, and
     * onSelectPage when a page range is confirmed.
     */
    interface PrinterSettingListener {
        fun onCopies(copies: Int)
        fun onDensity(density: Int)
        fun onSelectPage(startPage:Int,endPage:Int)
    }
}
