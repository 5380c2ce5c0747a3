/*
 * Shows the splash screen edge to edge, with transparent status and navigation bars styled for a
 * dark background. After a two-second coroutine delay it navigates through ARouter to the main
 * page route. It then finishes itself, so back navigation does not return to the splash. All
 * startup work happens in initView, and initData does nothing.
 */
package com.dorrilix.module_main.ui

import android.content.Intent
import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.module_main.R
import com.dorrilix.module_main.databinding.ModuleMainActivitySplashBinding
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseBindingMvvmActivity<ModuleMainActivitySplashBinding>() {
    private var timer: Timer? = null
    private var num = 3

    override fun initData() {

    }

    override fun initView() {
        // 设置 Activity 全屏并启用 Edge-to-Edge
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
        // delay suspends only this coroutine, not the main thread, so the splash keeps drawing
        // during the 2000 ms before navigation.
        launch {
            // 挂起函数，延迟执行，不阻塞线程
            delay(2000)
            ARouter.getInstance().build("/main/activity/page_main").navigation();
            finish()
        }
    }

    private fun cancelSplash() {
        timer?.cancel()
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        finish()
    }

    private fun initTimer() {
        if (timer == null) {
            timer = Timer()
        }
        timer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    binding.tvNum.text = "skip ${num + 1}"
                }
                num--

                if (num <= 0) {
                    cancelSplash()
                }
            }
        }, 0, 1000)
    }

    override fun getLayoutId(): Int = R.layout.module_main_activity_splash
}
