/*
 * Batches printer states and hands each batch to call once messages pause for n milliseconds.
 * activeReportSave appends states, and it first flushes the previous batch when a state arrives
 * after a longer gap. A loop on Dispatchers.Default flushes what is left after a quiet period of
 * n. Until start sets n it is zero, so both gap tests pass almost at once, and stop cancels the
 * loop for good.
 */
package com.evvetor.syztattooclassic.utils

import android.util.Log

import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReportManager(private val call: (List<SyzTattooPrinterState>) -> Unit) {
    private val scope = CoroutineScope(Dispatchers.Default)
    private var n: Long = 0
    private var lastMessageTime: Long = 0
    private val pendingReports = ArrayList<SyzTattooPrinterState>()

    // 启动每n毫秒检查时间
    fun start(time: Long) {
        this.n = time
        scope.launch {
            while (true) {
                delay(n)
                checkAndReport()
            }
        }
    }

    // 当收到消息时更新最近一条消息接收时间
    @Synchronized
    fun activeReportSave(currentState: SyzTattooPrinterState) {
        Log.i("ReportManager", "activeReportSave: $currentState")
        val current = System.currentTimeMillis()
        if (lastMessageTime == 0L) {
            //第一次打印
            pendingReports.add(currentState)
        } else {
            // With n = 500, states at 1000 and 1200 ms share a batch, and one at 1900 flushes them
            // and starts a new batch.
            if (current - lastMessageTime > n) {
                reportData(pendingReports)
                pendingReports.clear()
                pendingReports.add(currentState)
            } else {
                pendingReports.add(currentState)
            }
        }
        lastMessageTime = current
    }

    // 检查时间差，判断是否需要汇报数据
    @Synchronized
    private fun checkAndReport() {
        val current = System.currentTimeMillis()
        if (current - lastMessageTime >= n) {
            if (pendingReports.isNotEmpty()) {
                reportData(pendingReports)
                pendingReports.clear()
            }
        }
    }

    // 具体汇报数据的方法
    private fun reportData(data: List<SyzTattooPrinterState>) {
        if (data.isNotEmpty()){
            // call gets the pending list itself, which is cleared as soon as call returns, so call
            // must copy anything it keeps.
            call(data)
        }
    }

    // 使用完后记得关闭协程
    fun stop() {
        scope.cancel()
    }
}
