/*
 * Repository for the mine module that turns each screen-level request into one call on
 * MineApiManager.api. Most functions hand that call to the requestResponse2 helper and return
 * whatever it produces. The industry, country, province and city lookups instead read isSuccess
 * themselves and always return a non-null list. The class holds no state, so the functions can be
 * called in any order. It also declares ReqCallback, a nested interface with a success callback
 * and a failure callback.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.lib_common.bean.FavoriteRequest
import com.dorrilix.module_mine.entity.GenerateOrderBean
import com.dorrilix.module_mine.entity.GooglePayParams
import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.module_mine.net.request.CancelAccountReq
import com.dorrilix.module_mine.net.request.CancelMultiFavoritesRequest
import com.dorrilix.module_mine.net.request.DeleteHistoryReq
import com.dorrilix.module_mine.net.request.FeedbackReq
import com.dorrilix.module_mine.net.request.GetAIRecordReq
import com.dorrilix.module_mine.net.request.GetHistoryReq
import com.dorrilix.module_mine.net.request.ModifyEmailReq
import com.dorrilix.module_mine.net.request.SendVerifyCodeReq
import com.dorrilix.module_mine.net.request.TemplateListRequest
import com.dorrilix.module_mine.net.request.UpdatePersonalInfoReq
import com.dorrilix.module_mine.net.request.VerifyCodeReq
import com.dorrilix.module_mine.net.resp.City
import com.dorrilix.module_mine.net.resp.Country
import com.dorrilix.module_mine.net.resp.InfoBean
import com.dorrilix.module_mine.net.resp.Province
import com.dorrilix.network.repository.BaseRepository

/**
 * The class has no fields, so one instance can serve any number of callers. Every function is
 * suspend and must run inside a coroutine or another suspend function.
 */
class MineRepository : BaseRepository() {
    /**
     * 意见反馈
     */
    suspend fun submitFeedback(feedbackReq: FeedbackReq) =  requestResponse2 {
        MineApiManager.api.submitFeedback(feedbackReq)
    }

    /**
     * 获取用户信息
     */
    suspend fun getUserInfo(userId: String) = requestResponse2 {
        MineApiManager.api.getUserInfo(userId)
    }

    /**
     * 更新用户资料
     */
    suspend fun updatePersonalInfo(updatePersonalInfoReq: UpdatePersonalInfoReq) = requestResponse2 {
        MineApiManager.api.updatePersonalInfo(updatePersonalInfoReq)
    }

    /**
     * 获取行业/买家/卖家
     */
    suspend fun getIndustryBuySell(pid: String = "", type: String): List<InfoBean> {
        // pid defaults to an empty string and is sent by name along with type. The call does not
        // go through requestResponse2, so any exception thrown by the api call reaches the caller
        // directly.
        val response = MineApiManager.api.getIndustryBuySell(pid = pid, type = type)
        return if (response.isSuccess()) {
            // A successful response with null data still becomes an empty ArrayList, so callers
            // can iterate without a null check.
            response.data ?: arrayListOf()
        } else {
            // On a non-success response the payload is discarded and no error detail is passed up.
            // An empty list here cannot be told apart from a genuinely empty result.
            arrayListOf()
        }
    }

    /**
     * 获取国家列表
     */
    suspend fun getCountry(): List<Country> {
        // This lookup follows the getIndustryBuySell pattern and sends no arguments. It is the
        // first step of a chain: getProvince takes a countryId and getCity takes a provinceId.
        val response = MineApiManager.api.getCountries()
        return if (response.isSuccess()) {
            response.data ?: arrayListOf()
        } else {
            arrayListOf()
        }
    }

    /**
     * 获取省份列表
     */
    suspend fun getProvince(countryId: String): List<Province> {
        // countryId selects the provinces returned. As with the other lookups, a failure shows up
        // only as an empty list.
        val response = MineApiManager.api.getProvince(countryId)
        return if (response.isSuccess()) {
            response.data ?: arrayListOf()
        } else {
            arrayListOf()
        }
    }

