/*
 * Holds the state and requests for the personal-info and bean-recharge screens: profile reads and
 * edits, sell platform, region lists, bean history, in-app products, pay channels, and Google Pay
 * and PayPal orders. Each request runs in a coroutine from `launch` and reports back either
 * through a LiveData field or a caller-supplied callback or lambda. Profile edits all go through
 * updatePersonalInfo, which posts a MODULE_MAIN_PERSONAL_INFO_MODIFY event on success. PayPal
 * checkout is split across calls: startPayPal saves the product and order JSON in SPUtils,
 * checkPayPalOrder later reads that JSON back to query the order, and clearPayPalInfo empties both
 * keys once the order is done.
 */
package com.dorrilix.module_mine.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.framework.utils.AWSS3Utils
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.module_mine.activity.MBeansRechargeActivity
import com.dorrilix.module_mine.activity.PersonalInformationActivity
import com.dorrilix.module_mine.entity.GenerateOrderBean
import com.dorrilix.module_mine.entity.GooglePayParams
import com.dorrilix.module_mine.entity.InAppProductBean
import com.dorrilix.module_mine.entity.MBeanListBean
import com.dorrilix.module_mine.entity.MBeanPayChannelResp
import com.dorrilix.module_mine.entity.SalePlatformEnum
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.net.request.UpdatePersonalInfoReq
import com.dorrilix.module_mine.net.resp.AreaBean
import com.dorrilix.module_mine.net.resp.City
import com.dorrilix.module_mine.net.resp.InfoBean
import com.dorrilix.module_mine.net.resp.PayPalOrderResp
import com.dorrilix.module_mine.net.resp.Province
import com.dorrilix.module_mine.utils.MineCache
import com.dorrilix.network.error.ApiException
import com.dorrilix.network.error.ExceptionHandler
import com.dorrilix.network.log.LogUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import com.dorrilix.framework.constant.MODULE_MAIN_PERSONAL_INFO_MODIFY

/**
 * 个人中心
 */
class PersonalInfoVM : BaseViewModel() {

    /**
     * Created on first use, so a screen that only reads cached user info never builds a
     * repository.
     */
    private val personalInfoRepository by lazy { MineRepository() }
    val showLoadingLiveData = MutableLiveData<Boolean>()//显示加载弹窗
    val errorReqLiveData = MutableLiveData<String>()//请求失败
    /**
     * getPersonalInfo posts the same UserInfo here and to mineInfoLiveData, so observers of either
     * field see each fetch.
     */
    val personalInfoLiveData = MutableLiveData<UserInfo>()//个人信息
    val mineInfoLiveData = MutableLiveData<UserInfo>()//self的个人信息
    val selectProduct = MutableLiveData<InAppProductBean>()//选择的商品
    val sellPlatformsLiveData = MutableLiveData<List<InfoBean>>()//售卖平台参数
    val provinceLiveData = MutableLiveData<List<Province>>()//省份参数
    val cityLiveData = MutableLiveData<List<City>>()//城市参数
    val inAppProductLiveData = MutableLiveData<List<InAppProductBean>>()
    val payChannelLiveData = MutableLiveData<MBeanPayChannelResp>()
    val areaLiveData = MutableLiveData<AreaBean>()
    /**
     * True when no PayPal order is stored or the stored one is approved or completed with order
     * status "2"; false otherwise or on request failure.
     */
    val payPalOrderStatusLiveData = MutableLiveData<Boolean>()//获取PayPal订单结果


    /**
     * reqCallback is only told of success; on failure the handler's message, when it returns one,
     * goes to errorReqLiveData and the callback is not called.
     */
    fun getPersonalInfo(activity: FragmentActivity, reqCallback: MineRepository.ReqCallback? = null) {
        launch {
            ModuleUserServiceProvider.getPersonalDetails()
                .onSuccess { data ->
                    personalInfoLiveData.postValue(data)
                    mineInfoLiveData.postValue(data)
                    reqCallback?.onSuccess()
                }
                .onFailure { throwable ->
                    ExceptionHandler.handlerRetrofitExceptionTips(throwable, activity)
                        ?.apply { errorReqLiveData.postValue(errMsg) }
                }
        }
    }

    /**
     * Reads the cached user, not the server. An empty or missing nickname yields the localized
     * prompt text; otherwise it is trimmed and CR/LF removed, so " Bob\r\n" becomes "Bob".
     */
    fun getNickName(activity: PersonalInformationActivity): String {
        val userInfo = UserARouterManager.getUserInfo()
        val nickname = userInfo?.nickname ?: ""
        return if (TextUtils.isEmpty(nickname)) activity.getString(R.string.user_please_input_nick_name) else nickname.trim()
            .replace("[\r\n]".toRegex(), "")
    }

