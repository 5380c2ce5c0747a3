/*
 * Application subclass that, after the base class setup, starts the ARouter routing manager when
 * the process is created.
 */
package com.dorrilix.module_main

import com.dorrilix.framework.BaseApplication
import com.dorrilix.lib_common.ARouterManager

class MainApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        //调用架构中的全局配置信息
        ARouterManager.initARouter(this)
    }
}
