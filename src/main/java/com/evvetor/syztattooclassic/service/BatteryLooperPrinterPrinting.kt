/*
 * Reports whether the printer is printing, for the battery looper.
 */
package com.evvetor.syztattooclassic.service

internal suspend fun SyzClassicTattooManager.batteryLooperPrinterPrinting(): Boolean {
    return isPrinterPrinting()
}
