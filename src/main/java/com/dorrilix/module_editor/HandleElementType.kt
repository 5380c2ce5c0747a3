package com.dorrilix.module_editor

/**
 * Handle actions on an element: delete, scale, rotate, or DEFAULT when none of these applies.
 */
enum class HandleElementType {
    //删除
    DELETE,
    //缩放
    SCALE,
    //旋转
    ROTATE,
    //默认
    DEFAULT
}
