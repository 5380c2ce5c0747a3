/*
 * Serializable holder of an order status and a PayPal status, each empty unless set.
 */
package com.dorrilix.module_mine.net.resp

import java.io.Serializable

data class PayPalCheckOrderResp (
    //订单状态
    var orderStatus: String = "",

    //paypal支付单状态
    var paypalStatus: String = ""
) : Serializable
