/*
 * Declares an ARouter provider for the main module's paper and template settings, template
 * ViewModel and list adapter, version lookup, PDF parsing and navigation to print preview. The
 * ViewModel is exposed only as the base type, and getTemplateAdapter accepts a base ViewModel too.
 * The adapter type that getTemplateAdapter returns is the same BaseQuickAdapter<Template,
 * RecyclerView.ViewHolder> that updateTattooListState takes.
 */
package com.dorrilix.lib_common.service

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.template.IProvider
import com.chad.library.adapter4.BaseQuickAdapter
import com.dorrilix.lib_common.bean.AppVersionInfo
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.bean.TemplateEnter
import com.dorrilix.lib_common.bean.TemplateFlowBusBean
import com.dorrilix.lib_common.callback.ParsePdfToBitmapCall

/**
 * getPaperWidth and getPaperHeight return Int pixels, while getPaperAttributeType and
 * getTemplateSize return plain strings. getAppVersionInfo suspends and wraps its answer in Result,
 * so it must run in a coroutine and callers must check for failure.
 */
interface IModuleMainService : IProvider {

     /**
      * Returns nothing, so no initialization outcome reaches callers through this interface.
      */
     fun initOpenCV(context: Context)

     //获取纸张属性（type单位：mm px in）
     fun getPaperAttributeType(): String

     //获取纸张宽度（px）--pdf
     fun getPaperWidth(): Int

     //获取纸张高度（px）--pdf
     fun getPaperHeight(): Int

     //获取模板大小（px）--目前指的是生图
     fun getTemplateSize(): String

     //获取模板ViewModel
     fun getTemplateViewModel(context: FragmentActivity): ViewModel

     //获取更新版本的信息
     suspend fun getAppVersionInfo(): Result<AppVersionInfo>

     //解析pdf path:列表打印-远程-全路径url;列表打印-本地-全路径filePath
     fun parsePrintHistoryPDF(callback: ParsePdfToBitmapCall?, path: String,context: Context)

     //获取模板适配器
     fun getTemplateAdapter(lifecycleOwner: LifecycleOwner,viewModel: ViewModel,context: FragmentActivity,templateEnter: TemplateEnter):BaseQuickAdapter<Template, RecyclerView.ViewHolder>

    //更新模板列表（只更新状态）
     fun updateTattooListState(context: Context,adapter:BaseQuickAdapter<Template, RecyclerView.ViewHolder>,templateFlowBus: Template)

    //跳转到打印设置或者刻章预览页面
     fun toPrintPreviewActivity(context: Context,template: Template?,imagePaths:List<String>,width:Int,height:Int)

    //跳转到打印设置或者刻章预览页面
     fun toPrintPreviewActivityByCut(context: Context,imagePaths:List<String>,
                                           cutImagePaths:List<String>,imageWidth: Int, imageHeight: Int,row: Int,
                                           colum: Int)

    //跳转到打印设置页面或者刻章预览页面（通过文件）
    fun toPrintPreviewActivityByFile(context: Context,imagePaths:List<String>, filePath: String,filePreviewPath:String?=null)

     /**
      * Takes a TemplateFlowBusBean, whereas updateTattooListState takes a plain Template together
      * with the adapter.
      */
     fun sendTattooUpdate(templateFindFlowBus: TemplateFlowBusBean)
}
