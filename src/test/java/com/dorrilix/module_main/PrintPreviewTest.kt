/*
 * End-to-end tests of the print preview: they sign in, connect a printer, open the preview for one
 * picture, print, and check both the printed raster and the print record on the server. Each test
 * gets a fresh printer and fresh accounts, and OpenCV is initialised first, because image
 * processing runs during preview and print. tearDown closes the activity before the printer is
 * shut down and the user info is cleared. One test covers two copies with a pause dialog between
 * them, and another checks the gray filter on a plain red bitmap.
 */
package com.dorrilix.module_main

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.module_device.connect
import com.dorrilix.module_device.shutDown
import com.dorrilix.module_device.startPrinter
import com.dorrilix.module_editor.picture
import com.dorrilix.lib_common.provider.ModuleMainServiceProvider
import com.dorrilix.module_main.ui.PrintPreviewActivity
import com.dorrilix.module_mine.textsIn
import com.dorrilix.module_user.dialog.utils.UserManager
import com.dorrilix.module_user.freshAccounts
import com.dorrilix.module_user.host
import com.dorrilix.module_user.logIn
import com.dorrilix.module_user.until
import com.dorrilix.server.StandInServer
import com.evvetor.devices.StandInPrinter
import com.evvetor.lib_device.waitForPrinterIdle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Job: print preview prints the picture on the connected printer and records the print. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrintPreviewTest {
    private lateinit var printer: StandInPrinter
    /**
     * Nullable so that tearDown closes the activity only when a test opened one.
     */
    private var screen: ActivityController<PrintPreviewActivity>? = null

    @Before
    fun setUp() {
        // Started before each test and shut down in tearDown, so printed pages never carry over.
        printer = startPrinter()
        freshAccounts()
        ModuleMainServiceProvider.initOpenCV(RuntimeEnvironment.getApplication()) // as the app's start does
    }

    @After
    fun tearDown() {
        // Closed first, so the screen stops using the printer and account before they are torn
        // down.
        screen?.close()
        shutDown(printer)
        runBlocking { UserManager.clearUserInfo() }
    }

    /** The print preview of a picture, signed in and with the printer connected. */
    private fun openPreview(): PrintPreviewActivity {
        val from = host()
        // The login comes before connecting, because the print record is stored under the
        // signed-in user.
        logIn(from)
        connect(printer)
        // One 300 by 450 picture on a 100 by 150 page. The launch intent is taken next, so the
        // test builds and owns the activity.
        PrintPreviewActivity.toPrintPreviewPage(from, null, listOf(picture("koi", 300, 450)), 100, 150)
        val intent: Intent = shadowOf(from).nextStartedActivity
        screen = Robolectric.buildActivity(PrintPreviewActivity::class.java, intent).setup()
        val preview = screen!!.get()
        // The preview is ready once its adapter holds the single page.
        until("the preview") { preview.binding.rvPreview.adapter?.itemCount == 1 }
        return preview
    }

    @Test
    fun aPictureIsPrintedOnThePrinterAndItsPrintRecorded() {
        val preview = openPreview()
        preview.binding.btnPrint.performClick()
        until("the printed page") { printer.printedPages.size == 1 }
        // a 100 mm wide label at 8 dots a mm
        assertEquals(100, printer.printedPages[0].widthBytes)
        // At least one dot is set, so the picture did not print blank.
        assertTrue(printer.printedPages[0].countDots() > 0)
        until("the print record") { StandInServer.prints().of("user:1001").isNotEmpty() }
        val record = StandInServer.prints().of("user:1001").single()
        assertEquals(1, record.get("fileType").asInt)
        // The recorded file URL must name an object in the storage store, which shows the printed
        // file was uploaded.
        assertTrue(record.get("fileUrl").asString in StandInServer.s3().keys())
    }

    @Test
    fun betweenTwoCopiesTheDialogAsksForTheSheetOfTheSecond() {
        val preview = openPreview()
        // Sets two copies the way the settings dialog's listener would.
        preview.onCopies(2)
        preview.binding.btnPrint.performClick()
        until("the first copy") { printer.printedPages.size == 1 }
        val dialog = ShadowDialog.getLatestDialog()
        until("the next sheet's tip") { "Load the next sheet and tap Print for copy 2." in textsIn(dialog.window!!.decorView) }

        // Tapping Print in the dialog continues with copy 2.
        dialog.findViewById<android.view.View>(R.id.btnPrint).performClick()
        until("the second copy") { printer.printedPages.size == 2 }
        until("the print's end") { !dialog.isShowing && StandInServer.prints().of("user:1001").isNotEmpty() }
        waitForPrinterIdle() // the app's queries after the print, before the printer is disconnected
    }

    @Test
    fun aRedPictureIsGrayedByItsRedChannel() {
        // A 4 by 4 bitmap filled with pure red, so every pixel gives the same result.
        val red = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
            .apply { eraseColor(android.graphics.Color.RED) }
        val gray = com.dorrilix.module_main.util.ImageProcessing.filterShake(red, false, 220)
        // red weighs 0.299: 76, brightened by gamma 1.8 to 130 (read as blue it would be 29, then 76)
        assertEquals(130.0, android.graphics.Color.red(gray.getPixel(0, 0)).toDouble(), 2.0)
    }
}
