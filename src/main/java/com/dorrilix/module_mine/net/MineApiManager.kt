/*
 * Lazily builds one shared MineApi through HttpManager on first access.
 */
package com.dorrilix.module_mine.net

import com.dorrilix.network.manager.HttpManager

object MineApiManager {
    val api by lazy {
        HttpManager.create(MineApi::class.java)
    }
}
