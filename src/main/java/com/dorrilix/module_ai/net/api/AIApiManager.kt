/*
 * Exposes one shared AIApi client built by HttpManager.
 */
package com.dorrilix.module_ai.net.api

import com.dorrilix.network.manager.HttpManager

object AIApiManager {

    /**
     * By default, lazy is synchronized, so the client is created once, on first access.
     */
    val api by lazy {
        HttpManager.create<AIApi>(AIApi::class.java)
    }
}
