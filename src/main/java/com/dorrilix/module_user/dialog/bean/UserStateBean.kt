package com.dorrilix.module_user.dialog.bean

/**
 * 状态信息
 */
data class UserStateBean(
    /**
     * 是否展示错误态
     */
    val visible: Boolean,
    /**
     * 状态数据
     */
    val data: String,
    )
