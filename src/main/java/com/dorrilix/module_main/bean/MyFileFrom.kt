/*
 * Where a file came from, stored as an Int code; the codes are 0, 1 and 3, so fromFrom maps 2 or
 * any other unmatched code to FROM_OTHER.
 */
package com.dorrilix.module_main.bean

enum class MyFileFrom(val from: Int, val fromName: String) {
    /**
     * 本地文件(相册、相机，第三方文件)
     */
    FROM_FILE(0, "FROM_FILE"),

    /**
     * 打印历史
     */
    FROM_PRINT_HISTORY(1, "FROM_PRINT_HISTORY"),

    /**
     * 其他
     */
    FROM_OTHER(3, "FROM_OTHER");

    companion object {
        fun fromFrom(from: Int): MyFileFrom {
            return entries.find { it.from == from } ?: FROM_OTHER
        }
    }
}
