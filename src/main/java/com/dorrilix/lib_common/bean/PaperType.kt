/*
 * Paper kinds, each tied to a string code.
 */
package com.dorrilix.lib_common.bean

enum class PaperType(val code: String) {
    TATTOO("7"),      //  纹身
    SINGLE("4"),      //  单片
    ROLL("5"),        //  卷筒
    FOLD("6");        //  对折

    companion object {
        /**
         * Returns null when no entry has the given code.
         */
        fun fromCode(code: String): PaperType? {
            return entries.find { it.code == code }
        }
    }
}
