/*
 * Forwards profile, photo-preview and payment requests to the mine module's service, which ARouter
 * injects into mineService when the object is first accessed.
 */
package com.dorrilix.lib_common.provider

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.GooglePayBean
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.service.IModuleMineService

object ModuleMineServiceProvider {

    lateinit var  mineService: IModuleMineService

    init {
        ARouter.getInstance().inject(this)
    }

    fun goToPersonalAllUpdates(userId:String,isMyProfile:Boolean){
        mineService.goToPersonalAllUpdates(userId,isMyProfile)
    }

    /**
     * Only activity, position and list are required. The defaults give an empty URL list, show
     * type 0, not show-only, and toasts on.
     */
    fun goToPhotoPreview(
        activity: FragmentActivity,
        position: Int,
        list: MutableList<Template>,
        commonUrls: MutableList<String> = mutableListOf(),
        showType: Int = 0,
        isOnlyShow: Boolean = false,
        isShowToast: Boolean = true
    ){
        mineService.goToPhotoPreview(activity,position,list,commonUrls,showType,isOnlyShow,isShowToast)
    }

    /**
     * Does nothing, without any error, unless UserARouterManager returns a non-null, non-empty
     * token, so callers with no token create no order. gotoPay uses the same check.
     */
    fun generateOrder(){
        val token = UserARouterManager.getToken()
        if(!token.isNullOrEmpty()) {
            mineService.generateOrder()
        }
    }

    fun gotoPay(googlePayBean: GooglePayBean){
        val token = UserARouterManager.getToken()
        if(!token.isNullOrEmpty()) {
            mineService.gotoPay(googlePayBean)
        }
    }
}
