/*
 * Serializable city record with its country and state references.
 */
package com.dorrilix.module_mine.net.resp

import java.io.Serializable

/**
 * Only countryName, stateName and selected are mutable; selected defaults to false.
 */
data class City(
    val countryCode: String,
    val countryId: String,
    var countryName: String,
    val id: String,
    val name: String,
    val stateCode: String,
    val stateId: String,
    var stateName: String,
    var selected: Boolean = false,
) : Serializable
