/*
 * Enumerates the five values used for TattooFlowBusBean.tattooEnter; each ordinal follows
 * declaration order.
 */
package com.dorrilix.lib_common.bean

enum class TattooShoEnter {
    TATTOO_SHOW_FIND,
    PERSONNAL_PROFILE,
    MYFAVORITES,
    TattooTrendDetail,
    Tattoo_SHOW
}
