/*
 * Holds one picture address and an mBean string, both required at construction.
 */
package com.dorrilix.module_ai.bean

data class AICutoutBean(
    var fileUrl: String, //图片地址
    var mBean: String
    )
