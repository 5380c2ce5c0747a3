package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.callback.SyzBatteryLooperCallBack
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred

/**
 * 经典纹身的总的管理类,处理收发数据,并回调出去
 */
object SyzClassicTattooManager {

    /**
     * Single slot shared by every command. Starting a command replaces the deferred of any command
     * still waiting, so only one request should be in flight at a time.
     */
    internal var responseDeferred: CompletableDeferred<ByteArray>? = null
    internal var notifyProcessor: TattooNotifyProcessor? = null

    private var batteryLooperCallback: SyzBatteryLooperCallBack? = null

    @JvmStatic
    suspend fun batteryPowerForLooper(): Result<Float> = getBatteryPower()

    public fun reportBatteryPower(batteryPercent:Float){
        log("电量循环上报=电量=${batteryPercent}")
        this.batteryLooperCallback?.tattooBatteryLooper(batteryPercent)
    }

    @JvmStatic
    suspend fun restoreFactorySettings(): Result<ByteArray> {

        val deferred = CompletableDeferred<ByteArray>()
        // Stored before the write so that a reply arriving right after sending still finds a
        // deferred to complete.
        responseDeferred = deferred
        try {
            writeDataToDevice(
                TattooOrder.restoreFactorySettings(),
                TattooOrderAction.RESTOREFACTORYSETTINGS
            )
            // There is no timeout here. Without a reply this suspends until the calling coroutine
            // is cancelled.
            val responseData = deferred.await()
            log("恢复出厂设置=接收数据==${MyBleUtils.logByteArray(responseData)}==${MyBleUtils.byteArrayToString(responseData)}")
            // Lowercased so "OK", "Ok" and "ok" all count as success. Any other text is a failure.
            val responseString = MyBleUtils.byteArrayToString(responseData).lowercase()

            if (responseString == "ok") {
                log("恢复出厂设置=成功")
                return Result.success(responseData)
            } else {
                log("恢复出厂设置=失败")
                return Result.failure(
                    TattooParseException(
                        TattooOrderException.RESTORE_FACTORY_SETTINGS_FAILED,
                        TattooOrderAction.RESTOREFACTORYSETTINGS
                    )
                )
            }

        } finally {
            // This runs on success, failure, exception or cancellation, so the action state and
            // the slot are always reset.
            notifyProcessor?.also {
                it.setOrderActionState(TattooOrderAction.RESTOREFACTORYSETTINGS, false)
            }
            responseDeferred = null
        }

    }

    @JvmStatic
    suspend fun searchPrinter(): Result<String> {
        val deferred = CompletableDeferred<ByteArray>()
        responseDeferred = deferred
        try {
            val app = TattooOrder.searchDeviceOrder()
            log("查询设置信息的指令==${MyBleUtils.logByteArray(app)}")
            writeDataToDevice(app, TattooOrderAction.SEARCHPRINTER)
            val responseData = deferred.await()
            log("查询设备=接收数据==${MyBleUtils.logByteArray(responseData)}=${MyBleUtils.byteArrayToString(responseData)}")
            // Any reply is returned as text. Unlike factory reset, its content is not checked.
            return Result.success(MyBleUtils.byteArrayToString(responseData))
        }finally {
            notifyProcessor?.also {
                it.setOrderActionState(TattooOrderAction.SEARCHPRINTER,false)
            }
            responseDeferred = null
        }


    }

}
