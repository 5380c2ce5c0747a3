package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.SyzTattooDeviceState
import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState
import com.evvetor.syztattooclassic.bean.TattooDeviceInfo
import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.InnerException
import kotlinx.coroutines.withTimeoutOrNull

object SyzClassicTattooManager {
    private var notifyProcessor: TattooNotifyProcessor? = null



   suspend fun getPrinterDenisty(): Result<Float> {

       return if (!isBluConnected()) {
            log("查询打印机参数=蓝牙未连接", true)
            Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.GETPRINTERPARAMS))
        } else {
            // A non-null result names the order still running. Only one order may be in flight, so
            // a second call fails at once instead of waiting.
            val res = notifyProcessor?.isOrderActioning()
            if (res != null) {
                log("查询打印机参数=有"+res+"方法正在执行=不执行查询")
                Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETPRINTERPARAMS))
            } else {
                // The busy flag is set before sending, so any other call that checks
                // isOrderActioning is refused until the flag is cleared.
                notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERPARAMS,true)
                // The reply must arrive within 3000 ms.
                withTimeoutOrNull(3000) {
                    queryPrinterDenisty()
                } ?: run {
                    log("查询打印机参数=超时", true)
                    // The flag must be cleared on timeout. Otherwise every later order would keep
                    // failing with ORDER_ACTIONING.
                    notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERPARAMS,false)
                    Result.failure(TattooParseException(TattooOrderException.TIMEOUT, TattooOrderAction.GETPRINTERPARAMS))
                }
            }
        }
    }





    private fun filterAlphanumericWithDot(input: String): String {
        return input.replace("[^a-zA-Z0-9.]".toRegex(), "")
    }

    /**
     * 获取设备基础信息
     */
    suspend fun getDeviceInfo(isRequestSn:Boolean = true):Result<TattooDeviceInfo> {
        val tattooDeviceInf = TattooDeviceInfo()
        // A failed query only leaves its field unset. Only a thrown exception fails the whole
        // result.
        try {
            getMachineModel().also {
                if (it.isSuccess) {
                    tattooDeviceInf.machineModel = it.getOrNull()
                }
            }
            getFirmwareVersion().also {
                if (it.isSuccess) {
                    tattooDeviceInf.firmwareVersion = it.getOrNull()
                }
            }
            getBootVersion().also {
                if (it.isSuccess) {
                    tattooDeviceInf.bootVersion = it.getOrNull()
                }
            }
            getAutoShutdownTime().also {
                if (it.isSuccess) {
                    tattooDeviceInf.autoShutdownTime = it.getOrNull().toString()
                }
            }
            getBatteryPower().also {
                if (it.isSuccess) {
                    tattooDeviceInf.batteryLevel = it.getOrNull()!!
                }
            }
            getPrinterStatus().let { statusResult ->
                if (statusResult.isSuccess) {
                    // Map the active device states to printer states and pick the first one
                    statusResult.getOrNull()?.let { statusMap ->
                        Result.success(statusMap.filterValues { it }.map {
                           it.key
                        }.map {
                            when(it) {
                                SyzTattooDeviceState.PRINTING -> SyzTattooPrinterState.PRINTER_PRINTING
                                SyzTattooDeviceState.PAPER_COVER_OPEN -> SyzTattooPrinterState.PRINTER_LID_OPEN
                                SyzTattooDeviceState.PAPER_OUT -> SyzTattooPrinterState.PRINTER_NO_PAPAER
                                SyzTattooDeviceState.LOW_BATTERY -> SyzTattooPrinterState.PRINTER_BATTERY_LOW
                                SyzTattooDeviceState.OVERHEATING -> SyzTattooPrinterState.PRINTER_HIGH_TEMPERATURE
                            }
                        }.sortedBy { it.ordinal }.let {
                             if (it.isEmpty()) SyzTattooPrinterState.PRINTER_OK
                             else it.first()
                        })
                    } ?: Result.failure<SyzTattooPrinterState>(InnerException())
                } else {
                    Result.failure<SyzTattooPrinterState>(statusResult.exceptionOrNull() ?: InnerException())
                }
            }.also {
                if (it.isSuccess) {
                    tattooDeviceInf.printerStatus = it.getOrNull()
                }
            }
            // Queries run in sequence because getPrinterDenisty refuses to start while another
            // order is marked active.
            getPrinterDenisty().also {
                if (it.isSuccess) {
                    tattooDeviceInf.denisty = it.getOrNull()!!
                }
            }

            // Without an SN request, snNumber is set to an empty string and getSNNumber is never
            // sent.
            if (!isRequestSn) {
                tattooDeviceInf.snNumber = ""
                return Result.success(tattooDeviceInf)
            }
            getSNNumber().run {
                if (this.isSuccess) {
                    tattooDeviceInf.snNumber = this.getOrNull()
                }
            }
        } catch (e:Throwable) {
            return Result.failure(e)
        }

        return Result.success(tattooDeviceInf)
    }
}
