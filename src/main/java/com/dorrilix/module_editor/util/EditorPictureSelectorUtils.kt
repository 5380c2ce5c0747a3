/*
 * Opens the PictureSelector camera, picture gallery or video gallery and hands the chosen files
 * back as a List<String> of paths. Each request is built fresh, and the two gallery requests share
 * the look built by getDefaultUIStyle. All three turn LocalMedia results into paths with
 * getResultPath, and mapNotNull drops null entries and null paths. Results arrive later in the
 * OnResultCallbackListener; onCancel is empty, so a cancelled pick never invokes onResult.
 */
package com.dorrilix.module_editor.util

import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.ConvertUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.dorrilix.framework.R
import com.dorrilix.lib_base_res.R as base_res_R
import com.dorrilix.module_editor.R as me_R
import com.dorrilix.module_editor.engine.EditorImageCompressEngine
import com.dorrilix.module_editor.ext.getResultPath
import unnamed.GlideEngine

object EditorPictureSelectorUtils {
    /**
     * 调用系统相机拍摄
     */
    fun openPictureCamera(
        context: Context,
        onResult: (List<String>) -> Unit,
    ) {
        // Unlike the gallery requests, the camera request sets no image engine, style or
        // compression; each photo taken comes back through the same path conversion.
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    val pictureUrlList = result.mapNotNull { it?.getResultPath() }
                    onResult(pictureUrlList)
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * max decides the mode: 1 gives SINGLE, where isDirectReturnSingle(true) returns on the first
     * pick, and any other value gives MULTIPLE, capped at max. The size limit is 10 * 1024 * 1024
     * = 10485760, and the last multiplication is done in Long because 1024.toLong() widens the
     * product.
     */
    fun openPictureSelector(context: Context, max: Int, onResult: (List<String>) -> Unit) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectMaxFileSize(10 * 1024 * 1024.toLong())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(if (max == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
            .setSelectorUIStyle(getDefaultUIStyle(context))
            .isPreviewImage(true)
            .setCompressEngine(EditorImageCompressEngine(2000))
            .setMaxSelectNum(max)
            .isDirectReturnSingle(true)
            .isCameraRotateImage(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // A null result list skips the callback entirely, the same as a cancel.
                    result?.let {
                        val pictureUrlList = it.mapNotNull { it?.getResultPath() }
                        onResult(pictureUrlList)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Builds a new PictureSelectorStyle on every call, with a theme-colored bottom bar, a white
     * title bar with black text, and white list and preview backgrounds.
     */
    private fun getDefaultUIStyle(context: Context): PictureSelectorStyle {
        val selectorStyle = PictureSelectorStyle()
        // 底部导航栏
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.bottomNarBarBackgroundColor =
            context.getColor(R.color.color_main_theme_highlight_text)
        bottomNavBarStyle.bottomPreviewNarBarBackgroundColor =
            context.getColor(R.color.color_main_theme_highlight_text)
        // dp2px scales by screen density; for example, 56 dp becomes 168 px at density 3.0.
        bottomNavBarStyle.bottomNarBarHeight = ConvertUtils.dp2px(56f)
        selectorStyle.bottomBarStyle = bottomNavBarStyle
        // 标题栏
        val selectTitleBarStyle = TitleBarStyle()
        selectTitleBarStyle.setTitleDrawableRightResource(base_res_R.mipmap.base_res_icon_arrow_bottom_black)
        selectTitleBarStyle.setTitleLeftBackResource(me_R.drawable.me_ic_white_back)
        selectTitleBarStyle.setTitleBackgroundColor(context.getColor(me_R.color.module_editor_white))
        selectTitleBarStyle.setTitleCancelTextColor(context.getColor(me_R.color.module_editor_black))
        selectTitleBarStyle.setTitleTextColor(context.getColor(me_R.color.module_editor_black))
        selectorStyle.titleBarStyle = selectTitleBarStyle

        // 图片列表背景
        val mainStyle: SelectMainStyle = SelectMainStyle()
        mainStyle.isDarkStatusBarBlack = true
        mainStyle.setNavigationBarColor(Color.TRANSPARENT)
        mainStyle.mainListBackgroundColor = Color.parseColor("#ffffff")
        mainStyle.previewBackgroundColor = Color.parseColor("#ffffff")
        mainStyle.isPreviewDisplaySelectGallery = true
        selectorStyle.selectMainStyle = mainStyle
        return selectorStyle
    }

    /**
     * Unlike openPictureSelector, the mode is always MULTIPLE and no file-size limit is set; max
     * still caps the count through setMaxSelectNum.
     */
    fun openVideoSelector(context: Context, max: Int, onResult: (List<String>) -> Unit) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofVideo())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setSelectorUIStyle(getDefaultUIStyle(context))
            .isPreviewVideo(true)
            .setCompressEngine(EditorImageCompressEngine(2000))
            .setMaxSelectNum(max)
            .isDirectReturnSingle(true)
            .isCameraRotateImage(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // A null result is ignored here too, as in openPictureSelector.
                    result?.let {
                        val videoUrlList = it.mapNotNull { it?.getResultPath() }
                        onResult(videoUrlList)
                    }
                }

                override fun onCancel() {

                }
            })
    }
}
