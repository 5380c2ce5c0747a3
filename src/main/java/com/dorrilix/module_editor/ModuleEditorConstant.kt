package com.dorrilix.module_editor

/**
 * 元素编辑类相关的常量值
 */
object ModuleEditorConstant {
    /**
     * 最大页面数量
     */
    const val MaxPageCount = 20
}
