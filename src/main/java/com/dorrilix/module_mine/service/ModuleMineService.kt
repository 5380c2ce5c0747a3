/*
 * Acts as the ARouter service behind Module_Mine_Service: it opens the photo preview and profile
 * pages by route with Bundle extras, and it settles Google Play purchases against the server.
 * gotoPay takes a cached order id for the product, or has MineRepository generate one, then
 * googlePay sends the purchase token with that order id. generateOrder replays purchase history
 * through payLastMore, which consumes each token the same way. Every coroutine runs in one shared
 * MainScope, and event 100038 is posted after each settlement attempt, whether it succeeds or
 * fails.
 */
package com.dorrilix.module_mine.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Mine_Service
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.GsonUtils
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.GooglePayBean
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.provider.ModulePayServiceProvider
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.lib_common.service.IModuleMineService
import com.dorrilix.module_mine.activity.PhotoPreviewActivity
import com.dorrilix.module_mine.activity.Templates
import com.dorrilix.module_mine.entity.GenerateOrderBean
import com.dorrilix.module_mine.entity.GooglePayParams
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.utils.MineCache

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

@Route(path = Module_Mine_Service)
class ModuleMineService:IModuleMineService {

    companion object

    /**
     * One repository instance serves order generation and token consumption for every payment
     * path.
     */
    val mineVm = MineRepository()

    /**
     * MainScope runs on the main dispatcher, and each launch below, including nested ones, belongs
     * to this single scope.
     */
    private val mainScope = MainScope()

    override fun init(context: Context?) {

    }

    override fun goToPhotoPreview(
        activity: FragmentActivity,
        position: Int,
        list: List<Template>,
        commonUrls: List<String>,
        showType: Int,
        isOnlyShow: Boolean,
        isShowToast: Boolean
    ) {
        ARouterManager.goToPage(
            "/mine/activity/photo_preview", Bundle().apply {
                putInt(PhotoPreviewActivity.PHOTO_SHOW_TYPE, showType)
                // The template list and commonUrls travel together as one JSON string in a
                // Templates wrapper, stored under TEMPLATE_JSON.
                putString(PhotoPreviewActivity.TEMPLATE_JSON, GsonUtils.toJson(Templates(list, commonUrls)))
                // These two extras use the picture library's preview key names: the start
                // position, and the delete option turned off.
                putInt("com.luck.picture.lib.current_preview_position", position)
                putBoolean("com.luck.picture.lib.external_preview_display_delete", false)
                putBoolean(PhotoPreviewActivity.PHOTO_SHOW_ONLY, isOnlyShow)
                putBoolean(PhotoPreviewActivity.PHOTO_IS_SHOW_TOAST, isShowToast)
            }
        )
    }

    override fun goToPersonalAllUpdates(userId: String, isMyProfile: Boolean) {
        ARouterManager.goToPage("/mine/activity/my_profile", Bundle().apply { putString("userId", userId) })
    }

    override fun gotoPay(googlePayBean: GooglePayBean) {
        mainScope.launch {
            var orderId:String
            // The cache keeps an order id for each productNo until a consume call succeeds and
            // blanks it, so a non-empty value means an earlier order was never consumed and is
            // reused.
            if (MineCache.getPayOrderId(googlePayBean.productNo).isNotEmpty()){
                orderId=MineCache.getPayOrderId(googlePayBean.productNo)
               googlePay(orderId,googlePayBean)
            }else{
               // The order is generated from the product id cached for this productNo, and its
               // returned id feeds googlePay.
               mineVm.generateOrder(GenerateOrderBean(MineCache.getPayProductId(googlePayBean.productNo))).onSuccess {
                   if(!it.isNullOrEmpty()){
                       orderId=it
                       googlePay(orderId,googlePayBean)
                   }else{
                       // A null or empty order id ends the attempt: user info is refreshed and
                       // 100038 is posted so listeners stop waiting.
                       UserARouterManager.refreshUserInfo()
                       EventMessage(100038).postValue()
                   }
               }.onFailure {
                   EventMessage(100038).postValue()
               }
            }
        }
    }

