/*
 * Single-method callback that receives a battery level as a Float.
 */
package com.evvetor.syztattooclassic.callback

/**
 * @长链接电量循环查询回调
 */
interface SyzBatteryLooperCallBack {
    fun tattooBatteryLooper(power:Float)
}
