package com.evvetor.module_tattoo_show.api

import com.dorrilix.network.manager.HttpManager

/**
 * The tattoo-show family of the app's server, made on first use (the repository's calls go through
 * [api]).
 */
object TattooShowApiManager {
    val api by lazy {
        HttpManager.create(TattooShowApi::class.java)
    }
}
