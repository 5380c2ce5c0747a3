/*
 * Bundles a success flag, an optional tattoo that may be null, its update type and a
 * TattooShoEnter value.
 */
package com.dorrilix.lib_common.bean

data class TattooFlowBusBean(
    val isSuccess: Boolean,
    val tattoo: TattooFind?,
    val updateType: TattooUpdateType,
    val tattooEnter: TattooShoEnter
)
