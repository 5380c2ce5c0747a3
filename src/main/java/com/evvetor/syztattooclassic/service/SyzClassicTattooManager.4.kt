package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.tools.Connection
import com.evvetor.syztattooclassic.tools.WriteCallback
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One budget in milliseconds covers both sending the query and waiting for the reply, so 3000
 * means a slow write leaves less time for the answer.
 */
private const val ORDER_QUERY_TIMEOUT = 3000L // 指令查询超时时间（毫秒）
/**
 * Singleton, so the connection, the notify processor and its busy flag are shared by every caller.
 * Only one order action can run at a time.
 */
object SyzClassicTattooManager {
    /** 蓝牙连接实例 */
    private var connection: Connection? = null

    /** 通知处理器 */
    private var notifyProcessor: TattooNotifyProcessor? = null
    /**
     * 写入数据到设备
     */
    private suspend fun writeDataToDevice(data: ByteArray, orderAction: TattooOrderAction): Result<Boolean> {
        return try {
            if (connection == null) {
                // Reports WRITEORDER as the action, not the caller's orderAction.
                return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.WRITEORDER))
            }

            // 创建 CompletableDeferred 用于等待写入结果
            val deferred = CompletableDeferred<Result<Boolean>>()

            // Suspends until the write callback fires, so the caller sees the real write outcome.
            // CompletableDeferred keeps only the first completion, so a second callback is
            // ignored.
            connection!!.write(orderAction.getActionName(),data,  object : WriteCallback {
                override fun onSuccess() {
                    deferred.complete(Result.success(true))
                }

                // errorCode and errorMessage are dropped. Every write error becomes
                // WRITE_ORDER_FAILED for the calling action.
                override fun onError(errorCode: Int, errorMessage: String) {
                    val result = Result.failure<Boolean>(
                        TattooParseException(TattooOrderException.WRITE_ORDER_FAILED, orderAction)
                    )
                    deferred.complete(result)
                }
            })

