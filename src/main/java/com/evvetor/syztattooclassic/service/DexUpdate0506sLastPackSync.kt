/*
 * Sends the final 0506s packet. On success it advances dex0506sIndex and returns the reply bytes,
 * and otherwise it returns null.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.callback.SyzTattooDexUpdateListener
import com.evvetor.syztattooclassic.utils.MyBleUtils

suspend fun SyzClassicTattooManager.sendLastPack(
    data: ByteArray,
    dexCall: SyzTattooDexUpdateListener,
): ByteArray? {
    dexOnePack0506s(data, true)
        .onSuccess {
            dex0506sIndex++
            return it
        }
        .onFailure { error ->
            val e = MyBleUtils.handleTattooException(error)
            // On the last packet a timeout is logged as completion and not reported, while any
            // other error goes to onUpdateFailed.
            if (e.code != TattooOrderException.TIMEOUT) {
                log("固件更新0506s,最后一包数据,发送失败=${e.code}==${e.orderAction}", true)
                dexCall.onUpdateFailed(e, null)
            } else {
                log("固件更新0506s,3秒内没返回错误，就是成功的=发送固件数据完毕", false)
            }
            return null
        }
    return null
}
