/*
 * Holds one picture address and an mBean string; neither has a default.
 */
package com.dorrilix.module_ai.bean

data class AIFilterBean (var fileUrl: String, //图片地址
                         var mBean: String
                         )
