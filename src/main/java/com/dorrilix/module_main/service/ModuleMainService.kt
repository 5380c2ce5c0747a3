/*
 * Exposes the main module's features to other modules through IModuleMainService, mostly by
 * forwarding each call to a module-internal helper. Paper size and type are read from the
 * PaperAttributeManager singleton on every call, so nothing is cached here. Navigation calls pass
 * their arguments unchanged to PrintPreviewActivity's static launchers. Template list support
 * hands out a TemplateAdapter and an activity-scoped HomeViewModel that callers can pair. The only
 * state held is a lazily created HomeRepository used for version lookups.
 */
package com.dorrilix.module_main.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Main_Service
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dorrilix.lib_common.bean.AppVersionInfo
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.bean.TemplateEnter
import com.dorrilix.lib_common.bean.TemplateFlowBusBean
import com.dorrilix.lib_common.callback.ParsePdfToBitmapCall
import com.dorrilix.lib_common.service.IModuleMainService
import com.dorrilix.module_main.adapter.TemplateAdapter
import com.dorrilix.module_main.repository.HomeRepository
import com.dorrilix.module_main.ui.PrintPreviewActivity
import com.dorrilix.module_main.ui.home.HomeViewModel
import com.dorrilix.module_main.util.PaperAttributeManager
import com.dorrilix.module_main.util.TemplateUtils
import com.dorrilix.module_main.viewmodel.PrintRecordFileViewModel
import org.opencv.android.BaseLoaderCallback
import org.opencv.android.LoaderCallbackInterface
import org.opencv.android.OpenCVLoader

/**
 * ARouter registers this implementation under the Module_Main_Service path, so callers can obtain
 * it by that path.
 */
@Route(path = Module_Main_Service)
class ModuleMainService : IModuleMainService {
    override fun init(context: Context) {
    }

    /**
     * Built on the first version lookup, then reused by this service instance.
     */
    private val homeRepository: HomeRepository by lazy {
        HomeRepository()
    }

    override fun getPaperWidth(): Int {
        return PaperAttributeManager.getInstance().getPaperSize().width
    }

    override fun getPaperHeight(): Int {
        return PaperAttributeManager.getInstance().getPaperSize().height
    }

    /**
     * Suspending, so it must be called from a coroutine; the repository's Result is returned
     * unchanged.
     */
    override suspend fun getAppVersionInfo(): Result<AppVersionInfo> {
        return homeRepository.getAppVersionInfo()
    }

    override fun toPrintPreviewActivity(context: Context, template: Template?, imagePaths: List<String>, width: Int, height: Int) {
        PrintPreviewActivity.toPrintPreviewPage(context, template, imagePaths, width, height)
    }

    override fun toPrintPreviewActivityByCut(context: Context, imagePaths: List<String>, cutImagePaths: List<String>, width: Int, height: Int, row: Int, colum: Int) {
        PrintPreviewActivity.toPrintPreviewPageByCut(context, imagePaths, cutImagePaths, width, height, row, colum)
    }

    override fun toPrintPreviewActivityByFile(context: Context, imagePaths: List<String>, filePath: String, filePreviewPath: String?) {
        PrintPreviewActivity.toPrintPreviewPageByFile(context, imagePaths, filePath, filePreviewPath)
    }

    override fun parsePrintHistoryPDF(parseCall: ParsePdfToBitmapCall?, pdfPath: String, context: Context) {
        // A new PrintRecordFileViewModel is created on each call, not obtained from a
        // ViewModelProvider, so it is tied to no lifecycle owner.
        PrintRecordFileViewModel().parsePrintHistoryPDF(parseCall, pdfPath, context)
    }

    override fun getTemplateAdapter(lifecycleOwner: LifecycleOwner, viewModel: ViewModel,
                                    activity: FragmentActivity, templateEnter: TemplateEnter): BaseQuickAdapter<Template, RecyclerView.ViewHolder> {
        return TemplateAdapter(lifecycleOwner, viewModel, activity, templateEnter)
    }

    override fun getTemplateViewModel(activity: FragmentActivity): ViewModel {
        // Scoped to the activity, so repeated calls with the same activity return the same
        // HomeViewModel, which can then be passed to getTemplateAdapter.
        return ViewModelProvider(activity).get(HomeViewModel::class.java)
    }

    override fun getPaperAttributeType(): String {
        return PaperAttributeManager.getInstance().getPaperAttribute().type
    }

    override fun initOpenCV(context: Context) {
        val mLoaderCallback: BaseLoaderCallback =
            object : BaseLoaderCallback(context) {
                override fun onManagerConnected(status: Int) {
                    super.onManagerConnected(status)
                }
            }

        // The library packaged with the app is tried first; only if it is missing does loading
        // fall back to the asynchronous OpenCV Manager path with the callback above.
        if (!OpenCVLoader.initDebug()) {
            Log.d("OpenCV", "Internal OpenCV library not found. Using OpenCV Manager for initialization")
            OpenCVLoader.initAsync("4.3.0", context, mLoaderCallback)
        } else {
            Log.d("OpenCV", "OpenCV library found inside package. Using it!")
            // The packaged library is already loaded, so the callback is invoked directly with
            // SUCCESS, as an async load would.
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS)
        }
    }

    override fun updateTattooListState(
        context: Context,
        adapter: BaseQuickAdapter<Template, RecyclerView.ViewHolder>,
        templateFlowBus: Template
    ) {
        TemplateUtils.updateItem(context, adapter, templateFlowBus)
    }

    override fun sendTattooUpdate(templateFindFlowBus: TemplateFlowBusBean) {
        TemplateUtils.sendTemplateUpdate(templateFindFlowBus)
    }

    override fun getTemplateSize(): String {
        val paperSize = PaperAttributeManager.getInstance().getPaperSize()
        // Gives an empty string when no paper size is set; for example, width 50 and height 80
        // give "50*80".
        return if (null == paperSize) "" else "${paperSize.width}*${paperSize.height}"
    }
}
