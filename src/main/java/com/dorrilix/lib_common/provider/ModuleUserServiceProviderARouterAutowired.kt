/*
 * Carries out the injection step that ARouter.inject runs for ModuleUserServiceProvider, resolving
 * its userService field by route path.
 */
package com.dorrilix.lib_common.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrilix.lib_common.service.IModuleUserService

// ARouter looks this class up by the name "<target class>$$ARouter$$Autowired"
class `ModuleUserServiceProvider$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Only the provider object is a valid target. Anything else throws ClassCastException.
        val substitute = target as ModuleUserServiceProvider
        // The path must equal the @Autowired name on the field. A null result fails the non-null
        // cast.
        substitute.userService = ARouter.getInstance()
            .build("/module_user/service/user").navigation() as IModuleUserService
    }
}
