/*
 * Declares an ARouter provider wrapping Google Play Billing: setup, connection, lookup of
 * unfinished purchases and product details, starting a payment and registering a result listener.
 */
package com.dorrilix.lib_common.service

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.android.billingclient.api.Purchase
import com.dorrilix.lib_common.bean.GooglePayBean

/**
 * initGooglePay and connectToGooglePay default their listeners to null, so callers may omit them.
 * queryPurchaseHistoryAsync and startPay need the argument written out, even when it is null.
 */
interface IModulePayService : IProvider {
    //初始化谷歌支付
     fun initGooglePay(context: Context,listener: ((Boolean, GooglePayBean) -> Unit)?=null)

    //连接谷歌支付
     fun connectToGooglePay(listener: ((Boolean)->Unit)?= null)

    //查询未完成的订单
     fun queryPurchaseHistoryAsync(listener :((list:List<Purchase>)->Unit)?)

    //查询商品信息
     fun queryProductDetails(produceId: String)

     /**
      * The listener has the same (Boolean, GooglePayBean) shape as initGooglePay and
      * setPayListener.
      */
     fun startPay(produceID: String,listener: ((Boolean, GooglePayBean) -> Unit)?)

     /**
      * The listener is nullable, as are the listeners of initGooglePay, connectToGooglePay,
      * queryPurchaseHistoryAsync and startPay.
      */
     fun setPayListener(listener: ((Boolean, GooglePayBean) -> Unit)?)

}
