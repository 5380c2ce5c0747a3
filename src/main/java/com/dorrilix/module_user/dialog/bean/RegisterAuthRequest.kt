/*
 * Holds a registration request's profile and account values as fifteen nullable strings, each
 * defaulting to null, so callers set any subset by name.
 */
package com.dorrilix.module_user.dialog.bean

data class RegisterAuthRequest(
    val backgroundImg: String? = null,
    val username: String? = null,
    val nickname: String? = null,
    val sex: String? = null,
    val birthday: String? = null,
    val avatar: String? = null,
    val industry: String? = null,
    val code: String? = null,
    val personalSign: String? = null,
    val password: String? = null,
    val language: String? = null,
    val city: String? = null,
    val stateId: String? = null,
    val countryId: String? = null,
    val cityName: String? = null

)
