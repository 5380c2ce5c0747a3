/*
 * Lists the editor's control functions as fixed constants, ten in all.
 */
package com.dorrilix.module_editor

enum class ControlFunction {
    ADD_IMAGE,
    CROP,
    ADJUST_SIZE,
    SAVE,
    ROTATE,
    ADJUST,
    ICON,
    AI_CUTOUT,
    AI_FILTER,
    CONVERT_LINE,
}
