/*
 * Sends one non-final 0506s packet. Success advances dex0506sIndex and returns the reply, and any
 * failure, including a timeout, goes to onUpdateFailed and returns null.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.callback.SyzTattooDexUpdateListener
import com.evvetor.syztattooclassic.utils.MyBleUtils

suspend fun SyzClassicTattooManager.sendPack(
    data: ByteArray,
    dexCall: SyzTattooDexUpdateListener,
): ByteArray? {
    // Because onSuccess and onFailure are inline, their returns leave sendPack itself.
    dexOnePack0506s(data, false)
        .onSuccess {
            dex0506sIndex++
            return it
        }
        .onFailure { error ->
            val e = MyBleUtils.handleTattooException(error)
            log("固件更新0506s-发送第${dex0506sIndex}失败=${e.code}==${e.orderAction}", true)
            dexCall.onUpdateFailed(e, null)
            return null
        }

    return null
}
