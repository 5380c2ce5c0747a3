/*
 * Holds the string constants the user module shares: key names for the token, login settings,
 * visitor data, web path, info and removal time, and the remembered email, password and agreement
 * flags, then error codes for empty or invalid code, email, password and confirmation input.
 */
package com.dorrilix.module_user.dialog.bean

const val MODULE_USER_TOKEN="MODULE_USER_TOKEN"

//登录配置信息
const val MODULE_USER_KEY_LOGIN="MODULE_USER_KEY_LOGIN"

//游客信息
const val MODULE_USER_TOURISTS="MODULE_USER_TOURISTS"

//web
const val MODULE_USER_WEB_KEY_PATH="MODULE_USER_WEB_KEY_PATH"
const val MODULE_USER_WEB_KEY_INFO="MODULE_USER_WEB_KEY_INFO"
const val MODULE_USER_WEB_KEY_REMOVE_TIME="MODULE_USER_WEB_KEY_REMOVE_TIME"

//记住密码相关 账户  密码 email
const val MODULE_USER_EMAIL="MODULE_USER_EMAIL"
const val MODULE_USER_PASSWORD="MODULE_USER_PASSWORD"
const val MODULE_USER_REMEMBER_PWD="module_user_remember_pwd"
const val MODULE_USER_REMEMBER_PRIVACY_AND_POLICY="module_user_remember_Privacy_and_policy"

/**
 * 验证码
 */
const val Exception_SMS_EMPTY = "Exception_SMS_EMPTY"
const val Exception_SMS_LENGTH_ERROR = "Exception_SMS_LENGTH_ERROR"

/**
 * email
 */
const val Exception_EMAIL_EMPTY="Exception_EMAIL_EMPTY"
const val Exception_EMAIL_FORMAT_ERROR="Exception_EMAIL_FORMAT_ERROR"

/**
 * pwd
 */
const val Exception_PASSWORD_EMPTY="Exception_PASSWORD_EMPTY"
const val Exception_PWD_FORTAT_ERROR="Exception_PWD_FORMAT_ERROR"

/**
 * Unlike the other constants here, its value is not its own name, so match on the constant rather
 * than typing the string.
 */
const val Exception_IsPrivacyAndPolicyCheck="isPrivacyAndPolicyCheckException"

/**
 * confirmPwd
 */
const val Exception_CONFIRM_PWD_EMPTY="Exception_CONFIRM_PWD_EMPTY"
const val Exception_CONFIRM_PWD_ERROR="Exception_CONFIRM_PWD_ERROR"
const val Exception_CONFIRM_PWD_NOT_SAME="Exception_CONFIRM_PWD_NOT_SAME"
