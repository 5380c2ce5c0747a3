/*
 * Reports whether a firmware update is in progress, for the battery looper.
 */
package com.evvetor.syztattooclassic.service

internal suspend fun SyzClassicTattooManager.batteryLooperDexUpdating(): Boolean {
    return isDexUpdating()
}
