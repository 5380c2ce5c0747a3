/*
 * Request body for the cancellation endpoint, carrying a code and the user_id.
 */
package com.dorrilix.module_user.dialog.bean

data class CancellationRequest(
    val code: String,

    val user_id: String,
)
