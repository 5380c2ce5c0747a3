/*
 * Paging body of count, page and type, sent by the home recommendation call.
 */
package com.dorrilix.module_main.bean

data class CommonRequest(val count: Int, val page: Int, val type: String)
