package com.evvetor.lib_device.callback

import com.evvetor.lib_device.bean.PrintingProgress
import com.evvetor.lib_device.exception.PrintException

/**
 * 打印整个流程的接口
 */
interface PrintProgressListener {

    /**
     * 打印结束
     */
    fun onPrintFinish()

    /**
     * 打印开始，progressData ,不同打印模式下答应份数总量，已经打印的份数量，以及总页数与已经打印到的页数
     */
    fun onPrintStart(progressData:PrintingProgress)

    /**
     * 打印单份文件的状态，progressData
     */
    fun onPrintSingleFinish(progressData:PrintingProgress)

    /**
     * 打印失败
     */
    fun onPrintFail(progressData: PrintingProgress,printException: PrintException?)

    /**
     * 打印取消状态
     */
    fun onPrintCancel(printException: PrintException?)
    /**
     * 当打印过程中出现的异常时回调
     */
    fun onPrintStateError(progressData: PrintingProgress,printException: PrintException?)


}
