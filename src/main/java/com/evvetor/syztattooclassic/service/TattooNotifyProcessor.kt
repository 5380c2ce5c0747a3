/*
 * Tracks which device commands are in progress, queues raw notify bytes, and forwards collected
 * printer states. methodStatus holds one flag per TattooOrderAction, all false at start;
 * setOrderActionState changes them, and the two query methods return the first set flag or null.
 * onRead pushes bytes into notifyDataChannel for a consumer to drain. saveReportData and the start
 * and stop methods delegate to a ReportManager, which hands its state list to whatever callback
 * setActiveReportCallback last installed.
 */
package com.evvetor.syztattooclassic.service

import android.util.Log
import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState
import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.utils.ReportManager
import kotlinx.coroutines.channels.Channel

class TattooNotifyProcessor {
    private val TAG = "纹身机-NOTIFY:"

    /**
     * Unlimited capacity means trySend in onRead never fails for lack of space; unread data just
     * accumulates.
     */
    val notifyDataChannel = Channel<ByteArray>(Channel.UNLIMITED)

    // 指令状态管理
    private val methodStatus = mutableMapOf<TattooOrderAction, Boolean>()

    // 外部回调（处理主动上报数据）
    private var activeReportCallback: (List<SyzTattooPrinterState>) -> Unit = {}

    // 主动上报管理
    private val activeReport = ReportManager { dataList ->
        activeReportCallback(dataList)
    }

    /**
     * Every action is present from the start, so the query loops see each key, and insertion
     * follows the enum's declaration order.
     */
    init {
        TattooOrderAction.values().forEach { methodStatus[it] = false }
    }

    suspend fun handleReadData(data: ByteArray) {

    }

    fun setActiveReportCallback(callback: (List<SyzTattooPrinterState>) -> Unit) {
        activeReportCallback = callback
    }

    /**
     * mutableMapOf keeps insertion order, so if several flags are set, the one declared first in
     * TattooOrderAction is returned.
     */
    fun isOrderActioning(): TattooOrderAction? {
        for (entry in methodStatus.entries) {
            if (entry.value) return entry.key
        }
        return null
    }

    fun isOrderActioningExceptGetPower(): TattooOrderAction? {
        for (entry in methodStatus.entries) {
            // A battery query that is the only running action gives null here.
            if (entry.value && entry.key != TattooOrderAction.GETBATTERYLEVEL) {
                return entry.key
            }
        }
        return null
    }

    /**
     * 设置指令执行状态
     */
    fun setOrderActionState(methodName: TattooOrderAction, state: Boolean) {
        methodStatus[methodName] = state
    }

    /**
     * 设置上报值
     */
    fun saveReportData(currentState: SyzTattooPrinterState) {
        activeReport.activeReportSave(currentState)
    }

    fun destroy() {
        // 停止主动上报
        activeReport.stop()
    }

    fun activityReportStart(time: Long = 500) {
        Log.d(TAG, "主动上报启动")
        activeReport.start(time)
    }

    fun activityReportStop() {
        Log.d(TAG, "主动上报停止")
        activeReport.stop()
    }

    /**
     * 接受数据
     */
    suspend fun onRead(updatasdata: ByteArray) {
        Log.d(TAG, "主动上报接受数据")
        // trySend does not suspend; the bytes are only queued, and parsing happens wherever the
        // channel is read.
        notifyDataChannel.trySend(updatasdata)
    }

}
