/*
 * Lists environments, each tagged with an integer code, and maps a code back to its constant.
 */
package com.dorrilix.network.bean

enum class EnvEnum(val code: Int) {
    PRO(0),
    TEST(1),
    DEV(2),
    PRE(3),
    PRO_PRE(4);

    companion object {
        /**
         * Linear scan over all constants; any code other than 0 to 4 returns null instead of
         * throwing.
         */
        fun valueOfCode(code: Int): EnvEnum? {
            for (ee in values()) {
                if (ee.code == code) {
                    return ee
                }
            }
            return null
        }
    }

}
