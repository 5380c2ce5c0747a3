/*
 * Application entry that sets up routing through ARouterManager after base initialization.
 */
package com.evvetor.module_tattoo_show

import com.dorrilix.framework.BaseApplication
import com.dorrilix.lib_common.ARouterManager

class TattooShowApplication: BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        ARouterManager.initARouter(this)
    }
}
