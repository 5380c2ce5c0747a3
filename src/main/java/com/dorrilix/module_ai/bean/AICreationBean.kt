/*
 * Holds a list of file URLs, empty by default, alongside a required mBean string.
 */
package com.dorrilix.module_ai.bean

data class AICreationBean(
    var fileUrls: MutableList<String> = mutableListOf(),
    var mBean: String)
