/*
 * Shared keys, plus two flags that choose social search (0) or template search (1).
 */
package com.dorrilix.lib_common.constant

val DEFAULT_SELECTED_POS = "DEFAULT_SELECTED_POS"
const val MODULE_MINE_SOCIAL_SEARCH = 0 // 社交搜索
const val MODULE_MINE_TEMPLATE_SEARCH = 1 // 模板搜索
const val KEY_M_BEAN_CONSUME_JSON = "KEY_M_BEAN_CONSUME_JSON" // M豆消耗表json数据
