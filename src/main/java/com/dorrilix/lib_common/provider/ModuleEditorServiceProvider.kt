/*
 * Singleton over the editor module that covers picture and video selection, the camera, and
 * opening the editor. ARouter injects editorService and mainService when the object initializes.
 * Overloads without a label size read the current paper width and height from mainService and pass
 * them on. The other overloads forward caller-supplied sizes unchanged.
 */
package com.dorrilix.lib_common.provider

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrilix.lib_common.bean.SizeUnit
import com.dorrilix.lib_common.service.IModuleEditorService
import com.dorrilix.lib_common.service.IModuleMainService

object ModuleEditorServiceProvider {

    @Autowired(name = "/editor/service")
    lateinit var editorService: IModuleEditorService

    @Autowired(name = "/main/service")
    lateinit var mainService: IModuleMainService

    init {
        // 通过 ARouter 注入服务
        ARouter.getInstance().inject(this)
    }

    /**
     * The paper size is read on every call, so the editor receives whatever mainService reports at
     * that moment.
     */
    fun toPictureSelectorEditor(context: Context, max: Int) {

        val labelWidth = mainService.getPaperWidth()
        val labelHeight = mainService.getPaperHeight()

        editorService.toPictureSelectorEditor(context, max, labelWidth, labelHeight)
    }

    fun openPictureCamera(context: Context, onResult: (List<String>) -> Unit) {
        editorService.openPictureCamera(context, onResult)
    }

    fun toPictureSelector(context: Context, max: Int, onResult: (List<String>) -> Unit) {
        editorService.toPictureSelector(context, max, onResult)
    }

    fun toEditor(context: Context, imagePath: String, channel: Int = 0) {

        val labelWidth = mainService.getPaperWidth()
        val labelHeight = mainService.getPaperHeight()

        editorService.toEditor(context, imagePath, labelWidth, labelHeight, channel)

    }

    /**
     * Works like the single-path overload but for several images; channel defaults to 0.
     */
    fun toEditor(context: Context, imagePaths: List<String>, channel: Int = 0, ) {

        val labelWidth = mainService.getPaperWidth()
        val labelHeight = mainService.getPaperHeight()

        editorService.toEditor(context, imagePaths, labelWidth, labelHeight, channel)
    }

    /**
     * The caller supplies the label size, so mainService is not consulted.
     */
    fun toEditor(context: Context, paths: List<String>, labelWidth : Int, labelHeight: Int,
                 channel: Int = 0) {
        editorService.toEditor(context, paths, labelWidth, labelHeight, channel)
    }

    /**
     * Sends a row and column count instead of a channel.
     */
    fun toEditor(context: Context, paths: List<String>, labelWidth : Int, labelHeight: Int, row: Int, colum: Int) {
        editorService.toEditor(context, paths, labelWidth, labelHeight, row, colum)
    }

    fun setUnit(sizeUnit: SizeUnit) {
        editorService.setUnit(sizeUnit)
    }

    fun getSizeUnit(): SizeUnit {
        return editorService.getSizeUnit()
    }

    /**
     * isSelectPic defaults to true, and the service's result is returned as is.
     */
    fun openPictureOrVideoSelector(fragmentActivity: FragmentActivity, max: Int, isSelectPic: Boolean = true, onResult: (List<String>) -> Unit) {
        return editorService.openPictureOrVideoSelector(fragmentActivity, max, isSelectPic, onResult)
    }

}
