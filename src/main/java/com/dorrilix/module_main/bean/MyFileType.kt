/*
 * File kinds keyed by the Int codes 0, 1, 5 and 8; fromType maps any other code, such as 3, to
 * OTHER.
 */
package com.dorrilix.module_main.bean

enum class MyFileType(val type: Int, val typeName: String) {
    PDF(0, "PDF"),
    DOC(1, "DOC"),
    IMAGE(5, "IMAGE"),
    OTHER(8, "OTHER");

    companion object {
        fun fromType(type: Int): MyFileType {
            return MyFileType.entries.find { it.type == type } ?: OTHER
        }
    }

}