    /**
     * Returns -1 when no cached user exists, which callers can treat as no sex chosen.
     */
    fun getSex(): Int {
        val userInfo = UserARouterManager.getUserInfo()
        return userInfo?.sex ?: -1
    }

    /**
     * Falls back to 1 when no cached user exists.
     */
    fun getPlatform(): Int {
        val userInfo = UserARouterManager.getUserInfo()
        return if (userInfo != null) userInfo.sell_channel!! else 1
    }

    //获取售卖平台数据
    fun getSellPlatform() {
        launch {
            // The type "2" argument picks the sell-side list; the result is posted as is, even if
            // empty.
            val data = personalInfoRepository.getIndustryBuySell(type = "2")
            sellPlatformsLiveData.postValue(data)
        }
    }

    /**
     * Loads page `page` of the type "1" bean list, 20 rows per page. Only ApiException failures
     * reach the listener, with null, plus a toast; other failures do not call the listener.
     */
    fun getMBeanGetList(context: Context, page: String, listener: ((MBeanListBean?) -> Unit)? = null) {
        launch {
            personalInfoRepository.getMBeanList("1", page, "20")
                .onSuccess { resp ->
                    listener?.invoke(resp)
                }
                .onFailure { throwable ->
                    if (throwable is ApiException) {
                        ExceptionHandler.handlerRetrofitExceptionTips(throwable, context)?.let {
                            listener?.invoke(null)
                            ToastUtils.showCenterImgToast(it.errMsg)
                        }
                    }
                }
        }
    }

    /**
     * Same flow as getMBeanGetList but asks for list type "2"; the two differ only in that
     * argument.
     */
    fun getMBeanUseList(context: Context, page: String, listener: ((MBeanListBean?) -> Unit)? = null) {
        launch {
            personalInfoRepository.getMBeanList("2", page, "20")
                .onSuccess { resp ->
                    listener?.invoke(resp)
                }
                .onFailure { throwable ->
                    if (throwable is ApiException) {
                        ExceptionHandler.handlerRetrofitExceptionTips(throwable, context)?.let {
                            listener?.invoke(null)
                            ToastUtils.showCenterImgToast(it.errMsg)
                        }
                    }
                }
        }
    }

    /**
     * Sends the chosen sell platform as a profile update. On success the dialog is dismissed and
     * the loading flag is left as posted; on failure only the loading flag is cleared.
     */
    fun updateSellPlatform(activity: FragmentActivity, dialog: BaseDialog?, sellPlatforms: List<InfoBean>) {
        launch {
            var sellChannel = -1
            var sellChannelName = ""
            // Only the first selected platform is used. With none selected, the request sends
            // sellChannel "-1" and an empty name.
            val selectData = sellPlatforms.firstOrNull { it.isSelect }
            // For the Other platform the free text in `other` is sent as the name; any other
            // platform sends an empty name with its id, and a null id also becomes -1.
            if (selectData != null) {
                sellChannel = selectData.id ?: -1
                //其它平台，自己输入
                if (selectData.id == SalePlatformEnum.Other.id) {
                    sellChannelName = selectData.other
                }
            }
            showLoadingLiveData.postValue(true)
            updatePersonalInfo(
                activity,
                UpdatePersonalInfoReq(
                    sellChannel = sellChannel.toString(),
                    sellChannelOther = sellChannelName
                ),
                object : MineRepository.ReqCallback {
                    override fun onSuccess() {
                        // updatePersonalInfo already posts this event on success, so this listener
                        // adds a second post of the same event.
                        EventMessage(MODULE_MAIN_PERSONAL_INFO_MODIFY, "signature").postValue()
                        dialog?.dismiss()
                    }

                    override fun onFail(message: String?) {
                        showLoadingLiveData.postValue(false)
                    }
                })
            // updatePersonalInfo starts its own coroutine, so this log usually prints before the
            // request finishes.
            LogUtil.i("----- 提交售卖平台：$sellChannel $sellChannelName -----")
        }
    }


