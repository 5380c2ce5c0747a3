/*
 * Relays Google Play Billing work to the pay module's service, which ARouter injects into
 * payService on first use of the object. Each method forwards its arguments directly and adds no
 * checks of its own.
 */
package com.dorrilix.lib_common.provider

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.Purchase
import com.dorrilix.lib_common.bean.GooglePayBean
import com.dorrilix.lib_common.service.IModulePayService

object ModulePayServiceProvider {

    lateinit var payService: IModulePayService

    init {
        ARouter.getInstance().inject(this)
    }

    fun initGooglePay(context: Context, listener: ((Boolean, GooglePayBean) -> Unit)? = null) {
        payService.initGooglePay(context, listener)
    }

    fun connectToGooglePay(listener: ((Boolean) -> Unit)? = null) {
        payService.connectToGooglePay(listener)
    }

    fun queryProductDetails(produceId: String) {
        payService.queryProductDetails(produceId)
    }

    /**
     * The produceId string is passed through unchanged. This listener and the one given to
     * setPayListener have the same (Boolean, GooglePayBean) shape.
     */
    fun startPay(produceId: String, listener: ((Boolean, GooglePayBean) -> Unit)? = null) {
        payService.startPay(produceId, listener)
    }

    fun queryPurchaseHistoryAsync(listener: ((List<Purchase>) -> Unit)?){
        payService.queryPurchaseHistoryAsync(listener)
    }

    fun setPayListener(listener: ((Boolean, GooglePayBean) -> Unit)?) {
        payService.setPayListener(listener)
    }
}
