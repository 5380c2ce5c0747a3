/*
 * Shows a custom-view toast from any thread by re-posting itself onto the main looper. It then
 * inflates the tip layout with the application context.
 */
package com.dorrilix.network.toast

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.Toast
import com.blankj.utilcode.util.Utils
import com.dorrilix.network.databinding.WidgetTipsToastBinding

/**
 * A short tip in the app's toast look (layout widget_tips_toast); empty texts show nothing.
 */
object TipsToast {

    fun showTips(text: String?) {
        if (text.isNullOrEmpty()) return
        // Toast views must be built on the main thread. Calls from other threads are posted there,
        // and the checks run again.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { showTips(text) }
            return
        }
        val app = Utils.getApp()
        val binding = WidgetTipsToastBinding.inflate(LayoutInflater.from(app))
        binding.tipToastTxt.text = text
        @Suppress("DEPRECATION")
        Toast(app).apply {
            duration = Toast.LENGTH_SHORT
            view = binding.root
        }.show()
    }
}
