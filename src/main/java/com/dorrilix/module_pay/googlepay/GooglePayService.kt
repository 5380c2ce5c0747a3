/*
 * Exposes Google Play billing operations to other modules through IModulePayService, registered
 * with ARouter under the Module_Pay_Service path. Each overriding method other than init forwards
 * its arguments to the matching GooglePayUtil function. The class holds no fields of its own.
 */
package com.dorrilix.module_pay.googlepay

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Pay_Service
import android.content.Context
import com.android.billingclient.api.Purchase
import com.dorrilix.lib_common.bean.GooglePayBean
import com.dorrilix.lib_common.service.IModulePayService

@Route(path = Module_Pay_Service)
class GooglePayService : IModulePayService {
    override fun init(context: Context?) {

    }

    /**
     * 初始化谷歌支付
     * @param context 上下文
     * @param listener
     */
    override fun initGooglePay(context: Context, listener: ((Boolean, GooglePayBean) -> Unit)?) {
        // Passes the caller's listener along with the context, unlike PayApplication, which passes
        // only the application.
        GooglePayUtil.initBillingClient(context, listener)
    }

    /**
     *  商品购买，需要监听
     */
    override fun startPay(produceId: String, listener: ((Boolean, GooglePayBean) -> Unit)?) {
        // Argument order differs here: GooglePayUtil.startPay takes the listener first and the
        // product id second.
        GooglePayUtil.startPay(listener,produceId)
    }

    /**
     * 异步查询商品购买历史
     */
    override fun queryPurchaseHistoryAsync(listener:((List<Purchase>)-> Unit)?) {
        GooglePayUtil.queryPurchaseHistoryAsync(listener)
    }

    /**
     * 设置支付回调
     */
    override fun setPayListener(listener: ((Boolean, GooglePayBean) -> Unit)?) {
        GooglePayUtil.setPayListener(listener)
    }

    /**
     * 尝试连接到谷歌支付
     * @param listener
     */
    override fun connectToGooglePay(listener: ((Boolean) -> Unit)?) {
        GooglePayUtil.connectToGooglePay(listener)
    }

    override fun queryProductDetails(produceId: String) {
        GooglePayUtil.queryProductDetails(produceId)
    }
}
