package com.dorrilix.module_ai.adapter

/**
 * Wraps a mutable list of HomeEntity, empty by default, as one value.
 */
data class HomeEntities(
    val homeEntities:MutableList<HomeEntity> = ArrayList()
)
