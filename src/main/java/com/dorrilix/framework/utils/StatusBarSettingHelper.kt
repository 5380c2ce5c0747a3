package com.dorrilix.framework.utils

import android.annotation.SuppressLint
import android.content.Context

object StatusBarSettingHelper {

    /** The status bar height in px, from the system's dimen; 0 where there is none. */
    @SuppressLint("DiscouragedApi")
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
