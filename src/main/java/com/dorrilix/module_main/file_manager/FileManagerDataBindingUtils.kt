/*
 * Data-binding adapters for the file list. They switch labels and visibility between normal and
 * manage mode, load preview images, and turn the import time and the byte size into text.
 */
package com.dorrilix.module_main.file_manager

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.TimeUtils

/**
 * 数据转换工具类
 */

object FileManagerDataBindingUtils {

    @JvmStatic
    @BindingAdapter("setManage")
    fun setManage(view: TextView, isManager: Boolean) {
        if (isManager) {
            view.text = view.context.getString(com.dorrilix.lib_base_res.R.string.common_clear)
        } else {
            view.text = view.context.getString(com.dorrilix.lib_base_res.R.string.template_manager)
        }
    }

    /**
     * In manage mode the views bound with setManageImage and setManageBtn are hidden and those
     * bound with setManageText appear, so the two sets swap places.
     */
    @JvmStatic
    @BindingAdapter("setManageImage")
    fun setManageImage(view: ImageView, isManager: Boolean) {
        if (isManager) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("setManageBtn")
    fun setManageBtn(view: View, isManager: Boolean) {
        if (isManager) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("setManageText")
    fun setManageText(view: View, isManager: Boolean) {
        if (isManager) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("loadFilePreviewImg")
    fun loadFilePreviewImg(view: ImageView, previewPath: String) {
        GlideUtils.loadImage(
            previewPath,
            view,
            null,
            com.dorrilix.lib_base_res.R.mipmap.base_res_icon_pdf
        )
    }

    @JvmStatic
    @BindingAdapter("loadFileImportDate")
    fun loadFileImportDate(view: TextView, longSecond: Long) {
        view.text = TimeUtils.timestampToDate(longSecond)
    }

    @JvmStatic
    @BindingAdapter("loadFileImportSize")
    fun loadFileImportSize(view: TextView, size: Long) {
        // Picks the largest unit whose value reaches 0.1. 200000 bytes is 0.19 MB, shown as 0.2MB;
        // 50000 bytes is 0.048 MB but 48.8 KB, shown as 48.8KB; 50 bytes stays 50B. Any size from
        // 103 bytes shows as at least 0.1KB.
        val sizeKB = size / 1024.0
        val sizeMB = sizeKB / 1024.0
        // The format uses the default locale, so the decimal separator can be a comma.
        view.text =
            if (sizeMB >= 0.1) {
                "%.1fMB".format(sizeMB)
            } else if (sizeKB >= 0.1) {
                "%.1fKB".format(sizeKB)
            } else {
                "${size}B"
            }
    }

}
