/*
 * Shared help-center and about-page URLs plus the login-type codes for the main module.
 */
package com.dorrilix.module_main.bean

import com.dorrilix.network.manager.HttpManager

/**
 * Read once, when these top-level properties are first initialized, so later changes to
 * HttpManager.baseUrl do not reach the URLs below.
 */
val BASE_URL = HttpManager.baseUrl
val MODULE_MINE_HELP_CENTER = BASE_URL + "/help_center?"
val MODULE_MINE_ABOUT_MUNTAT = BASE_URL + "/about_MunTat?"

/**
 * The login-type codes run consecutively from 0 to 12 with no repeats, so each one identifies a
 * single case.
 */
const val MODULE_MINE_LOGIN_TYPE_MESSAGE_CENTER = 0
const val MODULE_MINE_LOGIN_TYPE_MY_PROFILE = 1
const val MODULE_MINE_LOGIN_TYPE_PERSONAL_INFO = 2
const val MODULE_MINE_LOGIN_TYPE_M_BEAN_DETAIL = 3
const val MODULE_MINE_LOGIN_TYPE_M_BEAN_CHARGE = 4
const val MODULE_MINE_LOGIN_TYPE_SOCIAL_FOLLOWING = 5
const val MODULE_MINE_LOGIN_TYPE_SOCIAL_FOLLOWER = 6
const val MODULE_MINE_LOGIN_TYPE_SOCIAL_EACH_OTHER = 7
const val MODULE_MINE_LOGIN_TYPE_SOCIAL_UPDATES = 8
const val MODULE_MINE_LOGIN_TYPE_MY_FAVORITES = 9
const val MODULE_MINE_LOGIN_TYPE_PRINT_HISTORY = 10
const val MODULE_MINE_LOGIN_TYPE_FEEDBACK = 11
const val MODULE_MINE_LOGIN_TYPE_CUSTOM_SERVICE = 12
