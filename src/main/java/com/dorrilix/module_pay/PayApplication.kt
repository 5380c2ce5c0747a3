/*
 * Application entry for the pay module: on creation it sets up ARouter routing, then passes itself
 * to GooglePayUtil.initBillingClient.
 */
package com.dorrilix.module_pay

import com.dorrilix.framework.BaseApplication
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.module_pay.googlepay.GooglePayUtil

class PayApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        ARouterManager.initARouter(this)
        //google pay
        GooglePayUtil.initBillingClient(this)
    }
}
