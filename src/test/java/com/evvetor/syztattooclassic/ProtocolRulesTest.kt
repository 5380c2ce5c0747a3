/*
 * Robolectric tests of the byte-level rules behind the printer jobs. Frames and firmware packs
 * built by TattooOrder must end with the low byte of the sum of their bytes, and packs must carry
 * their numbers and a CRC-16/XMODEM. The tests also check how MyBleUtils turns a status byte into
 * device states, how TattooUtils turns a bitmap row into dot bits, and that a device without a
 * name gets no printer type.
 */
package com.evvetor.syztattooclassic

import android.Manifest
import android.bluetooth.BluetoothManager
import android.graphics.Bitmap
import android.graphics.Color
import com.evvetor.syztattooclassic.bean.SyzTattooDeviceState
import com.evvetor.syztattooclassic.bean.Tattoo0506sDex
import com.evvetor.syztattooclassic.service.TattooOrder
import com.evvetor.syztattooclassic.utils.MyBleUtils
import com.evvetor.syztattooclassic.utils.TattooUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The frame rules the printer jobs rest on: checksums, the pack CRC and the status bits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class ProtocolRulesTest {

    /**
     * Reads each byte as unsigned and keeps the low 8 bits of the total; for example FB + AA =
     * 0x1A5 gives 0xA5.
     */
    private fun sum(bytes: ByteArray) = bytes.sumOf { it.toInt() and 0xFF } and 0xFF

    @Test
    fun framesEndWithTheSumOfTheirBytes() {
        // eraseMemoryOrder(4096) adds a frame that carries an argument to the two fixed ones.
        for (frame in listOf(TattooOrder.searchDeviceOrder(), TattooOrder.getDeviceMac(), TattooOrder.eraseMemoryOrder(4096))) {
            assertEquals(sum(frame.copyOf(frame.size - 1)), frame.last().toInt() and 0xFF)
        }
    }

    @Test
    fun firmwarePacksCarryTheirNumberAndTheXmodemCrcOfTheirData() = runBlocking {
        val data = "123456789123".toByteArray()
        // The packs hold 9 data bytes each, as the length 13 below shows, so 12 bytes make two
        // packs numbered 1 and 2.
        val packs = TattooOrder.handle0506sFirmwareData(data, Tattoo0506sDex(9, 1))
        assertEquals(listOf(1, 2), packs.map { it.first })
        // The first pack's layout: 7 header bytes (0–6), data at 7–15, CRC at 16–17, and the sum
        // last at 18.
        val first = packs[0].second
        // FB AA, length 13 (number + 9 data bytes + CRC), command 02, number 1 low byte first
        assertEquals(listOf(0xFB, 0xAA, 0x00, 0x0D, 0x02, 0x01, 0x00), first.take(7).map { it.toInt() and 0xFF })
        // CRC-16/XMODEM of "123456789" is 0x31C3, sent low byte first
        assertEquals(listOf(0xC3, 0x31), first.slice(16..17).map { it.toInt() and 0xFF })
        assertEquals(sum(first.copyOf(first.size - 1)), first.last().toInt() and 0xFF)
    }

    @Test
    fun statusBitsMapToTheirStates() {
        // 0x1A has three bits set and gives three states; 0x05 has two and gives two.
        val states = MyBleUtils.parseByteToStatus(0x1A).filterValues { it }.keys
        assertEquals(setOf(SyzTattooDeviceState.PAPER_COVER_OPEN, SyzTattooDeviceState.LOW_BATTERY,
            SyzTattooDeviceState.OVERHEATING), states)
        assertEquals(setOf(SyzTattooDeviceState.PRINTING, SyzTattooDeviceState.PAPER_OUT),
            MyBleUtils.parseByteToStatus(0x05).filterValues { it }.keys)
    }

    @Test
    fun aPixelPrintsADotOnlyWhenItsAverageOfRedGreenAndBlueIsDark() {
        // One row of 8 pixels packs into a single byte, one bit per dot.
        fun row(color: Int) = Bitmap.createBitmap(8, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        // (150+150+150)/3 = 150: light enough for no dot; (100+100+100)/3 = 100: a dot
        assertEquals(0x00, TattooUtils.print(row(Color.rgb(150, 150, 150)), 8, 1)[0].toInt() and 0xFF)
        // With every pixel dark, all 8 bits are set.
        assertEquals(0xFF, TattooUtils.print(row(Color.rgb(100, 100, 100)), 8, 1)[0].toInt() and 0xFF)
    }

    @Test
    fun aDeviceWithoutANameIsNoKnownPrinter() {
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted so that reading the device's name is not refused.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val device = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("00:11:22:33:44:55")
        // A remote device made from an address alone has no name here, and so no printer type.
        assertNull(MyBleUtils.getPrinterType(device))
    }
}
