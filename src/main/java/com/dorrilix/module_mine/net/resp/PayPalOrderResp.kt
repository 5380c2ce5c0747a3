package com.dorrilix.module_mine.net.resp

import java.io.Serializable

/**
 * paypal支付服务端返回的数据
 */
data class PayPalOrderResp (
    var orderNo: String = "",
    var payHref: String = "",
    var payId: String = ""
) : Serializable
