/*
 * Holds available and total storage as strings, both defaulting to empty; Serializable.
 */
package com.dorrilix.module_mine.net.resp

import java.io.Serializable

data class CloudSpaceBean(
    var availableStorage: String = "",
    var totalStorage: String = "",
) : Serializable
