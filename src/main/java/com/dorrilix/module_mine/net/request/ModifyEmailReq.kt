/*
 * Holds a verification code with the current and new email, each defaulting to null.
 */
package com.dorrilix.module_mine.net.request

data class ModifyEmailReq(val code: String? = null,
                          val email: String? = null,
                          val newEmail: String? = null)
