/*
 * Exposes HomeApi and TemplateApi clients, each built by HttpManager on first access and then
 * reused.
 */
package com.dorrilix.module_main.api

import com.dorrilix.network.manager.HttpManager

object HomeApiManager {
    val api: HomeApi by lazy { HttpManager.create(HomeApi::class.java) }
    val templateApi: TemplateApi by lazy { HttpManager.create(TemplateApi::class.java) }
}
