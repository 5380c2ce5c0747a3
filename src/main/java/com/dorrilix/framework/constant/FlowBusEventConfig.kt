/*
 * Declares integer codes for user login state, main-screen refreshes, payments, M-bean balance,
 * like-state and message events. Every value here is distinct, so each event is told apart by its
 * code alone. The codes are grouped by feature rather than in numeric order.
 */
package com.dorrilix.framework.constant

//用户登陆成功
const val MODULE_USER_LOGIN_SUCCESS = 100010
//用户登陆关闭
const val MODULE_USER_LOGIN_CLOSE = 100012
//用户更新信息
const val MODULE_USER_USER_INFO_REFRESH = 100013
//用户退出登陆
const val MODULE_USER_LOGINOUT = 100014
//多点登录
const val MODULE_USER_MULTIDEVICES_LOGIN = 100015


/**
 * These three codes have five digits, below the six-digit 1000xx values used elsewhere, so a new
 * code must be checked against every value in this file.
 */
const val MODULE_MAIN_UPDATE_TEMPLATE_LIST = 10019
const val MODULE_MAIN_UPDATE_SCENE_LIST = 10020
const val MODULE_MAIN_RESTART_APP = 10021
const val MODULE_MAIN_UPDATE_HOME_PRINTER_INFO = 100018



//预支付google
const val MODULE_PAY_INIT_GOOGLE_PAY = 100034
//mBean余额刷新
const val MODULE_MINE_M_BEAN_LOADING = 100035
//重试支付
const val MODULE_MINE_PAY_RETRY = 100036
//取消刷新M豆
const val MODULE_MINE_CANCEL_M_BEAN_LOADING = 100038
//更新我的页面用户信息
const val MODULE_MAIN_PERSONAL_INFO_MODIFY = 100039
/**
 * Uses 100047, separate from the 100039 info-modify code above it, so a signature change can be
 * handled apart from other profile edits.
 */
const val MODULE_MAIN_PERSONAL_SIGN_MODIFY = 100047
//资讯点赞item刷新
const val MODULE_TATTOO_REFRESH_STATE = 100037
const val MODULE_TATTOO_REFRESH_STATE_NEW = 100041
//图片点赞item刷新
const val MODULE_TEMPLATE_REFRESH_STATE_NEW = 100042
//支付成功
const val MODULE_MINE_PAY_SUCCESS = 100044
//支付开发者错误
const val MODULE_MINE_PAY_DEVELOPER_ERROR = 100043
//用户社交状态更新
const val MODULE_MINE_SOCIAL_STATUS_MODIFY = 100040
const val MODULE_MINE_ADD_PRINT_PDF_HISTORY_SUCCESS = 100045
//消息全部已读
const val MODULE_MINE_MESSAGE_READ_ALL = 100046
//paypal支付成功
const val MODULE_MINE_PAYPAL_PAY_SUCCESS = 100048
//paypal支付失败
const val MODULE_MINE_PAYPAL_PAY_FAIL = 100049
