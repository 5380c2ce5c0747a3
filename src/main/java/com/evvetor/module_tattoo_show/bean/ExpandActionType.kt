package com.evvetor.module_tattoo_show.bean

/**
 * The reply control a comment row shows: none, "collapse all" under the last reply once every reply
 * is shown, or "show N replies" under a parent whose replies are folded away.
 */
enum class ExpandActionType {
    NONE,
    EXPAND_ALL,
    COLLAPSE
}
