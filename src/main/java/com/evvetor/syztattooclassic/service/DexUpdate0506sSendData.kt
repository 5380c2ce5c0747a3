/*
 * Gives the firmware SDK a synchronous sender that passes each packet to the manager, using
 * sendLastPack for the final packet and sendPack for the rest.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.callback.SyzTattooDexUpdateListener
import com.evrivia.firmware.ISendData

import kotlinx.coroutines.runBlocking

internal class DexUpdate0506sSendData(private val dexCall: SyzTattooDexUpdateListener) :
    ISendData {
    override fun sendDataSync(data: ByteArray, isHasAck: Boolean, isLastPack: Boolean): ByteArray? {
        // runBlocking holds the SDK's calling thread until the suspend send finishes, then returns
        // its reply.
        return runBlocking {
            if (isLastPack) {
                SyzClassicTattooManager.sendLastPack(data, dexCall)
            } else {
                SyzClassicTattooManager.sendPack(data, dexCall)
            }
        }
    }
}
