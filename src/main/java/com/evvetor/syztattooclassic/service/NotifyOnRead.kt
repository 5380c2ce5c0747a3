/*
 * Passes received bytes to notifyProcessor; does nothing when notifyProcessor is null.
 */
package com.evvetor.syztattooclassic.service

internal suspend fun SyzClassicTattooManager.notifyOnRead(updatasdata: ByteArray) {
    notifyProcessor?.onRead(updatasdata)
}