    /**
     * 获取城市列表
     */
    suspend fun getCity(provinceId: String): List<City> {
        // provinceId selects the cities returned. A failed call and a province with no cities both
        // give an empty list.
        val response = MineApiManager.api.getCity(provinceId)
        return if (response.isSuccess()) {
            response.data ?: arrayListOf()
        } else {
            arrayListOf()
        }
    }

    /*****************************************------M币相关------**************************************************/
    /**
     * M币明细
     */
    suspend fun getMBeanList(type: String, page: String, count: String) =  requestResponse2 {
        // page and count are sent as Strings here, unlike getMessageList, which takes Ints, so
        // callers must convert them first.
        MineApiManager.api.getMBeanList(type, page, count)
    }

    /**
     * 社交列表
     */
    suspend fun getSocialList(nickName: String? = null, type: Int = 0, page: Int = 0, count:Int = 20) =  requestResponse2 {
        // With every default, the call sends (null, 0, 0, 20): a null nickName, type 0, page 0 and
        // 20 items.
        MineApiManager.api.getSocialList(nickName, type, page, count)
    }

    /**
     * 获取[联系我们]内容
     */
    suspend fun getContractUs() =  requestResponse2 {
        MineApiManager.api.getContractUs()
    }

    /**
     * 获取内购价格列表
     */
    suspend fun getInAppProduct() = requestResponse2 {
        // The repository name getInAppProduct forwards to the api method named getInAppProduce.
        MineApiManager.api.getInAppProduce()
    }

    /**
     * 获取[m币支付的]支付渠道列表
     */
    suspend fun getPayTypes() = requestResponse2 {
        MineApiManager.api.getPayTypes()
    }

    /**
     * 生成订单 返回订单号
     */
    suspend fun generateOrder(productId: GenerateOrderBean) = requestResponse2 {
        // The whole GenerateOrderBean is passed unchanged, even though the parameter is named
        // productId.
        MineApiManager.api.generateOrder(productId)
    }
    
    /**
     * 生成paypal订单
     */
    suspend fun generatePapalOrder(productId: GenerateOrderBean) = requestResponse2 {
        MineApiManager.api.generatePapalOrder(productId)
    }

    /**
     * paypal确认支付
     * @param paymentId paypal成功支付订单生成的付款号
     * @param orderNo 自己生成的订单
     */
    suspend fun checkPayPalOrder(paymentId:String, orderNo:String) = requestResponse2 {
        // Both strings are forwarded in the same order. Because both are String, swapping
        // paymentId and orderNo at a call site would still compile.
        MineApiManager.api.checkPayPalOrder(paymentId, orderNo)
    }

    /**
     * Google支付
     */
    suspend fun googlePay(googlePayParams: GooglePayParams) = requestResponse2 {
        MineApiManager.api.googlePay(googlePayParams)
    }

    /**
     * 关注或取消关注
     * [userId 用户id]
     */
    suspend fun focusOrUnFocus(userId:String, isFocus: Boolean) = requestResponse2 {
        // Unlike its neighbours, this block calls focusOrUnFocusCall directly rather than
        // MineApiManager.api, forwarding userId and isFocus.
        focusOrUnFocusCall(userId, isFocus)
    }


    /*****************************************------个人模块------**************************************************/
    /**
     * 发送校验码
     */
    suspend fun sendVerifyCode(sendVerifyCodeReq: SendVerifyCodeReq) = requestResponse2 {
        MineApiManager.api.sendVerifyCode(sendVerifyCodeReq)
    }

    /**
     * 验证当前邮箱
     */
    suspend fun verifyCurrentEmail(verifyCodeReq: VerifyCodeReq) = requestResponse2 {
        MineApiManager.api.verifyCurrentEmail(verifyCodeReq)
    }

    /**
     * 修改邮箱地址
     */
    suspend fun modifyEmail(modifyEmailReq: ModifyEmailReq) = requestResponse2 {
        MineApiManager.api.modifyEmail(modifyEmailReq)
    }

