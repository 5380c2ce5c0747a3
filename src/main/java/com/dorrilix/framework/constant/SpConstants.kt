package com.dorrilix.framework.constant

//是否显示过引导页
const val KEY_IS_SHOW_GUIDE = "KEY_IS_SHOW_GUIDE"
//用户是否同意隐私协议
const val KEY_IS_AGREE_PRIVACY = "KEY_IS_AGREE_PRIVACY_TATTOO"
//更新弹窗上次跳过的日期
const val KEY_IS_SHOW_APPUPDATEPREFS_LAST_SKIP_DATE = "AppUpdatePrefs_last_skip_date"

//谷歌支付token
const val KEY_GOOGLE_PAY_TOKEN = "KEY_GOOGLE_PAY_TOKEN"
//谷歌支付订单号
const val KEY_GOOGLE_PAY_NO = "KEY_GOOGLE_PAY_NO"
//支付产品id
const val KEY_PAY_PRODUCT_ID = "KEY_PAY_PRODUCT_ID"
//订单号
const val KEY_PAY_ORDER_ID = "KEY_PAY_ORDER_ID"
