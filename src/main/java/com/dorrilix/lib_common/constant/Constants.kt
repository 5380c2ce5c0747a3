/*
 * Groups a request code, key strings and a page size of 20. VERSION_UPDATE_NEGLECT ends in an
 * underscore, so it serves as a prefix for longer keys.
 */
package com.dorrilix.lib_common.constant

object Constants {

    const val REQUEST_CODE_CATEGORY_OPENABLE = 300
    const val KEY_TEMPLATE = "KEY_TEMPLATE"
    const val KEY_RESULT_PATH = "KEY_RESULT_PATH"
    const val KEY_MESSAGE_DETAIL_SYSTEM = "KEY_MESSAGE_DETAIL_SYSTEM"
    const val REQUEST_ONE_PAGE_COUNT = 20
    const val KEY_PRINT_TEAR_OFF = "KEY_PRINT_TEAR_OFF" // 打印撕口

    /** 版本更新 */
    const val VERSION_UPDATE_NEGLECT = "VERSION_UPDATE_NEGLECT_" // 忽略版本
}
