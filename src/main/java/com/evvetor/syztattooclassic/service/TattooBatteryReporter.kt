/*
 * Polls the device's battery level in a coroutine loop and passes each successful reading to a
 * callback. startBatteryReporting launches one job in the given scope. On each pass the job checks
 * the connection, then skips the read while printing, a firmware update or another command is
 * running. Otherwise it calls getBattery and emits any success into a flow whose collector calls
 * onReport, in the same coroutine, before the loop's delay. The isReporting flag blocks a second
 * start and ends the loop; stopBatteryReporting clears it and cancels the job.
 */
package com.evvetor.syztattooclassic.service

import android.util.Log
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import com.evvetor.syztattooclassic.bean.TATTOO_BATTERY_REPORT_INTERVAL

class TattooBatteryReporter {

    private var reportingJob: Job? = null

    var isReporting = false

    val TAG = "纹身机-电量循环上报"

    fun startBatteryReporting(
        scope: CoroutineScope,
        checkConnection: suspend () -> Boolean,
        dexUpdateCheck: suspend () -> Boolean,
        isPrintingCheck: suspend () -> Boolean,
        isOrderActionIngExceptGetBatteryPower: suspend () -> Boolean,
        getBattery: suspend () -> Result<Float>,
        onReport: suspend (Float) -> Unit
    ) {
        // A second call while reporting returns at once, so its callbacks are never used and only
        // one polling job exists.
        if (isReporting) return
        isReporting = true

        reportingJob = scope.launch {
            flow {
                while (isReporting) {
                    // A lost connection ends reporting for good: stopBatteryReporting clears the
                    // flag and cancels this job, and break leaves the loop so the flow completes.
                    if (!checkConnection()) {
                        stopBatteryReporting();
                        break
                    }
                    // The checks are tried in this order, so only the first true condition is
                    // logged and any later checks are not called on that pass.
                    if (isPrintingCheck()) {
                        Log.i(TAG, "电量循环上报=正在打印中，暂停上报");
                    } else if (dexUpdateCheck()) {
                        Log.i(TAG, "电量循环上报=固件更新中，暂停上报");
                    } else if (isOrderActionIngExceptGetBatteryPower()) {
                        Log.i(TAG, "电量循环上报=其他指令正在执行，暂停上报");
                    } else {
                        getBattery().onSuccess {
                            Log.i(TAG, "电量=获取电量成功:$it")
                            emit(it)
                        }
                            .onFailure {
                                val mTattooException = MyBleUtils.handleTattooException(it)
                                Log.i(TAG, "电量=获取电量失败:${mTattooException.code}==${mTattooException.orderAction}")
                            }
                    }
                    // The wait follows every pass, whether it was skipped, failed or reported, so
                    // a paused or failed read is retried one interval later.
                    delay(TATTOO_BATTERY_REPORT_INTERVAL)
                }
            }.collect {
                onReport(it)
            }
        }
    }

    fun stopBatteryReporting() {
        isReporting = false
        reportingJob?.cancel()
        reportingJob = null
    }


}
