/*
 * Lists the entry points from which tattoo templates are opened.
 */
package com.dorrilix.lib_common.bean

/**
 *描述: 刺青入口
 */
enum class TemplateEnter {
    MODULE_HOME,
    SearchDark,
    TemplateContent,
    /**收藏记录 */
    FavoriteRecords,
}
