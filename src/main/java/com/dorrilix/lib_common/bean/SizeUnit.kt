/*
 * Maps a stored unit integer to mm or in; unknown values fall back to MM.
 */
package com.dorrilix.lib_common.bean

enum class SizeUnit(val intUnit: Int, val unitName: String) {
    MM(0, "mm"),
    IN(1, "in");

    companion object {
        fun fromInt(value: Int) = values().firstOrNull { it.intUnit == value } ?: MM
    }
}
