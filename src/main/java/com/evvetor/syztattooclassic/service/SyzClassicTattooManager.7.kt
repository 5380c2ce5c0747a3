package com.evvetor.syztattooclassic.service

import android.graphics.Bitmap
import android.util.Log
import com.evvetor.syztattooclassic.bean.SyzTattooPaperType
import com.evvetor.syztattooclassic.bean.SyzTattooPrinterMode
import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState
import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.callback.SyzTattooPrintListener
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

object SyzClassicTattooManager {

    @Volatile
    internal var interruptDeferred: CompletableDeferred<List<SyzTattooPrinterState>>? = null

    private var isPrinterPrinting = false

    internal var notifyProcessor: TattooNotifyProcessor? = null

    /**
     * 打印出错时回调给监听者的打印机异常状态
     */
    private val printingExceptionState = mutableListOf<SyzTattooPrinterState>()

    //打印失败回调
    private var printErrorCall: ((e: Throwable) -> Unit)? = null



      /**
       * Each fold runs the next step only if the previous one succeeded, so the first failure
       * skips every later step and lands in onFailure.
       */
      suspend fun printTattooCompress(
        bitmap: Bitmap,
        printCallback: SyzTattooPrintListener?
    ) {
        Log.d("纹身机(经典)-","打印纹身(压缩)=bitmap="+bitmap.width+"=="+bitmap.height)

        printCallback?.onPrintStart()
        isPrinterPrinting = true
        interruptDeferred = CompletableDeferred()

        val type = SyzTattooPaperType.TATTOO_PAPER

        // 1. 唤醒打印机
        enablePrinter()
            .fold({ wakeUpPrinter() }, { Result.failure(it) })
            .fold({ setPaperType(SyzTattooPrinterMode.SET_PAPER_TYPE_SAVE,type) }, { Result.failure(it) })
            .fold({
                //打印前，检查是不是有命令正在执行
                val isActioning = notifyProcessor?.isOrderActioning()
                // A non-null result means another order is marked as running, so the bitmap is not
                // sent.
                if (isActioning != null) {
                    log("打印纹身(压缩)-发送图片数据(压缩)=不执行=有${isActioning}在执行==", true)
                    printIng()
                }else{
                    val packets = TattooOrder.tattooPrintCompress(bitmap)
                    //2.设置状态
                    notifyProcessor?.setOrderActionState(TattooOrderAction.TATTOO_PRINTING, true)
                    writeDataToDevice(packets,TattooOrderAction.TATTOO_PRINTING)
                }
            }, { Result.failure(it) })
            .fold({
                // The printing flag is cleared only when sending succeeded.
                notifyProcessor?.setOrderActionState(TattooOrderAction.TATTOO_PRINTING,false)
                //走纸
                feedPaperDot()
            }, { Result.failure(it) })
            .fold({ disablePrinter() }, { Result.failure(it) })
            // 等待打印机完成
            .fold({ waitPrintingComplete3() }, { Result.failure(it) })
        .onSuccess {
            log("打印纹身(压缩)=指令---发送接受完成")

            log("打印纹身(压缩)=成功")
            isPrinterPrinting = false
            interruptDeferred = null
            printCallback?.onPrintSuccess()
        }.onFailure {
            val error = MyBleUtils.handleTattooException(it)
            isPrinterPrinting = false
            interruptDeferred = null
            printErrorCall?.invoke(it)
            if (it is TattooParseException) {
                // Only for this code does the listener get the original exception plus the first
                // recorded printer state (null if none); other failures get the mapped error.
                if (it.code == TattooOrderException.MAKE_MISTAKE_WHEN_PRINTING) {
                    log("打印纹身(压缩)2=失败=${it.toString()}==${printingExceptionState}",true)
                    if(printingExceptionState.isNotEmpty()){
                        printCallback?.onPrintFail(it,printingExceptionState.get(0))
                    }else{
                        printCallback?.onPrintFail(it,null)
                    }
                }else{
                    log("打印纹身(压缩)1=失败=${it.code}==${it.orderAction}",true)
                    printCallback?.onPrintFail(error,null)
                }
            } else {
                log("打印纹身(压缩)3=失败=${it.message}",true)
                printCallback?.onPrintFail(error,null)
            }
        }
    }



    suspend fun getPrinterStatusBeforeDexUpdate2(): Result<SyzTattooPrinterState> {
        if(!isBluConnected()){
            log("固件更新前检查打印机状态=蓝牙未连接",true)
           return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED,TattooOrderAction.GETPRINTERSTATUS ))
        }
        val isActioning = notifyProcessor?.isOrderActioning()
        if (isActioning != null) {
            log("固件更新前检查打印机状态=有${isActioning}方法正在执行=不执行查询")
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETPRINTERSTATUS))
        }
        // The flag is set before querying, so a concurrent call is refused with ORDER_ACTIONING.
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERSTATUS, true)
        // Waits at most 3000 ms; null means the query timed out.
        val queryResult =   withTimeoutOrNull(3000) {
           return@withTimeoutOrNull printerStatusQuery()
        }
        if(queryResult != null){
            return queryResult
        }else{
            log("固件更新前检查打印机状态=超时",true)
            // Clears the flag after a timeout so later orders are not refused.
            notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERSTATUS, false)
            return Result.failure(TattooParseException(TattooOrderException.TIMEOUT, TattooOrderAction.GETPRINTERSTATUS))
        }

    }






}
