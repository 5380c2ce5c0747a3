/*
 * Shortcut entry located by its position on either the first or the second page.
 */
package com.dorrilix.module_main.bean

sealed class ShortCutTool {
    // 第一页
    data class ShortCutFirstPage(val position: Int) : ShortCutTool()
    // 第二页
    data class ShortCutSecondPage(val position: Int) : ShortCutTool()
}
