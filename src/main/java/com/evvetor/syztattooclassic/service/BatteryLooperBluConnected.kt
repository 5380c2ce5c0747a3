/*
 * Reports whether the Bluetooth link is connected, for the battery looper.
 */
package com.evvetor.syztattooclassic.service

internal suspend fun SyzClassicTattooManager.batteryLooperBluConnected(): Boolean {
    return isBluConnected()
}
