/*
 * Reports whether a non-battery order action is running, for the battery looper.
 */
package com.evvetor.syztattooclassic.service

internal suspend fun SyzClassicTattooManager.batteryLooperOrderActionIng(): Boolean {
    return isOrderActionIngExceptGetBatteryPower()
}
