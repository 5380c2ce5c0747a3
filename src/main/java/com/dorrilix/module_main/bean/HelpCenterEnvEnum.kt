/*
 * Maps help-center environment strings to enum entries, and fromEnv returns null when no entry's
 * env matches the given string exactly.
 */
package com.dorrilix.module_main.bean

enum class HelpCenterEnvEnum(val env: String) {

    STORE("store"),
    UAT("uat"),
    TEST("test"),
    DEVELOP("develop");

    companion object {
        fun fromEnv(env: String) = values().find { it.env == env }
    }
}
