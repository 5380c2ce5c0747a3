/*
 * Shows a print preview of label or page images and lets the user set copies, density and page
 * range before printing through the shared PrinterManager. The three static launchers pack image
 * paths, label size and, depending on the caller, a template, a cut grid or file paths into a
 * bundle stored under "key_page_data". initData reads that bundle back into a PrinterSettingInfo,
 * seeds the PrintPreviewViewModel's LiveData and registers this activity as connect, state and
 * info listener. Printer callbacks and settings-dialog callbacks forward into the view model, and
 * the observers set up in initView turn its progress, loading and cut-count state into dialogs and
 * text. The listeners added in initData are removed again in onDestroy.
 */
package com.dorrilix.module_main.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Main_PrintPreviewActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.bean.PrinterState
import com.evvetor.lib_device.callback.ConnectStateListener
import com.evvetor.lib_device.callback.ConnectedPrinterInfoListener
import com.evvetor.lib_device.callback.PrinterStateListener
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.ext.setOnAntiShakeClickListener
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.provider.ModuleDeviceServiceProvider
import com.dorrilix.module_main.R
import com.dorrilix.module_main.bean.PrintProgressData
import com.dorrilix.module_main.bean.PrinterSettingInfo
import com.dorrilix.module_main.databinding.ModuleMainPrintPreviewActivityBinding
import com.dorrilix.module_main.dialog.PrintProgressDialog
import com.dorrilix.module_main.dialog.PrintSettingDialog
import com.dorrilix.module_main.dialog.PrinterStateDialog
import com.dorrilix.module_main.util.DisconnectDialogStateManager
import com.dorrilix.module_main.util.PaperAttributeManager
import com.dorrilix.module_main.viewmodel.PrintPreviewViewModel
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_MAIN_UPDATE_HOME_PRINTER_INFO