            // 等待写入结果
            return deferred.await()

        } catch (e: Exception) {
            log("写入数据到设备发生异常: ${e.message}", true)
            return Result.failure(TattooParseException(TattooOrderException.WRITE_ORDER_FAILED, orderAction))
        }
    }
    private suspend fun writeDataToDevice2(data: ByteArray, orderAction: TattooOrderAction): Result<Boolean> {
        return try {
            val conn = connection
            if (conn == null) {
                return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.WRITEORDER))
            }

            // The callbacks are empty. Success only means write was called without throwing, and a
            // lost command shows up later as a missing reply, which the caller's timeout catches.
            conn.write(orderAction.getActionName(),data,  object : WriteCallback {
                override fun onSuccess() {
                    // 写入结果不在此处理
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    // 写入结果不在此处理
                }
            })

            // 不等待写入结果,直接返回成功
            return Result.success(true)

        } catch (e: Exception) {
            log("写入数据到设备发生异常: ${e.message}", true)
            return Result.failure(TattooParseException(TattooOrderException.WRITE_ORDER_FAILED, orderAction))
        }
    }

    /**
     * 正在打印中
     */
    private fun printIng() =
        Result.failure<Boolean>(
            TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.TATTOO_PRINTING)
        )

    /**
     * 查询打印机型号
     * @return Result<String> 成功时包含机器型号,失败时包含错误信息
     */
    suspend fun getMachineModel(): Result<String> {
        // 0.蓝牙未连接
        if(!isBluConnected()){
            log("查询机器型号=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.GETMACHINEMODEL))
        }

        // 1. 当前有其他方法正在执行,不执行查询
        val actionState = notifyProcessor?.isOrderActioning()
        // A non-null value names the action already running. If notifyProcessor is null, the check
        // passes and no busy state is recorded.
        actionState?.let {
            log("查询机器型号=有${it}方法正在执行=不执行查询")
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETMACHINEMODEL))
        }

        // 2. 设置当前方法执行状态
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMODEL, true)

        // 3. 执行查询,设置超时时间
        val result: Result<String> = withTimeoutOrNull(ORDER_QUERY_TIMEOUT) {
            // The block always returns a non-null Result, so null here can only mean the 3000 ms
            // ran out.
            getMachineModelBlock()
        } ?: run {
            log("查询机器型号=超时", true)
            // 还原方法执行状态
            notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMODEL, false)
            Result.failure(TattooParseException(TattooOrderException.TIMEOUT, TattooOrderAction.GETMACHINEMODEL))
        }
        return result
    }
    private suspend fun getMachineModelBlock(): Result<String> {
        try {
            // 1. 写入查询指令
            val bs = TattooOrder.getMachineModel()
            // Uses the non-waiting write so listening for the reply starts right after sending.
            val writeResult = writeDataToDevice2(bs, TattooOrderAction.GETMACHINEMODEL)
            if(writeResult.isFailure){
                // Non-null because isFailure was checked.
                val ex = writeResult.exceptionOrNull()!!
                log("查询机器型号=指令发送失败=${ex.message}", false)
                // 还原方法执行状态
                notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMODEL, false)
                return Result.failure(ex)
            }
            log("查询机器型号=指令发送成功", false)
        } catch (e: Exception) {
            log("查询机器型号=系统异常=${e.message}", false)
            // 还原方法执行状态
            notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMODEL, false)
            return Result.failure(TattooParseException(TattooOrderAction.GETMACHINEMODEL, e.message))
        }

        // Suspends until notifyProcessor delivers the model. If notifyProcessor is null, no
        // listener is registered and only the outer timeout ends the wait.
        return suspendCancellableCoroutine<Result<String>> { continuation ->
            try {
                notifyProcessor?.getMachineModel{
                    when{
                        it.isSuccess->{
                            // This resume form drops the value if the continuation was already
                            // cancelled by the timeout. The busy flag is cleared either way.
                            continuation.resume(it){}
                            // 还原方法执行状态
                            notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMODEL, false)
                        }
                        it.isFailure -> {
                            continuation.resume(it){}
                            // 还原方法执行状态
                            notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMODEL, false)
                        }
                    }
                }

                // Covers the timeout path: cancellation clears the busy flag so later commands are
                // not rejected as ORDER_ACTIONING.
                continuation.invokeOnCancellation {
                    log("查询机器型号=协程取消=消息监听器销毁", true)
                    // 还原方法执行状态
                    notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMODEL, false)
                }
            } catch (e: Exception) {
                log("查询机器型号=系统异常=${e.message}", false)
                // Reached only if registering the listener throws. It resumes at once so the
                // caller does not wait out the timeout.
                continuation.resume(Result.failure(TattooParseException(TattooOrderAction.GETMACHINEMODEL, e.message))) {}
                // 还原方法执行状态
                notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMODEL, false)
            }
        }
    }

    /**
     *查询(0506S专用) Mac
     * @return Result<String> 成功时包含MAC地址(无分割线ABCDEF012345),失败时包含错误信息
     */
    suspend fun get0506sMachineMac(): Result<String> {
        // 0.蓝牙未连接
        if(!isBluConnected()){
            log("查询机器Mac=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.GETMACHINEMAC))
        }
        // 1. 当前有其他方法正在执行,不执行查询
        val actionState = notifyProcessor?.isOrderActioning()
        actionState?.let {
            log("查询机器Mac=有${it}方法正在执行=不执行查询")
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETMACHINEMAC))
        }

        // 2. 设置当前方法执行状态
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMAC, true)

        // 3. 执行查询,设置超时时间
        val result: Result<String> = withTimeoutOrNull(ORDER_QUERY_TIMEOUT) {
            get0506sMachineMacBlock()
        } ?: run {
            log("查询机器Mac=超时", true)
            // 还原方法执行状态
            notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMAC, false)
            Result.failure(TattooParseException(TattooOrderException.TIMEOUT, TattooOrderAction.GETMACHINEMAC))
        }
        return result
    }
    private suspend fun  get0506sMachineMacBlock(): Result<String> {
        try {
            // 1. 写入查询指令
            val bs = TattooOrder.getMachinMac_0506s()
            // Unlike the model query, this waits for the write callback, so write time counts
            // against the same 3000 ms.
            val writeResult = writeDataToDevice(bs, TattooOrderAction.GETMACHINEMAC)
            if(writeResult.isFailure){
                val ex = writeResult.exceptionOrNull()!!
                log("查询机器Mac=指令发送失败=${ex.message}", false)
                notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMAC, false)
                return Result.failure(ex)
            }
            log("查询机器Mac=指令发送成功", false)
        } catch (e: Exception) {
            log("查询机器Mac=系统异常=${e.message}", false)
            // 还原方法执行状态
            notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMAC, false)
            return Result.failure(TattooParseException(TattooOrderAction.GETMACHINEMAC, e.message))
        }

        return suspendCancellableCoroutine<Result<String>> { continuation ->
            try {
                // The empty parentheses pass the callback as a trailing lambda, the same as the
                // model query.
                notifyProcessor?.get0506sMachineMac(){
                    when{
                        it.isSuccess->{
                            continuation.resume(it){}
                            // 还原方法执行状态
                            notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMAC, false)
                        }
                        it.isFailure -> {
                            continuation.resume(it){}
                            // 还原方法执行状态
                            notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMAC, false)
                        }
                    }
                }
                continuation.invokeOnCancellation {
                    log("查询机器Mac=协程取消=消息监听器销毁", true)
                    // 还原方法执行状态
                    notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMAC, false)
                }
            } catch (e: Exception) {
                log("查询机器Mac=系统异常=${e.message}", false)
                continuation.resume(Result.failure(TattooParseException(TattooOrderAction.GETMACHINEMAC, e.message))) {}
                // 还原方法执行状态
                notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMAC, false)
            }
        }
    }

    /**
     * 唤醒打印机
     */
    suspend fun wakeUpPrinter(): Result<Unit> {
        // 0. 检查蓝牙连接状态
        if (!isBluConnected()) {
            log("唤醒打印机=蓝牙未连接", true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED,
                    TattooOrderAction.WAKEUPPRINTER
                )
            )
        }

        // 1.当前有其他方法正在执行,不执行操作
        val actionState = notifyProcessor?.isOrderActioning()
        actionState?.let {
            log("唤醒打印机=有${it}方法正在执行=不执行设置")
            return Result.failure(TattooParseException(
                TattooOrderException.ORDER_ACTIONING,
                TattooOrderAction.WAKEUPPRINTER
            ))
        }

        // 2. 设置当前方法执行状态
        notifyProcessor?.setOrderActionState(TattooOrderAction.WAKEUPPRINTER, true)

        // 3. 构建并执行唤醒指令
        val result = try {
            val bs = TattooOrder.wakeUpPrinter()
            // No timeout here. The result reflects only the write callback, not any reply from the
            // printer.
            val writeResult: Result<Boolean> = writeDataToDevice(bs, TattooOrderAction.WAKEUPPRINTER)
            // Maps the Boolean write result to Unit and keeps the failure's exception unchanged.
            writeResult.fold(
                onSuccess = {
                    log("唤醒打印机=指令发送成功")
                    Result.success(Unit)
                },
                onFailure = {
                    log("唤醒打印机=指令发送失败: ${it.message}")
                    Result.failure(it)
                }
            )
        } catch (e: Exception) {
            log("唤醒打印机=发生异常: ${e.message}")
            // Unlike the queries, the raw exception is returned without being wrapped in
            // TattooParseException.
            Result.failure(e)
        } finally {
            // 4. 还原当前方法执行状态
            notifyProcessor?.setOrderActionState(TattooOrderAction.WAKEUPPRINTER, false)
        }

        return result
    }

}