    //修改用户信息
    fun updatePersonalInfo(
        activity: FragmentActivity,
        updatePersonalInfoReq: UpdatePersonalInfoReq,
        reqCallback: MineRepository.ReqCallback,
        isUpdatePic: Boolean = false
    ) {
        // Both success branches call the callback first and then post the modify event, so
        // isUpdatePic does not change the outcome. On failure the error message is posted to
        // errorReqLiveData and also passed to onFail.
        launch {
            personalInfoRepository.updatePersonalInfo(updatePersonalInfoReq)
                .onSuccess {
                    if (isUpdatePic) {
                        reqCallback.onSuccess()
                        EventMessage(MODULE_MAIN_PERSONAL_INFO_MODIFY, "signature").postValue()
                    } else {
                        reqCallback.onSuccess()
                        EventMessage(MODULE_MAIN_PERSONAL_INFO_MODIFY, "signature").postValue()
                    }
                }
                .onFailure { throwable ->
                    ExceptionHandler.handlerRetrofitExceptionTips(throwable, activity)
                        ?.apply { errorReqLiveData.postValue(errMsg) }
                    // Runs whether or not the handler returned a message, so callers can always
                    // reset loading.
                    reqCallback.onFail(throwable.message)
                }
        }
    }

    //获取省份数据
    fun getProvince(countryId: String) {
        launch {
            // The repository result is posted directly; failures surface only through launch's own
            // handling.
            provinceLiveData.postValue(personalInfoRepository.getProvince(countryId))
        }
    }

    //获取城市数据
    fun getCity(provinceId: String) {
        launch {
            // Same pattern as getProvince, keyed by the province id.
            cityLiveData.postValue(personalInfoRepository.getCity(provinceId))
        }
    }

    /**
     * Posts the product list on success; on failure only a toast is shown and the LiveData keeps
     * its last value.
     */
    fun getInAppProduct(activity: MBeansRechargeActivity) {
        launch {
            personalInfoRepository.getInAppProduct()
                .onSuccess { list ->
                    inAppProductLiveData.postValue(list)
                }
                .onFailure { throwable ->
                    ExceptionHandler.handlerRetrofitExceptionTips(throwable, activity)?.apply {
                        ToastUtils.showCenterImgToast(errMsg)
                    }
                }
        }
    }

    fun getPayTypes(activity: MBeansRechargeActivity) {
        launch {
            personalInfoRepository.getPayTypes()
                .onSuccess { resp ->
                    resp?.let {
                        payChannelLiveData.postValue(it)
                    }
                }
                .onFailure { throwable ->
                    ExceptionHandler.handlerRetrofitExceptionTips(throwable, activity)?.apply {
                        ToastUtils.showCenterImgToast(errMsg)
                    }
                }
        }
    }

    /**
     * Sets type "1" on the passed bean before sending, so the caller's object is changed. A
     * non-empty order id is cached under productNo and returned; an empty or null reply and any
     * failure both give the listener "".
     */
    fun generateOrder(productNo: String, productId: GenerateOrderBean, listener: ((String) -> Unit)? = null) {
        launch {
            productId.type = "1"
            personalInfoRepository.generateOrder(productId)
                .onSuccess { resp ->
                    if (!resp.isNullOrEmpty()) {
                        MineCache.savePayOrderId(productNo, resp)
                        listener?.invoke(resp)
                    } else {
                        listener?.invoke("")
                    }
                }
                .onFailure {
                    listener?.invoke("")
                }
        }
    }

    /**
     * Sets type "2" on the passed bean. A null success reply calls no listener, while a failure
     * passes an empty PayPalOrderResp, so callers must check its fields rather than rely on being
     * called.
     */
    fun generatePapalOrder(productNo: String, productId: GenerateOrderBean, listener: ((PayPalOrderResp) -> Unit)? = null) {
        launch {
            productId.type = "2"
            personalInfoRepository.generatePapalOrder(productId)
                .onSuccess { resp ->
                    if (resp != null) {
                        MineCache.savePayOrderId(productNo, resp.orderNo)
                        listener?.invoke(resp)
                    }
                }
                .onFailure {
                    listener?.invoke(PayPalOrderResp())
                }
        }
    }

    /**
     * After the server accepts the purchase, the cached product id and order id for productNo are
     * both reset to "" so the purchase is not replayed. A verification failure leaves the cache
     * untouched and reports false.
     */
    fun googlePay(productNo: String, googlePayParams: GooglePayParams, listener: ((Boolean) -> Unit)? = null) {
        launch {
            personalInfoRepository.googlePay(googlePayParams)
                .onSuccess {
                    //清除singleton中的id和订单id
                    MineCache.savePayProductId(productNo, "")
                    MineCache.savePayOrderId(productNo, "")
                    Log.d("订单", "id被清除googlePay")
                    listener?.invoke(true)
                }
                .onFailure {
                    //服务器校验失败
                    listener?.invoke(false)
                }
        }
    }

