/*
 * Holds one UserApi instance, created through HttpManager only on first access.
 */
package com.dorrilix.module_user.dialog.api

import com.dorrilix.network.manager.HttpManager

object UserApiManager {

    /**
     * User module api
     */
    val api : UserApi by lazy {
        HttpManager.create(UserApi::class.java)
    }
}
