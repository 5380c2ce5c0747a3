/*
 * Country entry with phone code and region; the mutable selected flag defaults to false, and
 * instances are Serializable.
 */
package com.dorrilix.module_mine.net.resp

import java.io.Serializable

data class Country(
    val capital: String,
    val id: String,
    val name: String,
    val nationality: String,
    val phonecode: String,
    val region: String,
    val regionId: String,
    val translations: String,
    var selected: Boolean = false
) : Serializable