    /**
     * On success both cache entries for the product are set to "", so the next gotoPay for it
     * generates a fresh order.
     */
    private suspend fun googlePay(orderId:String,googlePayBean: GooglePayBean){
        mineVm.googlePay(GooglePayParams(googlePayBean.token,orderId)).onSuccess {
            MineCache.savePayProductId(googlePayBean.productNo,"")
            MineCache.savePayOrderId(googlePayBean.productNo,"")
            Log.d("订单", "id被清除googlePay2")
            // Personal details load in a separate launch, so googlePay returns before the refresh
            // and its 100038 event happen.
            mainScope.launch {
                ModuleUserServiceProvider.getPersonalDetails().onSuccess {
                    //个人信息刷新
                    EventMessage(100038).postValue()
                    ModuleUserServiceProvider.refreshUserInfo()
                }.onFailure {
                    EventMessage(100038).postValue()
                }
            }
        }.onFailure {
            EventMessage(100038).postValue()
        }
    }

    override fun generateOrder() {
        ModulePayServiceProvider.queryPurchaseHistoryAsync { list ->
            mainScope.launch {
                // 处理查询到的购买记录
                if (list?.isEmpty() == true) {
                    //无订单
                    UserARouterManager.refreshUserInfo()
                } else {//补单
                    EventMessage(100035).postValue()
                    //补单获取服务端订单id消耗token
                    list?.forEach { purchase ->
                        val purchaseToken = purchase.purchaseToken
                        // Only the first product id of each purchase is used to look up its cached
                        // order and product ids.
                        val productNo = purchase.products[0]
                        // Each purchase gets its own child coroutine, and the refresh and event
                        // below do not wait for it. With two purchases, two refreshes and two
                        // 100038 events can fire before either token is consumed.
                        launch {
                            payLastMore(productNo,purchaseToken)
                        }
                        ModuleUserServiceProvider.refreshUserInfo()
                        EventMessage(100038).postValue()
                    }
                }
            }
        }
    }

    /***
     * 如果有上次生成的订单号，则直接使用订单号去消耗token，如果没有，则尝试重新生成一下
     * */
    private suspend fun payLastMore(productNo:String,token:String): Boolean =
        suspendCancellableCoroutine { continuation ->
                val lastMoreOrderId = MineCache.getPayOrderId(productNo)
                // The work runs in a mainScope launch rather than the caller's scope, so
                // cancelling the caller does not stop it. Each branch resumes once: true when a
                // token is consumed, false otherwise.
                mainScope.launch {
                    //有上次订单号，去消耗
                    if (lastMoreOrderId.isNotEmpty()) {
                        mineVm.googlePay(GooglePayParams(token, lastMoreOrderId))
                            .onSuccess {
                                // Clearing both entries matches googlePay, so a replayed purchase
                                // leaves no stale order id behind.
                                MineCache.savePayProductId(productNo, "")
                                MineCache.savePayOrderId(productNo, "")
                                continuation.resume(true)
                            }.onFailure {
                                continuation.resume(false)
                            }
                    } else {
                        mineVm.generateOrder(GenerateOrderBean(MineCache.getPayProductId(productNo))).onSuccess {
                            // A null or empty id skips consumption and resumes false after
                            // refreshing user info.
                            if (!it.isNullOrEmpty() && it.length > 0) {
                                var orderNumber = it
                                //消耗token
                                mineVm.googlePay(GooglePayParams(token, orderNumber))
                                    .onSuccess {
                                        MineCache.savePayProductId(productNo, "")
                                        MineCache.savePayOrderId(productNo, "")
                                        continuation.resume(true)
                                    }.onFailure {
                                        continuation.resume(false)
                                    }
                            } else {
                                UserARouterManager.refreshUserInfo()
                                continuation.resume(false)
                            }
                        }.onFailure {
                            continuation.resume(false)
                        }
                    }
                }

        }
}