    /**
     * Countries are always fetched. Provinces load only if the user has a state name, using
     * country_id, and cities only if a city name exists, using state_id; otherwise those lists
     * stay empty and all three are posted together as one AreaBean.
     */
    fun getAreaList() {
        launch {
            var provinceBeans: List<Province> = ArrayList()
            var cityBeans: List<City> = ArrayList()
            val countryBeans = personalInfoRepository.getCountry()
            val userInfo = ModuleUserServiceProvider.getUserInfo()
            userInfo?.let {
                if (!TextUtils.isEmpty(it.state_name)) {
                    provinceBeans = personalInfoRepository.getProvince(it.country_id)
                }
                if (!TextUtils.isEmpty(it.city_name)) {
                    cityBeans = personalInfoRepository.getCity(it.state_id)
                }
            }
            areaLiveData.postValue(AreaBean(countryBeans, provinceBeans, cityBeans))
        }
    }

    /**
     * 上传图片
     */
    fun uploadOnePicture(activity: FragmentActivity, picture: String, isAvatar: Boolean = true) {
        // An empty path returns at once, with no loading shown and no callback.
        if (TextUtils.isEmpty(picture)) {
            return
        }
        LogUtil.i("图片地址：" + picture)
        // Takes the text after the last dot, lowercased, or "" when there is no dot; "/a/IMG.JPG"
        // gives "jpg".
        val imgSuffix = picture.substringAfterLast('.', "").lowercase(Locale.ROOT)
        val pathBuilder = StringBuilder()
        // Builds tattoo/<yyyy-MM-dd>/<user id>/<current millis>. A null user id is appended as the
        // text "null".
        pathBuilder.append("tattoo").append(File.separator)
            .append(TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())))
            .append(File.separator).append(ModuleUserServiceProvider.getUserInfo()?.id)
            .append(File.separator).append(System.currentTimeMillis())
        // The whole key is lowercased before the suffix is added, so the result looks like
        // tattoo/<date>/<id>/<millis>.jpg.
        val imgName = pathBuilder.toString().lowercase(Locale.ROOT)
        val fileNameBuilder = StringBuilder()
        fileNameBuilder.append(imgName).append('.').append(imgSuffix)
        val newImgName = fileNameBuilder.toString()
        val file = File(
            FileUtils.trimImageUrlSuffix(
                picture
            )
        )
        // Oversized files return here, before the loading flag is posted, so no spinner is left
        // showing.
        if (!FileUtils.isFileSizeWithin10M(file)) {
            return
        }

        com.dorrilix.framework.log.LogUtil.e("ljc-上传图片-开始")
        // Loading is cleared only on the failure paths below; success paths log and rely on
        // observers of the profile event.
        showLoadingLiveData.postValue(true)
        AWSS3Utils.upload(file, newImgName, object : AWSS3Utils.UploadResultCallback {
            override fun onSuccess(result: AWSS3Utils.AWSUploadResult) {
                com.dorrilix.framework.log.LogUtil.e("ljc-上传图片-成功-0：${result.url}")
                // Avatar uploads set `avatar`, other uploads set `backgroundImg`; both pass
                // isUpdatePic true.
                if (isAvatar) {
                    updatePersonalInfo(
                        activity,
                        UpdatePersonalInfoReq(avatar = result.url),
                        object : MineRepository.ReqCallback {
                            override fun onSuccess() {
                                com.dorrilix.framework.log.LogUtil.e("ljc-上传图片-成功-1：${result.url}")
                            }

                            override fun onFail(message: String?) {
                                //上传图片失败。请重试
                                showLoadingLiveData.postValue(false)
                                ToastUtils.showCenterImgToast(activity.getString(R.string.error_net_upload))
                            }
                        },
                        true
                    )
                } else {
                    updatePersonalInfo(
                        activity,
                        UpdatePersonalInfoReq(backgroundImg = result.url),
                        object : MineRepository.ReqCallback {
                            override fun onSuccess() {
                                com.dorrilix.framework.log.LogUtil.e("ljc-上传图片-成功-1：${result.url}")
                            }

                            override fun onFail(message: String?) {
                                //上传图片失败。请重试
                                showLoadingLiveData.postValue(false)
                                ToastUtils.showCenterImgToast(activity.getString(R.string.error_net_upload))
                            }
                        },
                        true
                    )
                }
            }

            // The S3 upload itself failed, so no profile update is attempted.
            override fun onError(error: String?) {
                //上传失败，请重试
                showLoadingLiveData.postValue(false)
                ToastUtils.showCenterImgToast(activity.getString(R.string.error_net_upload))
                LogUtil.i("上传失败：$error")
            }
        })
    }

    /**
     * Saves the product and the server's pre-pay order in SPUtils before opening the web page.
     * checkPayPalOrder depends on that saved JSON once the user returns, and reqCode lets the
     * activity match the result.
     */
    fun startPayPal(fragmentActivity: MBeansRechargeActivity, item: InAppProductBean, resp: PayPalOrderResp, reqCode: Int) {
        launch {
            LogUtil.d("PayPal 发起支付信息：$item")
            LogUtil.d("PayPal 后台返回订单预支付信息：$resp")
            setInAppProductBean(item)//记录选中充值的item
            setPayPalOrderResp(resp)//记录后台返回订单预支付信息
            ARouterManager.goToPayPalPage(fragmentActivity, "/mine/activity/web", 3, "", GsonUtils.toJson(resp), reqCode)
        }
    }


    /**
     * 检测paypal支付订单状态
     */
    fun checkPayPalOrder() {
        launch {
            // An empty stored value means no pending order, including after clearPayPalInfo wrote
            // "".
            val payPalOrderRespJson = getPayPalOrderRespJson()
            if (TextUtils.isEmpty(payPalOrderRespJson)) {
                LogUtil.d("ljc-PayPal 无未完成支付订单")
                payPalOrderStatusLiveData.postValue(true)
                return@launch
            }
            // If the stored JSON does not parse, the coroutine ends without posting any status.
            val payPalOrderResp = GsonUtils.fromJson(payPalOrderRespJson, PayPalOrderResp::class.java) ?: return@launch
            LogUtil.d("ljc-PayPal 查询支付订单：${payPalOrderResp.payId}")
            personalInfoRepository.checkPayPalOrder(payPalOrderResp.payId, payPalOrderResp.orderNo)
                .onSuccess { resp ->
                    resp?.let {
                        LogUtil.d("ljc-PayPal 订单状态：$it")
                        //PayPal后台的订单状态是否为已批准或已完成
                        val b = resp.paypalStatus == "APPROVED".lowercase() || resp.paypalStatus == "COMPLETED".lowercase()
                        //订单已完成，清除本地保存的PayPal信息
                        if (b && resp.orderStatus == "2") {
                            clearPayPalInfo()
                        }
                        payPalOrderStatusLiveData.postValue(if (b && resp.orderStatus == "2") true else false)
                    }
                }
                .onFailure {
                    // A failed query posts false and keeps the saved order for a later check.
                    payPalOrderStatusLiveData.postValue(false)
                }
        }
    }

    /**
     * PayPal订单SP保存方法
     */
    fun setInAppProductBean(inAppProductBean: InAppProductBean) {
        // Stored as JSON under the key "InAppProductBean"; clearPayPalInfo resets the same key.
        SPUtils.getInstance().put("InAppProductBean", GsonUtils.toJson(inAppProductBean))
    }

    fun getInAppProductBeanJson(): String {
        return SPUtils.getInstance().getString("InAppProductBean")
    }

    /**
     * Returns null only when SPUtils gives null; any other string is passed to Gson as is.
     */
    fun getInAppProductBean(): InAppProductBean? {
        val response = SPUtils.getInstance().getString("InAppProductBean")
        return if (response != null) GsonUtils.fromJson(
            response,
            InAppProductBean::class.java
        ) else null
    }

    /**
     * Stored under "PayPalOrderResp", the key that getPayPalOrderRespJson and clearPayPalInfo also
     * use.
     */
    fun setPayPalOrderResp(payPalOrderResp: PayPalOrderResp) {
        SPUtils.getInstance().put("PayPalOrderResp", GsonUtils.toJson(payPalOrderResp))
    }

    /**
     * toString turns a null value into the text "null" instead of returning null.
     */
    fun getPayPalOrderRespJson(): String {
        return SPUtils.getInstance().getString("PayPalOrderResp").toString()
    }

    fun getPayPalOrderResp(): PayPalOrderResp? {
        val response = SPUtils.getInstance().getString("PayPalOrderResp")
        return if (response != null) GsonUtils.fromJson(
            response,
            PayPalOrderResp::class.java
        ) else null
    }

    /**
     * Writes "" instead of removing the keys, which checkPayPalOrder treats as no pending order.
     */
    fun clearPayPalInfo() {
        SPUtils.getInstance().put("InAppProductBean", "")//支付产品清除
        SPUtils.getInstance().put("PayPalOrderResp", "")//支付参数清除
    }
}
