package com.dorrilix.module_user.dialog.bean

/**
 * 邮箱验证状态
 */
enum class EmailValidationState {
    /**
     * EMPTY is kept apart from INVALID so blank input can be handled differently.
     */
    EMPTY,    // 输入为空
    VALID,    // 邮箱格式正确
    INVALID,  // 邮箱格式错误
}
