package com.dorrilix.module_device

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import com.evvetor.devices.StandInPrinter
import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.waitFor
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.king.camera.scan.CameraFrameSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class ScanCodeActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var printer: StandInPrinter
    private val screen = Robolectric.buildActivity(ScanCodeActivity::class.java)
    private val activity get() = screen.get()

    @Before
    fun setUp() {
        printer = startPrinter()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)
        // The permissions are granted before setup, so the screen opens the camera straight away
        // instead of asking.
        screen.setup()
        // Frames delivered before the camera is open would not reach the scanner.
        waitFor("the camera") { CameraFrameSource.isCameraOpen() }
    }

    @After
    fun tearDown() {
        screen.close() // the screen stops listening to the printer stack and closes the camera
        shutDown(printer)
    }

    /** A camera frame with the QR code of text in its middle. */
    private fun qrFrame(text: String): Bitmap {
        // A 240x240 module matrix: code[x, y] is true for each dark module.
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // The frame is twice the code's size and white, so there is a quiet margin of 120 pixels
        // on every side.
        return Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            // Each dark module goes at offset 120 on both axes, which covers 120..359 and centres
            // the code in the 480 frame.
            for (x in 0 until 240) for (y in 0 until 240) if (code[x, y]) setPixel(120 + x, 120 + y, Color.BLACK)
        }
    }

    @Test
    fun thePrintersCodeConnectsToItAndClosesTheScreen() {
        // The name and the MAC address, split by '?', the form the screen connects from.
        CameraFrameSource.deliver(qrFrame("${printer.name}?${printer.address}"))

        waitFor("connection") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(PrinterManager.getInstance().isConnected() && printer.isConnected)
        assertEquals(printer.address, PrinterManager.getInstance().getPrinterDevice().mac)
    }

    @Test
    fun aCodeWithoutNameAndAddressIsNotAPrinter() {
        // The name alone has no '?' part, so the code carries no address.
        CameraFrameSource.deliver(qrFrame(printer.name))

        val error = app.getString(R.string.module_device_scan_connect_error_tips)
        waitFor("the error toast") { error in toasts() }
        // A bad code does not fall back to scanning for a printer by that name.
        assertFalse(PrinterManager.getInstance().isScanning())
        assertFalse(activity.isFinishing)
    }
}
