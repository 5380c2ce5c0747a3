/*
 * Singleton that forwards AI screen navigation calls to an IModuleAIService obtained through
 * ARouter. The init block runs injection, so aiService is filled on first access to the object,
 * before any forwarding method runs. Each method passes its arguments through unchanged.
 */
package com.dorrilix.lib_common.provider

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrilix.lib_common.service.IModuleAIService

object ModuleAIServiceProvider {

    /**
     * Stays uninitialized if the route resolves to nothing, and any forwarding call then throws
     * UninitializedPropertyAccessException.
     */
    @Autowired(name = "/ai/service")
    lateinit var aiService : IModuleAIService

    init {
        // 通过 ARouter 注入服务
        ARouter.getInstance().inject(this)
    }

    fun goToAICommunicationCreation() {
        aiService.goToAICommunicationCreation()
    }

    fun goToAICutout(activity: FragmentActivity, path: String, requestCode: Int) {
        aiService.goToAICutout(activity, path, requestCode)
    }

    fun goToAICutout(activity: FragmentActivity, requestCode: Int) {
        aiService.goToAICutout(activity, requestCode)
    }

    fun goToAIFilter(activity: FragmentActivity, requestCode: Int) {
        aiService.goToAIFilter(activity, requestCode)
    }

    fun goToAIFilter(activity: FragmentActivity, path: String, requestCode: Int) {
        aiService.goToAIFilter(activity, path, requestCode)
    }
}
