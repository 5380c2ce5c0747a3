/*
 * Holds a user id, page number and page size as strings, defaulting to "0", "0" and "20".
 */
package com.dorrilix.module_main.net.request

data class PersonalInfoReq (
    val user_id: String = "0",
    val page: String = "0",
    val count: String = "20"
)
