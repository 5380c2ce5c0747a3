/*
 * Gives other modules one static entry point to the main module's features without a compile-time
 * dependency on it. Every call is forwarded unchanged to mainService, which the init block fills
 * through ARouter when the object is first accessed. The injector class in this package resolves
 * the "/main/service" route and assigns the result. If the lookup yields nothing, mainService
 * stays unset and the first forwarded call throws UninitializedPropertyAccessException.
 */
package com.dorrilix.lib_common.provider

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.dorrilix.lib_common.bean.AppVersionInfo
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.bean.TemplateEnter
import com.dorrilix.lib_common.bean.TemplateFlowBusBean
import com.dorrilix.lib_common.callback.ParsePdfToBitmapCall
import com.dorrilix.lib_common.service.IModuleMainService

object ModuleMainServiceProvider {

    /**
     * Public so the injector class can assign it, which also means any caller could replace it.
     */
    lateinit var mainService: IModuleMainService

    init {
        // Runs once, on first touch of the object, so ARouter must already be initialized by then;
        // the call locates the generated injector by this class's name.
        ARouter.getInstance().inject(this)
    }

    fun getPaperWidth() = mainService.getPaperWidth()

    fun getPaperHeight() = mainService.getPaperHeight()

    suspend fun getAppVersionInfo(): Result<AppVersionInfo> = mainService.getAppVersionInfo()
    /**
     * Paper size is not taken from the caller: both values are read from the same service just
     * before the hand-off, so the preview gets whatever width and height the service reports at
     * that moment.
     */
    fun toPrintPreviewActivity(
        context: Context, template: Template? = null,
        imagePaths: MutableList<String>
    ) {
        mainService.toPrintPreviewActivity(
            context,
            template,
            imagePaths,
            getPaperWidth(),
            getPaperHeight()
        )
    }

    /**
     * Unlike toPrintPreviewActivity, label size and the row/colum grid come from the caller and no
     * paper size is read.
     */
    fun toPrintPreviewActivityByCut(
        context: Context,
        imagePaths: MutableList<String>,
        cutImagePaths: MutableList<String>,
        labelWidth: Int,
        labelHeight: Int,
        row: Int,
        colum: Int
    ){
        mainService.toPrintPreviewActivityByCut(
            context,
            imagePaths,
            cutImagePaths,
            labelWidth,
            labelHeight,
            row,
            colum
        )
    }

    fun toPrintPreviewActivityByFile(
        context: Context,
        imagePaths: MutableList<String>,
        filePath: String,
        filePreviewPath :String? = null
    ){
        mainService.toPrintPreviewActivityByFile(
            context, imagePaths, filePath, filePreviewPath
        )
    }

    fun parsePrintHistoryPDF(parseCall: ParsePdfToBitmapCall? = null, pdfPath: String,context: Context) {
        mainService.parsePrintHistoryPDF(parseCall,pdfPath,context)
    }

    /**
     * The adapter is built by the main module, and updateTattooListState later expects an adapter
     * of this same type.
     */
    fun getTemplateAdapter(
        lifecycleOwner: LifecycleOwner,
        viewModel: ViewModel,
        activity: FragmentActivity,
        templateEnter: TemplateEnter
    ): BaseQuickAdapter<Template, RecyclerView.ViewHolder> {
       return mainService.getTemplateAdapter(lifecycleOwner,viewModel,activity,templateEnter)
    }

    fun getTemplateViewModel(
       activity: FragmentActivity
    ): ViewModel =mainService.getTemplateViewModel(activity)

    fun getTemplateSize(): String = mainService.getTemplateSize()

    fun getPaperAttributeType(): String = mainService.getPaperAttributeType()

    fun updateTattooListState(context: Context,adapter:  BaseQuickAdapter<Template, RecyclerView.ViewHolder>,templateFlowBus:Template){
        mainService.updateTattooListState(context,adapter,templateFlowBus)
    }

    fun initOpenCV(context: Context) {
        mainService.initOpenCV(context)
    }

    fun sendTattooUpdate(templateFindFlowBus: TemplateFlowBusBean){
        mainService.sendTattooUpdate(templateFindFlowBus)
    }
}
