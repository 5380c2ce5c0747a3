/*
 * Holds user id, page and count as strings, each defaulting to empty.
 */
package com.dorrilix.module_mine.net.request

data class PersonalInfoReq(val user_id: String = "", val page: String = "", val count: String = "")
