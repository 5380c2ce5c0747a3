/*
 * Builds one shared ApiInterface from HttpManager's Retrofit on first access.
 */
package com.dorrilix.network.manager

import com.dorrilix.network.api.ApiInterface

object ApiManager {
    val api: ApiInterface by lazy {
        HttpManager.create(ApiInterface::class.java)
    }
}
