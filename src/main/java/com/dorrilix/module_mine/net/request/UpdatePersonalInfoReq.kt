/*
 * Holds one personal-info update; all fields are nullable and, except id, default to null, so a
 * caller names only the fields it changes.
 */
package com.dorrilix.module_mine.net.request

import com.dorrilix.lib_common.UserARouterManager

data class UpdatePersonalInfoReq(
    val avatar: String? = null,
    val backgroundImg: String? = null,
    val birthday: String? = null,
    val buyAim: String? = null,
    // Defaults to the current user's id
    val id: String? = UserARouterManager.getUserInfo()?.id.toString(),
    val industry: String? = null,
    val industryType: String? = null,
    val language: String? = null,
    val nickname: String? = null,
    val personalSign: String? = null,
    val sellChannel: String? = null,
    val sellChannelOther: String? = null,
    val sex: String? = null,
    val timezone: String? = null,
    val city: String? = null,
    val cityName: String? = null,
    val countryId: String? = null,
    val countryName: String? = null,
    val stateId: String? = null,
    val stateName: String? = null
)
