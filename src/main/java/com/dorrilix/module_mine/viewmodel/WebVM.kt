/*
 * Checks with the server whether a PayPal top-up order has finished and reports the outcome
 * through checkOrderLiveData, and clears the top-up data kept in SPUtils. Each call to
 * checkPayPalOrder queries once: true means stop, either because the order finished or because the
 * tries ran out, while false, posted 3 seconds later, marks an order still pending and raises
 * tryTimes, which is kept across calls.
 */
package com.dorrilix.module_mine.viewmodel

import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.network.log.LogUtil
import com.dorrilix.framework.constant.MODULE_MAIN_PERSONAL_INFO_MODIFY

class WebVM : BaseViewModel() {
    fun getData() {

    }

    private val personalInfoRepository: MineRepository by lazy { MineRepository() }
    val checkOrderLiveData = MutableLiveData<Boolean>()
    var tryTimes = 0 // 尝试查询次数

    // 查询增加M豆是否订单完成
    fun checkPayPalOrder(payId: String, orderNo: String) {
        launch {
            LogUtil.d("ljc-PayPal 查询支付订单 paymentId：${payId}  orderNo：${orderNo}")
            // An empty payment id ends the call with nothing posted.
            if (TextUtils.isEmpty(payId)) return@launch
            val result = personalInfoRepository.checkPayPalOrder(payId, orderNo)

            // Only success is handled; a failed query or a null body posts nothing.
            result.onSuccess {
                it?.let {
                    LogUtil.d("ljc-PayPal 订单状态：$it")
                    // The status must equal lowercase "approved" or "completed", and orderStatus
                    // must be "2", before success is posted and the delayed branch below is
                    // skipped.
                    if (it.paypalStatus == "APPROVED".lowercase() || it.paypalStatus == "COMPLETED".lowercase()) {
                        if (it.orderStatus == "2") {
                            LogUtil.d("ljc-PayPal 查询增加M豆充值成功：$payId  返回：$it")
                            EventMessage(MODULE_MAIN_PERSONAL_INFO_MODIFY).postValue()
                            checkOrderLiveData.postValue(true)
                            return@onSuccess
                        }
                    }
                    // Any other state waits 3 seconds before posting; with tryTimes at 0 through
                    // 7, false is posted eight times, and the ninth pending result posts true as a
                    // timeout.
                    Handler().postDelayed({
                        if (tryTimes < 8) {
                            LogUtil.d("ljc-PayPal 查询增加M豆是否完成订单：$payId  状态：${it.paypalStatus.lowercase()}")
                            checkOrderLiveData.postValue(false)
                            tryTimes++
                        }else{
                            checkOrderLiveData.postValue(true)
                            LogUtil.d("ljc-PayPal 查询增加M豆是否完成订单超时停止")
                        }
                    }, 3000)
                }
            }
        }
    }

    // 清除充值保存的数据
    fun clearPayPalInfo(){
        // Both keys are overwritten with an empty string rather than removed.
        SPUtils.getInstance().put("InAppProductBean","")
        SPUtils.getInstance().put("PayPalOrderResp","")
    }
}
