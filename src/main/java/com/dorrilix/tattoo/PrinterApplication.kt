/*
 * Sets up process-wide services when the app starts and reacts to changes in the default network.
 * onCreate runs its steps in a fixed order. The paper attribute setup reads the printer model from
 * PrinterManager, so PrinterManager must be initialized before it. initNetworkMonitor stores a
 * ConnectivityManager and a callback in two fields. Each time a network becomes available, the
 * callback starts a background coroutine that requests a tourist id and then generates an order.
 * onTerminate later uses the same two fields to unregister the callback.
 */
package com.dorrilix.tattoo

import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.emoji2.bundled.BundledEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat

import com.blankj.utilcode.util.LogUtils
import com.evvetor.lib_device.PrinterManager
import com.dorrilix.framework.BaseApplication
import com.dorrilix.framework.utils.LanguageUtils
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.provider.ModuleMainServiceProvider
import com.dorrilix.lib_common.provider.ModulePayServiceProvider
import com.dorrilix.module_main.util.PaperAttributeManager
import com.dorrilix.network.helper.AppHelper

import com.dorrilix.lib_common.provider.ModuleMineServiceProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrinterApplication :BaseApplication(){

    /**
     * Both lateinit fields are assigned only in initNetworkMonitor, so onTerminate depends on
     * onCreate having reached that call.
     */
    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    override fun onCreate() {
        super.onCreate()
        ARouterManager.initARouter(this)
        AppHelper.init(this, false)
        UserARouterManager.relogin()
        PrinterManager.getInstance().init(this)
        // The model is read from the device held by PrinterManager, so this line must stay after
        // PrinterManager's init.
        PaperAttributeManager.getInstance().init(PrinterManager.getInstance().printerDevice.printerModel)
        initNetworkMonitor()
        LanguageUtils.resetDelLanguage(baseContext)
        initGooglePay()
        ModuleMainServiceProvider.initOpenCV(this)
        initEmoji()
    }

    /**
     * 初始化 GooglePay
     */
    private fun initGooglePay() {
        ModulePayServiceProvider.initGooglePay(this)
    }

    /**
     * 初始化emoji.
     */
    private fun initEmoji() {
        val config = BundledEmojiCompatConfig(this)
        // With replace-all on, EmojiCompat draws every emoji it supports from the bundled font,
        // not only those the system font lacks.
        config.setReplaceAll(true)
        // The registered callback overrides nothing, so neither a successful load nor a failed one
        // triggers any action here.
        EmojiCompat.init(config.registerInitCallback(object : EmojiCompat.InitCallback() {}))
    }
    /**
     * 获取屏幕分辨率
     */
    private fun getScreenResolution(context: Context): Pair<Int, Int> {
        val metrics = DisplayMetrics()
        val wm = context.getSystemService(WINDOW_SERVICE) as WindowManager
        // On API 30 and above, the size comes from the current window's bounds. Older versions
        // fill DisplayMetrics from the default display instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 推荐用这个
            val rect = wm.currentWindowMetrics.bounds
            Pair(rect.width(), rect.height())
        } else {
            wm.defaultDisplay.getMetrics(metrics)
            Pair(metrics.widthPixels, metrics.heightPixels)
        }
    }

    private fun initNetworkMonitor() {
        connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                handleNetworkChange(true)
            }

            override fun onLost(network: Network) {
                handleNetworkChange(false)
            }
        }

        // A default-network callback reports only the network the system currently uses by
        // default. onAvailable also fires at registration if such a network already exists.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    private fun handleNetworkChange(isConnected: Boolean) {
        if (isConnected) {
            LogUtils.d("网络已恢复")
            // Each reconnect creates a new IO-dispatcher scope. Inside it, the tourist id request
            // runs before order generation, off the callback thread.
            CoroutineScope(Dispatchers.IO).launch {
                UserARouterManager.requestTouristId()
                ModuleMineServiceProvider.generateOrder()
            }
        } else {
            // Losing the network only writes a log line.
            LogUtils.d("网络断开逻辑")
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        connectivityManager.unregisterNetworkCallback(networkCallback) // 解绑
    }
}
