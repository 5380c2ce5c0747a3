package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState
import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.callback.SyzTattooDexUpdateListener
import com.evvetor.syztattooclassic.utils.InnerException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import com.evvetor.syztattooclassic.utils.fileToByteArray
import java.io.File

/**
 * 经典打印机管理类
 *
 * 1. 单例对象，全局唯一实例
 * 2. 使用协程进行异步操作
 */
object SyzClassicTattooManager {

    // ========== 通知处理器单例 ==========

    private var notifyProcessor: TattooNotifyProcessor? = null


    /**
     * Set at the start of dexUpdate and cleared on each success and failure branch it reaches.
     */
    private var isPrinterDexUpdating = false // 标记打印机是否正在更新固件

    /**
     * 打印机-dex更新
     */
    suspend fun dexUpdate(file: File, dexCall: SyzTattooDexUpdateListener, is0506s: Boolean) {
        dexCall.onUpdateStart()
        isPrinterDexUpdating = true
        val startTime = System.currentTimeMillis()
        // Nothing is sent to the printer unless this check returns PRINTER_DEX_UPDATE_CHECK_OK.
        getPrinterStatusBeforeDexUpdate().onSuccess { status ->
            log("固件更新-更新前检查状态=$status")
            if (status == SyzTattooPrinterState.PRINTER_DEX_UPDATE_CHECK_OK) { // 设备状态,可进行升级
                // The whole firmware file is read into memory once and used by both printer paths.
                val totalData = file.fileToByteArray()
                if (!is0506s) {
                    // 每一步仅在上一步成功且有结果时执行,否则传递失败
                    val enterResult = enterDexUpdateModel()
                    val searchResult: Result<String> = if (enterResult.isSuccess) {
                        // A successful result that holds null is turned into an InnerException, so
                        // each step runs only on a real value.
                        if (enterResult.getOrNull() == null) {
                            Result.failure(InnerException())
                        } else {
                            searchPrinter()
                        }
                    } else {
                        // The first failing step's exception is carried unchanged through every
                        // later step, so the reported code and orderAction belong to the step that
                        // failed.
                        Result.failure(enterResult.exceptionOrNull() ?: InnerException())
                    }
                    val eraseResult: Result<String> = if (searchResult.isSuccess) {
                        if (searchResult.getOrNull() == null) {
                            Result.failure(InnerException())
                        } else {
                            // The erase request is sized to the whole firmware byte length read
                            // from the file.
                            eraseMemory(totalData.size)
                        }
                    } else {
                        Result.failure(searchResult.exceptionOrNull() ?: InnerException())
                    }
                    val dataResult: Result<List<ByteArray>> = if (eraseResult.isSuccess) {
                        if (eraseResult.getOrNull() == null) {
                            Result.failure(InnerException())
                        } else {
                            // FIRMWAREUPDATE_DATA is switched on before the packs are built and
                            // switched off just before they are sent.
                            notifyProcessor?.setOrderActionState(
                                TattooOrderAction.FIRMWAREUPDATE_DATA, true
                            )
                            val listSendData = TattooOrder.dexSendOrder(totalData)
                            log("固件更新=准备发${listSendData.size}包数据")
                            Result.success(listSendData)
                        }
                    } else {
                        Result.failure(eraseResult.exceptionOrNull() ?: InnerException())
                    }
                    val sendResult: Result<String> = if (dataResult.isSuccess) {
                        val listSendData = dataResult.getOrNull()
                        if (listSendData == null) {
                            Result.failure(InnerException())
                        } else {
                            run {
                                notifyProcessor?.setOrderActionState(
                                    TattooOrderAction.FIRMWAREUPDATE_DATA, false
                                )
                                // The first pack that fails returns from run, so the remaining
                                // packs are never sent and the failure flows through every later
                                // step to onUpdateFailed. Progress counts packs already sent:
                                // after pack index 2 of 10 it reports calculatePercentage(3, 10).
                                listSendData.forEachIndexed { index, byteArray ->
                                    dexOnePack(index, byteArray).onSuccess {
                                        log("固件更新-发送第${index}包数据=成功")
                                        dexCall.onUpdateProgress(calculatePercentage(index + 1, listSendData.size))
                                    }.onFailure { error ->
                                        return@run Result.failure<String>(
                                            MyBleUtils.handleTattooException(error)
                                        )
                                    }
                                }
                                // This must be a non-null value, because the next step treats a
                                // successful null as a failure.
                                Result.success("")
                            }
                        }
                    } else {
                        Result.failure(dataResult.exceptionOrNull() ?: InnerException())
                    }
                    val researchResult: Result<String> = if (sendResult.isSuccess) {
                        if (sendResult.getOrNull() == null) {
                            Result.failure(InnerException())
                        } else {
                            // The printer is searched for again after all packs are sent, and the
                            // restart happens only if that search succeeds.
                            searchPrinter()
                        }
                    } else {
                        Result.failure(sendResult.exceptionOrNull() ?: InnerException())
                    }
                    val result: Result<Unit> = if (researchResult.isSuccess) {
                        if (researchResult.getOrNull() == null) {
                            Result.failure(InnerException())
                        } else {
                            restartDevice()
                        }
                    } else {
                        Result.failure(researchResult.exceptionOrNull() ?: InnerException())
                    }

                    result.onSuccess {
                        // The duration is logged in whole seconds with the fraction dropped, so
                        // 2500 ms logs as 2.
                        val cost = System.currentTimeMillis() - startTime
                        log("固件更新-更新完成,耗时=${cost / 1000}秒")
                        dexCall.onUpdateSuccess()
                        isPrinterDexUpdating = false
                    }.onFailure { throwable ->
                        val cost = System.currentTimeMillis() - startTime
                        val printerException = MyBleUtils.handleTattooException(throwable)
                        log("固件更新-=失败,耗时=${cost / 1000}秒=${printerException.code}==${printerException.orderAction}", true)
                        isPrinterDexUpdating = false
                        dexCall.onUpdateFailed(printerException, null)
                    }
                } else {
                    val prepareResult = prepare0506sFirmwareUpdatePrinter(file)
                    val sendAllResult: Result<Boolean> = if (prepareResult.isSuccess) {
                        val dex = prepareResult.getOrNull()
                        if (dex == null) {
                            Result.failure(InnerException())
                        } else {
                            // The 0506s path sends the file data combined with the value from the
                            // prepare step, not the raw file bytes.
                            val newTotalData = TattooOrder.handle0506sFirmwareData(totalData, dex)
                            prepare0506sSendDataALL(newTotalData, dexCall)
                        }
                    } else {
                        Result.failure(prepareResult.exceptionOrNull() ?: InnerException())
                    }
                    val confirmResult: Result<Boolean> = if (sendAllResult.isSuccess) {
                        if (sendAllResult.getOrNull() == null) {
                            Result.failure(InnerException())
                        } else {
                            confirm0506sFirmwareUpdateCompletedPrinter()
                        }
                    } else {
                        Result.failure(sendAllResult.exceptionOrNull() ?: InnerException())
                    }

                    confirmResult.onSuccess {
                        log("0506s-固件更新-更新完成")
                        isPrinterDexUpdating = false
                        dexCall.onUpdateSuccess()
                    }.onFailure { throwable ->
                        val printerException = MyBleUtils.handleTattooException(throwable)
                        log("0506s-固件更新-更新前检查状态=失败=${printerException.code}==${printerException.orderAction}", true)
                        isPrinterDexUpdating = false
                        dexCall.onUpdateFailed(printerException, null)
                    }
                }

            } else { //设备状态,不能升级
                log("固件更新-更新前检查状态-不能更新=$status", true)
                val dexFailedException = TattooParseException(
                    TattooOrderException.FIRMWARE_UPDATE_CHECK_FAILED,
                    TattooOrderAction.FIRMWAREUPDATE_ONEPACK
                )
                isPrinterDexUpdating = false
                // Only this branch passes the printer status to the listener, and every other
                // failure passes null.
                dexCall.onUpdateFailed(dexFailedException, status)
            }
        }.onFailure {
            val error = MyBleUtils.handleTattooException(it)
            log("固件更新-更新前检查状态=失败=${error.code}==${error.orderAction}", true)
            isPrinterDexUpdating = false
            dexCall.onUpdateFailed(error, null)
        }
    }
}
