/*
 * An immutable id and name pair whose equality compares both fields.
 */
package com.dorrilix.lib_common.bean

data class Scene(val id: Int, val name: String)
