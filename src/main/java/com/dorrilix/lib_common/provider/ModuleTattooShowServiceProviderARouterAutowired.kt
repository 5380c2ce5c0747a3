/*
 * Carries out the injection step that ARouter.inject runs for ModuleTattooShowServiceProvider,
 * resolving its service field by route path.
 */
package com.dorrilix.lib_common.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrilix.lib_common.service.IModuleTattooShowService

// ARouter looks this class up by the name "<target class>$$ARouter$$Autowired"
class `ModuleTattooShowServiceProvider$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast expects the provider object as the target. Any other target throws
        // ClassCastException.
        val substitute = target as ModuleTattooShowServiceProvider
        // A null result from navigation fails this non-null cast and throws.
        substitute.tattooShowService = ARouter.getInstance()
            .build("/module_tattoo_show/service/tattooShow").navigation() as IModuleTattooShowService
    }
}
