package com.dorrilix.module_editor.bean

/**
 * The line-art conversions an image element can carry: original (none) and Line1 to Line12, which
 * GPUImageFilterTools turns into filters and lists, in this order, in the line-art panel.
 */
enum class FilterType {
    original,
    Line1,
    Line2,
    Line3,
    Line4,
    Line5,
    Line6,
    Line7,
    Line8,
    Line9,
    Line10,
    Line11,
    Line12
}
