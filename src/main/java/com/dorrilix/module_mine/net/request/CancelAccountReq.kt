/*
 * Request body whose code and user_id are both optional and default to null.
 */
package com.dorrilix.module_mine.net.request

data class CancelAccountReq(val code: String? = null, val user_id: String? = null)
