/*
 * Drives PrinterManager against a StandInPrinter under Robolectric. connect installs a device
 * model, registers two listeners that record events and battery level into fields, and waits until
 * the link is up, the details are read and no order is in flight. Each test then works through the
 * manager and checks both the listener events and the device's own state: density, shutdown
 * minutes, last raster and firmware version. waitFor runs the main looper while polling, because
 * the listeners' callbacks arrive through it. tearDown disconnects, removes the listeners and
 * powers the device off, so each test starts from a fresh install.
 */
package com.evvetor.lib_device

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import com.evvetor.devices.StandInPrinter
import com.evvetor.lib_device.exception.PrintException
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.bean.PrinterState
import com.evvetor.lib_device.bean.PrintingProgress
import com.evvetor.lib_device.callback.ConnectStateListener
import com.evvetor.lib_device.callback.OTAUpdateListener
import com.evvetor.lib_device.callback.OnShutdownTimeCallback
import com.evvetor.lib_device.callback.PrintProgressListener
import com.evvetor.lib_device.callback.PrinterStateListener
import com.evvetor.lib_device.print.PrintRuleConfig
import com.evvetor.syztattooclassic.service.SyzClassicTattooManager
import com.evvetor.syztattooclassic.utils.SyzTattooPicUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** Waits for cond, running the main looper the way the device's callbacks reach it. */
fun waitFor(what: String, timeoutMs: Long = 15000, cond: () -> Boolean) {
    // The deadline is wall-clock time, and the condition is checked before the deadline on every
    // round, so a condition that is already true returns without running the looper at all.
    val end = System.currentTimeMillis() + timeoutMs
    while (!cond()) {
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        // Runs 10 ms of main-looper tasks so posted callbacks fire, then sleeps 10 ms of real time
        // so other threads can move. Each round costs at least 10 ms, so the default 15000 ms
        // allows at most about 1500 rounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/**
 * Waits until the app has had no printer order in flight for 300 ms (the printer SDK refuses a second one as
 * ORDER_ACTIONING, and an order the app has just launched on another thread takes a moment to show).
 */
fun waitForPrinterIdle() {
    // idleSince restarts whenever an order is seen, and the wait ends only after 300 ms with none
    // seen. For example, an order seen at t=0 and gone by t=50 ends the wait at about t=350.
    var idleSince = System.currentTimeMillis()
    waitFor("the printer idle") {
        // A null processor counts as idle, and so does a null result from isOrderActioning; only a
        // non-null result restarts the clock.
        if (SyzClassicTattooManager.notifyProcessor?.isOrderActioning() != null) idleSince = System.currentTimeMillis()
        System.currentTimeMillis() - idleSince > 300
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class PrinterStackTest {
    /**
     * Set by connect so that disconnect can power off the last device installed; it stays null if
     * the test never connected.
     */
    private var printer: StandInPrinter? = null
    /**
     * A getter, so every access calls PrinterManager.getInstance() again rather than holding one
     * result.
     */
    private val manager get() = PrinterManager.getInstance()
    /**
     * Both listeners write to this event log and the tests wait on its entries. disconnect clears
     * it so that a later connect cannot pass its "connected" wait on a stale entry.
     */
    private val events = mutableListOf<String>()
    /**
     * Stays -1 until the first battery report, so a wait for a real level cannot pass early.
     */
    private var battery = -1f

    private val connectListener = object : ConnectStateListener {
        override fun onStartConnect(device: PrinterDevice) { events += "start" }
        override fun onConnectSuccess(device: PrinterDevice) { events += "connected" }
        override fun onConnectFail(device: PrinterDevice, exception: Exception) { events += "fail" }
        override fun onDisConnected(isActiveConnected: Boolean) { events += "disconnected" }
    }
    private val stateListener = object : PrinterStateListener {
        // Each state is logged as "state:<state>" so tests can match it against a PrinterState
        // value.
        override fun onPrinterState(state: PrinterState, isActive: Boolean) { events += "state:$state" }
        override fun onBattery(battery: Float) { this@PrinterStackTest.battery = battery }
    }

    /**
     * The battery level is set before the manager connects, so the first report already carries
     * it. The three waits run in order: the link is up, the details are read (the firmware version
     * is non-empty), and the printer is idle.
     */
    private fun connect(model: StandInPrinter.Model, batteryLevel: Int = 90): StandInPrinter {
        val device = StandInPrinter.install(model)
        printer = device
        device.setBatteryLevel(batteryLevel)
        manager.init(RuntimeEnvironment.getApplication())
        manager.addConnectStateListener(connectListener)
        manager.addPrinterStateListener(stateListener)
        // The !! fails the test if the manager creates no device for this name and address.
        manager.connect(manager.createDevice(device.name, device.address)!!)
        waitFor("connection") { "connected" in events && manager.isConnected() }
        // the app reads the printer's details 500 ms after connecting
        waitFor("printer details $events") { manager.getPrinterDevice().firmwareVersion.isNotEmpty() }
        waitForPrinterIdle() // and done with its queries after connecting (it restores the density next)
        return device
    }

    /**
     * When the link is already down, the disconnect wait is skipped. The listeners are still
     * removed and the device powered off, so this cleanup also runs after a failed connect.
     */
    private fun disconnect() {
        if (manager.isConnected()) {
            manager.disconnect()
            waitFor("disconnection") { "disconnected" in events }
        }
        manager.removeConnectStateListener(connectListener)
        manager.removePrinterStateListener(stateListener)
        printer?.powerOff()
        events.clear()
    }

    @After
    fun tearDown() = disconnect()

    @Test
    fun statusAndBatteryReachTheListeners() {
        val device = connect(StandInPrinter.Model.ITP06S, batteryLevel = 42)
        assertEquals(device.firmwareVersion, manager.getPrinterDevice().firmwareVersion)
        // the battery looper reads the level as soon as the link is up
        waitFor("battery report") { battery == 42f }
        device.setLidOpen(true)
        // Opening the lid is a change on the device side; the test waits for the manager to report
        // it as state:OPEN.
        waitFor("lid report") { "state:${PrinterState.OPEN}" in events }
    }

    @Test
    fun densityAndAutoShutdownAreSetAndReadBack() {
        val device = connect(StandInPrinter.Model.ITP06S)
        manager.setCurrentPrinterDensity(5)
        // the app counts levels from 1, the printer from 0
        waitFor("density") { device.density == 4 }
        waitForPrinterIdle() // the app done with the density reply
        var shutdownSet = false
        // setShutdownTime reports through its callback; onFail fails the test from whichever
        // thread the callback runs on.
        manager.setShutdownTime(10f, object : OnShutdownTimeCallback {
            override fun onSuccess() { shutdownSet = true }
            override fun onFail() = fail("shutdown time refused")
        })
        waitFor("shutdown time") { shutdownSet }
        assertEquals(10, device.autoShutdownMinutes)
        // Both values are read back through SyzClassicTattooManager and compared with what the
        // device holds: density 4f and 10 minutes.
        runBlocking {
            assertEquals(4f, SyzClassicTattooManager.getPrinterDenisty().getOrThrow())
            assertEquals(10, SyzClassicTattooManager.getAutoShutdownTime().getOrThrow())
        }
    }

    /**
     * A 64x32 white bitmap with a black rectangle from (8,4) to (24,12). At one bit per pixel, 64
     * pixels make the 8 bytes per row checked as widthBytes. The bitmap is built fresh on each
     * call, so both prints and the comparison start from equal pixels.
     */
    private fun stencil(): Bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        Canvas(this).drawRect(8f, 4f, 24f, 12f, Paint().apply { color = Color.BLACK })
    }

    /**
     * Configures one copy of one bitmap and turns the listener's outcome into a string:
     * "finished", "failed:<state>", "cancelled" or "refused:<state>". The start and single-page
     * callbacks leave the string empty, so the wait goes on.
     */
    private fun print(bitmap: Bitmap): String {
        var outcome = ""
        manager.initPrintRule(PrintRuleConfig.Builder()
            .setPrintBitmapList(mutableListOf(bitmap))
            .setPrintCopies(1)
            .setPrintProgressListener(object : PrintProgressListener {
                override fun onPrintFinish() { outcome = "finished" }
                override fun onPrintStart(progressData: PrintingProgress) {}
                override fun onPrintSingleFinish(progressData: PrintingProgress) {}
                override fun onPrintFail(progressData: PrintingProgress, printException: PrintException?) {
                    outcome = "failed:${printException?.printerState}"
                }
                override fun onPrintCancel(printException: PrintException?) { outcome = "cancelled" }
                override fun onPrintStateError(progressData: PrintingProgress, printException: PrintException?) {
                    outcome = "refused:${printException?.printerState}"
                }
            }).build())
        // The print runs in a Main-dispatcher scope, so its steps only advance while waitFor idles
        // the main looper; the wait allows 30 s.
        manager.print(CoroutineScope(Dispatchers.Main))
        waitFor("print outcome", 30000) { outcome.isNotEmpty() }
        return outcome
    }

    @Test
    fun aPrintedImageArrivesAsTheSameOneBitRasterAndAnOpenLidRefusesIt() {
        val device = connect(StandInPrinter.Model.ITP06S)
        assertEquals("finished", print(stencil()))

        // the printer keeps exactly the raster the app made of the picture: a stencil, the
        // outline of the black shape
        val page = device.lastImage
        // 64 pixels / 8 bits per byte = 8 bytes per row.
        assertEquals(8, page.widthBytes)
        assertEquals(32, page.height)
        assertTrue(page.bits.contentEquals(SyzTattooPicUtils.getSyzBitmapArray(stencil())))
        assertTrue(page.isDot(8, 4) && page.isDot(24, 12))
        assertFalse(page.isDot(16, 8))

        device.setLidOpen(true)
        assertEquals("refused:${PrinterState.OPEN}", print(stencil()))
        // The refused print leaves the device with only the one page from the first print.
        assertEquals(1, device.printedPages.size)
    }

    /**
     * otaUpdate is called inside runBlocking, but its outcome still arrives later through the
     * listener, hence the separate 60 s wait.
     */
    private fun update(file: File): String {
        var outcome = ""
        runBlocking {
            manager.otaUpdate(file, object : OTAUpdateListener {
                override fun onUpdateStart() {}
                override fun onUpdateSuccess() { outcome = "updated" }
                override fun onUpdateProgress(progress: Int) {}
                override fun onUpdateFailed(exception: Exception) { outcome = "failed" }
            })
        }
        waitFor("update outcome", 60000) { outcome.isNotEmpty() }
        return outcome
    }

    @Test
    fun firmwareUpdatesOfBothFamiliesEndOnTheNewVersionUnlessTheBatteryIsLow() {
        val firmware = File(RuntimeEnvironment.getApplication().cacheDir, "firmware.bin").apply {
            // 3000 bytes of a computed pattern. The test checks only the outcome and the version
            // change, not how the bytes are used.
            writeBytes(ByteArray(3000) { (it * 7).toByte() })
        }
        // Each family is connected, updated and disconnected in turn, so the second connect starts
        // with cleared events and listeners.
        for (model in listOf(StandInPrinter.Model.ITP06S, StandInPrinter.Model.ITP06)) {
            val device = connect(model)
            val before = device.firmwareVersion
            assertEquals("updated", update(firmware))
            waitFor("the new firmware installed") { device.firmwareVersion != before }
            disconnect()
        }
        // With the battery at 5, the update ends with "failed" and the firmware version stays what
        // it was.
        val weak = connect(StandInPrinter.Model.ITP06S, batteryLevel = 5)
        val before = weak.firmwareVersion
        assertEquals("failed", update(firmware))
        assertEquals(before, weak.firmwareVersion)
    }
}
