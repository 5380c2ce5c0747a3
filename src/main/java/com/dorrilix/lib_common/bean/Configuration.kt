/*
 * Holds one text and value pair; both fields are mutable and never null.
 */
package com.dorrilix.lib_common.bean

data class Configuration(
    var itemText: String,
    var itemValue: String
) {


}
