/*
 * Opens the module's AI screens through ARouterManager: creation, cutout and filter. Cutout and
 * filter each come in two forms. One lets the user pick an image through the editor module's
 * selector and then opens the screen with the first picked path. The other opens the screen at
 * once with a given path and an edit flag set to true. getDefaultUIStyle builds a white-themed
 * PictureSelectorStyle from colour and icon resources.
 */
package com.dorrilix.module_ai.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_AI_Service
import android.content.Context
import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ConvertUtils
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.dorrilix.framework.R
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.provider.ModuleEditorServiceProvider
import com.dorrilix.lib_common.service.IModuleAIService
import com.dorrilix.module_ai.net.repository.AIRepository

@Route(path = Module_AI_Service)
class ModuleAIService : IModuleAIService {

    companion object {}

    override fun init(context: Context?) {
    }

    private val mineVm = AIRepository()


    override fun goToAICommunicationCreation() {
        ARouterManager.goToPage("/ai/activity/creation")
    }

    /**
     * Navigation happens only inside the selector callback. A cancelled or empty pick opens
     * nothing, and only result[0] is forwarded.
     */
    override fun goToAICutout(activity: FragmentActivity, requestCode: Int) {
        // 1 = image-only selection
        ModuleEditorServiceProvider.openPictureOrVideoSelector(activity,
            1,
            true
        ) { result ->
            if (result.isNotEmpty()) {
                // The activity and requestCode are passed to ARouterManager unchanged, and the
                // picked path goes under INTENT_KEY_CUTOUT_PIC.
                ARouterManager.goToPage(activity, requestCode, "/ai/activity/cutout", Bundle().apply {
                    putString("INTENT_KEY_CUTOUT_PIC", result[0])
                })
            }
        }
    }

    /**
     * Skips the selector. Setting KEY_CUTOUT_EDIT to true is the only extra that differs from the
     * selector form, which never puts that key.
     */
    override fun goToAICutout(activity: FragmentActivity, path: String, requestCode: Int) {
        ARouterManager.goToPage(activity, requestCode, "/ai/activity/cutout", Bundle().apply {
            putString("INTENT_KEY_CUTOUT_PIC", path)
            putBoolean("KEY_CUTOUT_EDIT", true)
        })
    }

    /**
     * Same flow as the selector cutout form, but it uses the filter route and
     * INTENT_KEY_FILTER_PIC. An empty result again opens nothing.
     */
    override fun goToAIFilter(activity: FragmentActivity, requestCode: Int) {
        // 1 = image-only selection
        ModuleEditorServiceProvider.openPictureOrVideoSelector(activity,
            1,
            true
        ) { result ->
            if (result.isNotEmpty()) {
                ARouterManager.goToPage(activity, requestCode, "/ai/activity/filter", Bundle().apply {
                    putString("INTENT_KEY_FILTER_PIC", result[0])
                })
            }
        }
    }

    /**
     * Direct-path form. It puts KEY_FILTER_EDIT as true, which the selector form omits.
     */
    override fun goToAIFilter(activity: FragmentActivity, path: String, requestCode: Int) {
        ARouterManager.goToPage(activity, requestCode, "/ai/activity/filter", Bundle().apply {
            putString("INTENT_KEY_FILTER_PIC", path)
            putBoolean("KEY_FILTER_EDIT", true)
        })
    }

    // 获取默认样式
    private fun getDefaultUIStyle(context: Context): PictureSelectorStyle {
        // Each sub-style below must be assigned back onto selectorStyle, or its settings never
        // reach the returned object.
        val selectorStyle = PictureSelectorStyle()
        // 底部栏
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.bottomNarBarBackgroundColor = context.getColor(R.color.color_main_theme_highlight_text)
        // 预览时底部显示的颜色
        bottomNavBarStyle.bottomPreviewNarBarBackgroundColor = context.getColor(R.color.color_main_theme_highlight_text)
        // dp2px scales by screen density. For example, 56 dp at density 3.0 gives 168 px.
        bottomNavBarStyle.bottomNarBarHeight = ConvertUtils.dp2px(56F)
        selectorStyle.bottomBarStyle = bottomNavBarStyle
        // 标题栏
        val titleBarStyle = TitleBarStyle()
        // Icons and the white background come from lib_base_res, while the text colours come from
        // the framework R.
        titleBarStyle.titleDrawableRightResource = com.dorrilix.lib_base_res.R.mipmap.base_res_icon_arrow_bottom_black
        titleBarStyle.titleLeftBackResource = com.dorrilix.lib_base_res.R.mipmap.base_res_icon_back_arrow_black
        titleBarStyle.titleBackgroundColor = context.getColor(com.dorrilix.lib_base_res.R.color.color_FFFFFFFF)
        titleBarStyle.titleCancelTextColor = context.getColor(R.color.color_1B1C1E)
        titleBarStyle.titleTextColor = context.getColor(R.color.color_1B1C1E)
        selectorStyle.titleBarStyle = titleBarStyle
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.isDarkStatusBarBlack = true
        // A six-digit hex string parses with full alpha, so both backgrounds are opaque white.
        selectMainStyle.mainListBackgroundColor = Color.parseColor("#ffffff")
        selectMainStyle.previewBackgroundColor = Color.parseColor("#ffffff")
        selectMainStyle.isPreviewDisplaySelectGallery = true
        selectorStyle.selectMainStyle = selectMainStyle

        return selectorStyle
    }

}
