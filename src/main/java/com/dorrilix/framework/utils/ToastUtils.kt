/*
 * Shows short messages through the Blankj utility toast in four variants. Two are plain
 * white-on-black text, one at the center and one near the bottom. The other two are dark-mode
 * toasts with a warning icon on the left, at the same two positions. Each method returns without
 * showing anything when msg is empty.
 */
package com.dorrilix.framework.utils

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils.MODE
import com.dorrilix.framework.R

object ToastUtils {
    fun showCenterToast(msg: String) {
        if (TextUtils.isEmpty(msg))
            return
        // The name is fully qualified because this object shares the simple name ToastUtils with
        // the library class.
        com.blankj.utilcode.util.ToastUtils.make()
             .setGravity(Gravity.CENTER,0,0)
             .setBgColor(Color.parseColor("#000000"))
             .setTextColor(Color.parseColor("#ffffff"))
             .show(msg)
    }

    fun showBottomToast(msg: String) {
        if (TextUtils.isEmpty(msg))
            return
        com.blankj.utilcode.util.ToastUtils.make()
            .setGravity(Gravity.BOTTOM,0,80)
            .setBgColor(Color.parseColor("#000000"))
            .setTextColor(Color.parseColor("#ffffff"))
            .show(msg)
    }

    fun showCenterImgToast(msg: String) {
        if (TextUtils.isEmpty(msg))
            return
        com.blankj.utilcode.util.ToastUtils.make()
            .setGravity(Gravity.CENTER,0,80)
            .setLeftIcon(R.mipmap.lf_ic_warn)
            .setMode(MODE.DARK)
            .show(msg)
    }

    fun showBottomImgToast(msg: String) {
        if (TextUtils.isEmpty(msg))
            return
        com.blankj.utilcode.util.ToastUtils.make()
            .setGravity(Gravity.BOTTOM,0,80)
            .setLeftIcon(R.mipmap.lf_ic_warn)
            .setMode(MODE.DARK)
            .show(msg)
    }
}
