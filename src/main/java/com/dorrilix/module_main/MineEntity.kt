/*
 * Data holder for a nice name and an email, both non-null strings.
 */
package com.dorrilix.module_main

data class MineEntity(
    val niceName: String,
    val email: String,
)