    /**
     * 注销账户
     */
    suspend fun cancelAccount(cancelAccountReq: CancelAccountReq) = requestResponse2 {
        MineApiManager.api.cancelAccount(cancelAccountReq)
    }

    /**
     * 消息全部已读
     */
    suspend fun readAllMessage(type:String) = requestResponse2 {
        // Like focusOrUnFocus, this calls readAllMessageCall directly. Its type is a String, while
        // getMessageList takes type as an Int.
        readAllMessageCall(type)
    }

    /**
     * 获取未读消息数量
     */
    suspend fun getUnReadCount() = requestResponse2 {
        MineApiManager.api.getUnReadCount()
    }

    /**
     * 消息中心分页
     */
    suspend fun getMessageList(type:Int,page:Int,count:Int) = requestResponse2 {
        MineApiManager.api.getMessageList(type,page,count)
    }


    /**
     * 我的收藏->模版
     */
    suspend fun getMyFavoritesList(page: Int) = requestResponse2 {
        MineApiManager.api.getMyFavoritesList(page = page)
    }


    /**
     * 我的收藏->动态
     */
    suspend fun getMyFavoritesDynamicList(page: Int) = requestResponse2 {
        MineApiManager.api.getMyFavoritesDynamicList(page = page)
    }

    /**
     * 模版内容列表
     */
    suspend fun getTemplateContentList(templateListRequest: TemplateListRequest) = requestResponse2 {
        MineApiManager.api.getTemplateContentList(templateListRequest)
    }

    /**
     * 获取容量空间
     */
    suspend fun getCapacitySpace() = requestResponse2 {
        MineApiManager.api.getCapacitySpace()
    }


    /**
     * 删除AI历史
     */
    suspend fun deleteAIHistory(deleteHistoryReq: DeleteHistoryReq) = requestResponse2 {
        // deleteAIHistory and deletePrintHistory take the same DeleteHistoryReq type. Which
        // history is affected depends only on which function is called.
        MineApiManager.api.deleteAIHistory(deleteHistoryReq)
    }

    /**
     * 删除打印历史
     */
    suspend fun deletePrintHistory(deleteHistoryReq: DeleteHistoryReq) = requestResponse2 {
        MineApiManager.api.deletePrintHistory(deleteHistoryReq)
    }

    /**
     * AI历史
     */
    suspend fun getAiGenerateRecord(getAIRecordReq: GetAIRecordReq) = requestResponse2 {
        MineApiManager.api.getAiGenerateRecord(getAIRecordReq)
    }

    /**
     * 打印历史
     */
    suspend fun getPrintHistoryPic(getHistoryReq: GetHistoryReq) = requestResponse2 {
        MineApiManager.api.getPrintHistoryPic(getHistoryReq)
    }

    /**
     * 取消收藏
     */
    suspend fun cancelFavorites(cancelMultiFavoritesRequest: CancelMultiFavoritesRequest) = requestResponse2 {
        // This takes a CancelMultiFavoritesRequest, while likeOrUnLikeTemplate below takes a
        // FavoriteRequest from lib_common.
        MineApiManager.api.cancelFavorites(cancelMultiFavoritesRequest)
    }

    /**
     * 收藏或取消收藏模版
     */
    suspend fun likeOrUnLikeTemplate(favoriteRequest: FavoriteRequest) = requestResponse2 {
        MineApiManager.api.likeOrUnLikeTemplate(favoriteRequest)
    }

    /**
     * 获取反馈详情
     */
    suspend fun getFeedbackInfo(id: Int) = requestResponse2 {
        MineApiManager.api.getFeedbackInfo(id)
    }

    /**
     * Callers get a two-outcome callback shape. onFail receives a nullable message, so
     * implementations must handle a missing message.
     */
    interface ReqCallback {
        fun onSuccess()
        fun onFail(message: String?)
    }
}
