/*
 * Implements IModuleEditorService without keeping state of its own. Picker calls go to
 * EditorPictureSelectorUtils, editor calls go to EditorActivity.toEditorPage, and the size unit
 * goes to UnitUtils. Picker results arrive later through the callback lambdas, and a cancelled
 * picker calls nothing back.
 */
package com.dorrilix.module_editor.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Editor_Service
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.dorrilix.lib_common.bean.SizeUnit
import com.dorrilix.lib_common.service.IModuleEditorService
import com.dorrilix.lib_common.utils.UnitUtils
import com.dorrilix.module_editor.util.EditorPictureSelectorUtils
import com.dorrilix.module_editor.view.EditorActivity

/**
 * The route path lets ARouter find this service by Module_Editor_Service instead of by its class.
 */
@Route(path = Module_Editor_Service)
class ModuleEditorService : IModuleEditorService {
    override fun toPictureSelectorEditor(context: Context, max: Int, width: Int, height: Int) {
        // Chains picker and editor: the chosen picture paths go straight to toEditorPage with
        // width and height, so a cancelled pick opens no editor page.
        EditorPictureSelectorUtils.openPictureSelector(context, max, onResult = {
            EditorActivity.toEditorPage(context, it, width, height)
        })
    }

    override fun toPictureSelector(context: Context, max: Int, onResult: (List<String>) -> Unit) {
        EditorPictureSelectorUtils.openPictureSelector(context, max, onResult = {
            onResult(it)
        })
    }

    override fun toEditor(context: Context, imagePath: String, width: Int, height: Int, channel: Int) {
        EditorActivity.toEditorPage(context, imagePath, width, height, channel)
    }

    override fun toEditor(
        context: Context,
        imagePaths: List<String>,
        width: Int,
        height: Int,
        channel: Int,
    ) {
        EditorActivity.toEditorPage(context, imagePaths, width, height, channel)
    }

    /**
     * Takes row and colum where the other list overload takes channel, so the two list overloads
     * are told apart by argument count.
     */
    override fun toEditor(
        context: Context,
        imagePaths: List<String>,
        width: Int,
        height: Int,
        row: Int,
        colum: Int,
    ) {
        EditorActivity.toEditorPage(
            context,
            imagePaths,
            width,
            height,
            row, colum
        )
    }

    override fun init(context: Context) {
    }

    /**
     * The unit is stored in UnitUtils, not in this service.
     */
    override fun setUnit(sizeUnit: SizeUnit) {
        UnitUtils.setUnit(sizeUnit)
    }

    override fun getSizeUnit(): SizeUnit {
        return UnitUtils.getSizeUnit()
    }

    override fun openPictureOrVideoSelector(
        fragmentActivity: FragmentActivity,
        max: Int,
        isSelectPic: Boolean,
        onResult: (List<String>) -> Unit,
    ) {
        // Pictures use SINGLE mode when max is 1, while videos are always picked in MULTIPLE mode,
        // whatever max is.
        if (isSelectPic) {
            EditorPictureSelectorUtils.openPictureSelector(fragmentActivity, max, onResult = { resultList ->
                onResult(resultList)
            })
        } else {
            EditorPictureSelectorUtils.openVideoSelector(fragmentActivity, max, onResult = { resultList ->
                onResult(resultList)
            })
        }
    }

    override fun openPictureCamera(context: Context, onResult: (List<String>) -> Unit) {
        EditorPictureSelectorUtils.openPictureCamera(context, onResult)
    }
}