@Route(path = Module_Main_PrintPreviewActivity)
class PrintPreviewActivity :
    BaseBindingMvvmActivity<ModuleMainPrintPreviewActivityBinding>(), ConnectStateListener,
    ConnectedPrinterInfoListener, PrinterStateListener, PrintSettingDialog.PrinterSettingListener {
    /**
     * The same view model instance is handed to data binding in initData and receives every
     * printer and settings callback below.
     */
    private val viewModel by viewModels<PrintPreviewViewModel>()

    companion object {
        private const val KEY_IMAGE_PATH_LIST = "KEY_IMAGE_PATH_LIST"
        private const val KEY_CUT_IMAGE_PATHS = "KEY_CUT_IMAGE_PATHS"
        private const val KEY_LABEL_WIDTH = "KEY_LABEL_WIDTH"
        private const val KEY_LABEL_HEIGHT = "KEY_LABEL_HEIGHT"
        private const val KEY_COLUM = "KEY_COLUM"
        private const val KEY_ROW = "KEY_ROW"
        private const val KEY_PDF_FILE_PATH = "KEY_PDF_FILE_PATH"
        private const val KEY_PDF_FILE_PREVIEW_PATH = "KEY_PDF_FILE_PREVIEW_PATH"

        // Plain image preview: the template is serialized to JSON only when non-null, and no row
        // or column is stored, so initData falls back to -1 for both.
        fun toPrintPreviewPage(
            context: Context,
            template: Template?,
            imagePaths: List<String>,
            width: Int,
            height: Int
        ) {
            val intent = Intent(context, PrintPreviewActivity::class.java)
            val bundle = Bundle()
            bundle.run {
                putStringArrayList(KEY_IMAGE_PATH_LIST, ArrayList(imagePaths))
                putFloat(KEY_LABEL_WIDTH, width.toFloat())
                putFloat(KEY_LABEL_HEIGHT, height.toFloat())
                if (template != null) {
                    putString("KEY_TEMPLATE", GsonUtils.toJson(template))
                }
            }
            intent.putExtra("key_page_data", bundle)
            context.startActivity(intent)
        }

        // Cut preview: stores both the full image list and the cut pieces, plus the grid's row and
        // column counts that only this launcher sets.
        fun toPrintPreviewPageByCut(
            context: Context,
            imagePaths: List<String>,
            cutImagePaths: List<String>,
            width: Int,
            height: Int,
            row: Int,
            colum: Int
        ) {
            val intent = Intent(context, PrintPreviewActivity::class.java)
            val bundle = Bundle()
            bundle.run {
                putStringArrayList(KEY_IMAGE_PATH_LIST, ArrayList(imagePaths))
                putStringArrayList(KEY_CUT_IMAGE_PATHS, ArrayList(cutImagePaths))
                putFloat(KEY_LABEL_WIDTH, width.toFloat())
                putFloat(KEY_LABEL_HEIGHT, height.toFloat())
                putInt(KEY_ROW, row)
                putInt(KEY_COLUM, colum)
            }
            intent.putExtra("key_page_data", bundle)
            context.startActivity(intent)
        }

        // File preview: the label size comes from PaperAttributeManager's current paper size
        // rather than the caller, and a null filePreviewPath is stored as a null string.
        fun toPrintPreviewPageByFile(
            context: Context,
            imagePaths: List<String>,
            path: String,
            filePreviewPath: String? = null
        ) {
            val intent = Intent(context, PrintPreviewActivity::class.java)
            val width = PaperAttributeManager.getInstance().getPaperSize().width
            val height = PaperAttributeManager.getInstance().getPaperSize().height
            val bundle = Bundle()
            bundle.run {
                putStringArrayList(KEY_IMAGE_PATH_LIST, ArrayList(imagePaths))
                putFloat(KEY_LABEL_WIDTH, width.toFloat())
                putFloat(KEY_LABEL_HEIGHT, height.toFloat())
                putString(KEY_PDF_FILE_PATH, path)
                putString(KEY_PDF_FILE_PREVIEW_PATH, filePreviewPath)
            }
            intent.putExtra("key_page_data", bundle)
            context.startActivity(intent)
        }
    }

    private val printerStateDialog by lazy { PrinterStateDialog(this) }

    /**
     * Dismissing the dialog by any means resets DisconnectDialogStateManager to false, so the
     * shared state matches what is on screen.
     */
    private val disconnectDialog by lazy {
        ModuleDeviceServiceProvider
            .createDisconnectDialog(this, true).apply {
                setOnDismissListener { DisconnectDialogStateManager.setState(false) }
            }
    }

    /**
     * Created lazily on the first progress emission; its buttons act on whatever print job
     * PrinterManager currently holds.
     */
    private val printProgressDialog by lazy {
        PrintProgressDialog(this).apply {
            setPrintProgressDialogListener(object : PrintProgressDialog.PrintProgressDialogListener {
                override fun clickPrint() {
                    PrinterManager.getInstance().resumePrint(this@PrintPreviewActivity)
                }

                override fun clickCancel() {
                    PrinterManager.getInstance().cancelPrint()
                }
            })
        }
    }

    override fun initView() {
        binding.tvSetting.setOnClickListener {
            // Nothing opens while settingInfo is null; page selection is offered only for more
            // than one original page, e.g. three paths give a selectable range of 1 to 3.
            viewModel.settingInfo?.apply {
                PrintSettingDialog.Builder(this@PrintPreviewActivity)
                    .setCopies(this.copies)
                    .setDensity(this.density)
                    .setCanSelectPage(this.originPaths.size > 1)
                    .setInitPage(this.originPaths.size, this.startPage, this.endPage)
                    .setPrinterSettingListener(this@PrintPreviewActivity)
                    .create().show()
            }
        }
        // When a printer is connected this opens its info page, otherwise it shows the connect
        // dialog.
        binding.btnConnect.setOnClickListener {
            if (PrinterManager.getInstance().isConnected()) {
                ARouterManager.goToPage("/device/page/PrinterInfoActivity")
            } else {
                ModuleDeviceServiceProvider.showConnectDialog(this, false)
            }
        }
        binding.btnBack.setOnClickListener { finish() }
        // The 1000 ms anti-shake window keeps a quick double tap from starting two print jobs.
        binding.btnPrint.setOnAntiShakeClickListener(1000) {
            viewModel.startPrint(this)
        }
        // Shows the dialog when an item asks for it while hidden and hides it when the flag drops;
        // a disconnected printer dismisses it regardless, even right after it was shown above.
        viewModel.printProgressData.observe(this) {
            printProgressDialog.setItem(it)
            val connect = PrinterManager.getInstance().isConnected()
            if (!printProgressDialog.isShowing && it.isShow) {
                printProgressDialog.show()
            } else if (printProgressDialog.isShowing && !it.isShow) {
                printProgressDialog.dismiss()
            }
            if (!connect) {
                printProgressDialog.dismiss()
            }
        }
        viewModel.isLoading.observe(this) {
            if (it) {
                showLoadDialog(null, false, false)
            } else {
                dismissLoadDialog()
            }
        }

        // The emitted value is formatted into the parting tip text as a string.
        viewModel.cutImageCheckedChange.observe(this) {

            binding.tvParting.text = String.format(
                getString(R.string.module_main_print_preview_paper_parting_num_tips),
                it.toString()
            )
        }

        // The collector runs for as long as lifecycleScope lives; the isShowing checks keep a
        // repeated state from showing or dismissing the dialog twice.
        lifecycleScope.launch {
            DisconnectDialogStateManager.isShowDisconnectedDialog().collect {
                if (it) {
                    if (!disconnectDialog.isShowing) {
                        disconnectDialog.show()
                    }
                } else {
                    if (disconnectDialog.isShowing) {
                        disconnectDialog.dismiss()
                    }
                }
            }
        }

        lifecycleScope.launch {
            observeEvent {
                // Event 100018 carries an updated PrinterDevice
                if (it.key == MODULE_MAIN_UPDATE_HOME_PRINTER_INFO) {
                    // Only messages that really are a PrinterDevice reach the view model; any
                    // other payload under this key is ignored.
                    val dev = it.message as? PrinterDevice
                    if (dev != null) {
                        viewModel.printerDevice.postValue(dev)
                    }
                }
            }
        }
    }

    override fun initData() {
        val pageDataBundle = ARouterManager.getPageDataBundle(intent)
        val settingInfo = PrinterSettingInfo()
        settingInfo.run {
            // The 210 and 297 fallbacks apply only when the whole bundle is null; if the bundle
            // exists but lacks the key, Bundle.getFloat returns 0f.
            settingInfo.width = pageDataBundle?.getFloat(KEY_LABEL_WIDTH) ?: 210f
            settingInfo.height = pageDataBundle?.getFloat(KEY_LABEL_HEIGHT) ?: 297f
            // Both end up as -1 unless the cut launcher supplied them, either via the default
            // argument or via the null-bundle fallback.
            settingInfo.row = pageDataBundle?.getInt(KEY_ROW, -1) ?: -1
            settingInfo.colum = pageDataBundle?.getInt(KEY_COLUM, -1) ?: -1
            settingInfo.originPaths =
                pageDataBundle?.getStringArrayList(KEY_IMAGE_PATH_LIST)?.toMutableList()
                    ?: arrayListOf<String>()
            settingInfo.cutPaths =
                pageDataBundle?.getStringArrayList(KEY_CUT_IMAGE_PATHS)?.toMutableList()
                    ?: arrayListOf<String>()
            settingInfo.density = PrinterManager.getInstance().printerDevice.density
            settingInfo.startPage = 1
            // endPage is the page count, or 1 for an empty list, so the initial range 1..endPage
            // is never inverted.
            settingInfo.endPage = if (settingInfo.originPaths.isEmpty()) 1 else settingInfo.originPaths.size
            settingInfo.pdfFilePath = pageDataBundle?.getString(KEY_PDF_FILE_PATH, null)
            settingInfo.pdfPreviewPath = pageDataBundle?.getString(KEY_PDF_FILE_PREVIEW_PATH, null)
        }
        // A missing or malformed JSON string yields a null template instead of an exception
        // escaping initData.
        val template: Template? = try {
            GsonUtils.fromJson(
                pageDataBundle?.getString("KEY_TEMPLATE"),
                Template::class.java
            )
        } catch (throwable: Throwable) {
            null
        }
        // Binding gets the view model and lifecycle owner before the posts below, so bound views
        // pick up the values as they arrive.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // postValue delivers later on the main thread, while initPreview gets settingInfo directly
        // and does not wait for that delivery.
        viewModel.printerSettingInfo.postValue(settingInfo)
        viewModel.connectState.postValue(PrinterManager.getInstance().isConnected())
        viewModel.printerDevice.postValue(PrinterManager.getInstance().printerDevice)
        viewModel.printProgressData.postValue(PrintProgressData())
        viewModel.updatePageIndex.postValue(1)
        viewModel.initPreview(this, binding.rvPreview, settingInfo)
        // Registration happens after the view model is seeded, so early callbacks update already
        // initialized LiveData.
        PrinterManager.getInstance().addConnectStateListener(this)
        PrinterManager.getInstance().addPrinterStateListener(this)
        PrinterManager.getInstance().addConnectedPrinterInfoListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.module_main_print_preview_activity
    }

    /**
     * Removes the three listeners added in initData so PrinterManager callbacks stop reaching this
     * activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        PrinterManager.getInstance().removeConnectStateListener(this)
        PrinterManager.getInstance().removePrinterStateListener(this)
        PrinterManager.getInstance().removeConnectedPrinterInfoListener(this)
    }

    override fun onStartConnect(device: PrinterDevice) {

    }

    override fun onConnectSuccess(device: PrinterDevice) {
        // A successful connect clears the disconnect-dialog state, which makes the collector in
        // initView dismiss that dialog.
        DisconnectDialogStateManager.setState(false)
        viewModel.connectState.postValue(true)
        viewModel.printerDevice.postValue(device)
    }

    override fun onDisConnected(isActiveConnected: Boolean) {
        viewModel.connectState.postValue(false)
        // The disconnect dialog is requested only when isActiveConnected is false, e.g. an
        // unexpected drop shows it and a disconnect with the flag true does not.
        DisconnectDialogStateManager.setState(!isActiveConnected)
        // A running progress dialog is closed because the job cannot continue without a
        // connection.
        if (printProgressDialog.isShowing) {
            printProgressDialog.dismiss()
        }
    }

    override fun onConnectFail(device: PrinterDevice, exception: Exception) {

    }

    override fun onPrinterState(state: PrinterState, isActive: Boolean) {
        // Toasts only for non-active state reports that differ from NORMAL, using the state's own
        // localized text.
        if (!isActive && state != PrinterState.NORMAL) {
            ToastUtils.showBottomImgToast(state.toPrintStateString(this))
        }
    }

    override fun onSelectPage(startPage: Int, endPage: Int) {
        viewModel.setPrintPage(startPage, endPage)
    }

    /**
     * The density goes to both the view model and PrinterManager, so the preview and the printer's
     * current setting stay equal.
     */
    override fun onDensity(density: Int) {
        viewModel.setPrinterDensity(density)
        PrinterManager.getInstance().setCurrentPrinterDensity(density)
    }

    override fun onCopies(copies: Int) {
        viewModel.setPrinterCopies(copies)
    }

    /**
     * Only the density is taken from the reported device; the device itself is updated through
     * onConnectSuccess and the event observer.
     */
    override fun onPrinterInfo(device: PrinterDevice) {
        viewModel.setPrinterDensity(device.density)
    }
}
