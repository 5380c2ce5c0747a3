/*
 * Starts the router after the base application setup, so path-based page navigation in this module
 * can resolve.
 */
package com.dorrilix.module_mine

import com.dorrilix.framework.BaseApplication
import com.dorrilix.lib_common.ARouterManager

class MineApplication:BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        ARouterManager.initARouter(this)
    }
}
