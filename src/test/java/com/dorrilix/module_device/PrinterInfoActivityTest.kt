package com.dorrilix.module_device

import android.app.Dialog
import android.widget.EditText
import com.contrarywind.view.WheelView
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.module_device.dialog.OTAUpgradingDialog
import com.dorrilix.server.StandInServer
import com.evvetor.devices.StandInPrinter
import com.evvetor.lib_device.device.DeviceCreator
import com.evvetor.lib_device.waitFor
import com.evvetor.lib_device.waitForPrinterIdle
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList
import com.dorrilix.framework.R as FrameworkR
import com.evvetor.lib_device.R as DeviceR

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class PrinterInfoActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A known 3000-byte firmware image: byte i is i*7 cut to 8 bits, so index 40 gives 280 cut to
     * 24, and the bytes the printer installs can be compared in full.
     */
    private val firmware = ByteArray(3000) { (it * 7).toByte() }
    private val server = MockWebServer()
    /**
     * Written from the mock server's threads and read by the test thread, so it is a copy-on-write
     * list.
     */
    private val asked = CopyOnWriteArrayList<String>()
    private lateinit var printer: StandInPrinter
    private val controller = Robolectric.buildActivity(PrinterInfoActivity::class.java)

    @Before
    fun setUp() {
        printer = startPrinter()
        ARouterManager.initARouter(app)
        // the server has firmware 1.3.0 for the printer, which runs 1.2.0
        server.dispatcher = object : Dispatcher() {
            // Records the path before matching it, so even a 404 shows up in asked.
            override fun dispatch(request: RecordedRequest) = when (request.path.also { asked += it!! }) {
                "/tattoo/device/version" -> MockResponse().setBody("""{"code":200,"msg":"ok","data":{"os_version":"1.3.0",
                    "version_link":"${StandInServer.url()}/firmware/ITP06S-1.3.0.bin","device_type":1}}""")
                "/firmware/ITP06S-1.3.0.bin" -> MockResponse().setBody(Buffer().write(firmware))
                else -> MockResponse().setResponseCode(404)
            }
        }
        StandInServer.stop() // this test's own server takes the port
        java.net.URI(StandInServer.url()).let { server.start(java.net.InetAddress.getByName(it.host), it.port) }
    }

    @After
    fun tearDown() {
        controller.close() // the screen stops listening to the printer stack
        shutDown(printer)
        server.shutdown()
    }

    private fun openScreen(): PrinterInfoActivity {
        // The printer is connected before the activity is created, so the screen opens on a
        // connected printer.
        connect(printer)
        return controller.setup().get()
    }

    /** The update offer the screen makes once the server has answered, and the printer done with the screen's own queries. */
    private fun updateOffer(): Dialog {
        // Checks every text in the latest dialog's view tree for "v1.3.0", since the offer is
        // found by its text rather than its type.
        waitFor("the update offer") { ShadowDialog.getLatestDialog()?.let { "v1.3.0" in textsIn(it.window!!.decorView) } == true }
        // Clicks that send orders to the printer must wait for this, because the screen queries
        // the printer on its own after opening.
        waitForPrinterIdle()
        return latestDialog()
    }

    @Test
    fun theAliasAndTheAutoShutdownTimeAreSetOnTheScreen() {
        val screen = openScreen()
        screen.binding.ivEditAlias.performClick()
        val edit = latestDialog()
        // The alias dialog is a generic message dialog with an edit field, so it is filled through
        // the framework's ids.
        edit.findViewById<EditText>(FrameworkR.id.et_dialog_message_message)!!.setText("Studio")
        edit.click(FrameworkR.id.tv_dialog_message_confirm)
        // The alias is shown only after a round trip, so the label is polled instead of asserted
        // at once.
        waitFor("the alias shown") { screen.binding.tvAliasName.text.toString() == "Studio" }

        screen.binding.clShutdown.performClick()
        val picker = latestDialog()
        picker.findViewById<WheelView>(R.id.options1)!!.currentItem = 3 // 30 min
        waitForPrinterIdle() // done with the screen's own queries: the printer takes one order at a time
        picker.click(R.id.tvConfirm)
        // The printer's own setting is checked first, then the label, so the screen shows the time
        // only after the printer took it.
        waitFor("the printer's shutdown time") { printer.autoShutdownMinutes == 30 }
        waitFor("the time shown") { screen.binding.tvShutdown.text.toString() == "30min" }

        screen.binding.btnDisconnect.performClick()
        // Disconnecting closes the screen.
        waitFor("the screen closing") { screen.isFinishing }
        // the printer the app reconnects to at its next start keeps its alias
        assertEquals("Studio", DeviceCreator.instance.getLastConnectPrinter().aliasName)
    }

    @Test
    fun aNewerFirmwareFromTheServerIsInstalledOnThePrinter() {
        printer.setFirmwareVersionAfterUpdate("1.3.0")
        openScreen()
        // The first request the server got is the version query; its body carries the printer's
        // current firmware version.
        val version = server.takeRequest()
        assertTrue(version.body.readUtf8().contains(""""os_version":"1.2.0""""))

        updateOffer().click(FrameworkR.id.tv_dialog_message_confirm)
        // On a timeout the failure is rethrown with the toasts shown so far, so a refusal by the
        // app shows in the test's message.
        runCatching { waitFor("the update", 60000) { printer.firmwareVersion == "1.3.0" } }
            .onFailure { throw AssertionError("${it.message}; the app said ${toasts()}") }
        assertTrue(firmware.contentEquals(printer.installedFirmware))
        // Exactly one progress dialog was shown for the whole update.
        val progress = ShadowDialog.getShownDialogs().filterIsInstance<OTAUpgradingDialog>().single()
        waitFor("the progress dialog closing") { !progress.isShowing }
        assertTrue(app.getString(R.string.module_device_ota_upgrade_success) in toasts())
    }

    @Test
    fun noUpdateStartsOnALowBattery() {
        printer.setBatteryLevel(10)
        openScreen()
        val offer = updateOffer()
        // Counts the toasts before the click, so the wait below reacts only to a new one.
        val shown = toasts().size
        offer.click(FrameworkR.id.tv_dialog_message_confirm)

        waitFor("the refusal") { toasts().size > shown }
        assertEquals(app.getString(DeviceR.string.lib_device_printer_state_low_battery), toasts().last())
        // No path under /firmware/ was asked for, so the refusal came before any download.
        assertTrue(asked.none { it.startsWith("/firmware/") })
        assertEquals("1.2.0", printer.firmwareVersion)
    }
}
