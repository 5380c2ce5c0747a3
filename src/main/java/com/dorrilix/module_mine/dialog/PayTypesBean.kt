package com.dorrilix.module_mine.dialog

/**
 * payType matches PayTypesDialog.PAY_TYPE_PAYPAL (0) or PAY_TYPE_GOOGLE_PAY (1).
 */
data class PayTypesBean(
    //支付方式
    val payType: Int = 0, // 0：paypal   1：google pay
    //支付方式名
    val payTypeName: String = "",
    var isSelected: Boolean = false
)
