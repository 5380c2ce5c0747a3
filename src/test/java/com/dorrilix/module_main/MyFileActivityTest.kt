/*
 * Robolectric tests of the PDF list screen: one imports a generated three-page PDF through the
 * import dialog, reopens the screen to see the stored entry, and taps it to open the print
 * preview; the other checks that the list comes back after recreation. Each test calls
 * resetStorageAndPrinter first. It clears stored preferences and sets up the printer and paper
 * managers that the screen reads. open() returns only once the RecyclerView has an adapter, and
 * files() is safe to call only after that point.
 */
package com.dorrilix.module_main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dorrilix.module_main.file_manager.MyFileActivity
import com.dorrilix.module_main.file_manager.MyPdfAdapter
import com.dorrilix.module_main.ui.PrintPreviewActivity
import com.dorrilix.module_main.util.PaperAttributeManager
import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.waitFor
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class MyFileActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(): MyFileActivity {
        // setup() runs create, start and resume, so the returned activity is already resumed.
        val screen = Robolectric.buildActivity(MyFileActivity::class.java, Intent(app, MyFileActivity::class.java)).setup().get()
        // The adapter may still be unset when setup() returns, so rows are touched only after this
        // wait.
        waitFor("the file list") { list(screen) != null }
        return screen
    }

    /**
     * Returns null until the RecyclerView exists and has an adapter, which makes it the readiness
     * check used by open() and the waits.
     */
    private fun list(screen: MyFileActivity) =
        screen.window.decorView.findViewById<RecyclerView>(R.id.rv_content)?.takeIf { it.adapter != null }

    /**
     * The !! means this may only be called after list() has returned non-null.
     */
    private fun files(screen: MyFileActivity) = (list(screen)!!.adapter as MyPdfAdapter).items.size

    /**
     * Order matters: Utils.init must precede SPUtils, and the paper manager needs the printer
     * model, so PrinterManager is initialised before it.
     */
    private fun resetStorageAndPrinter() {
        Utils.init(app)
        SPUtils.getInstance().clear()
        PrinterManager.getInstance().init(app)
        PaperAttributeManager.getInstance().init(PrinterManager.getInstance().printerDevice.printerModel)
    }

    /**
     * Used to give the decor view a fixed 1080 by 1920 size, so the RecyclerView lays out and
     * creates its rows.
     */
    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    @Test
    fun anImportedPdfShowsItsPagesAndStaysInTheList() {
        resetStorageAndPrinter()
        val pdf = File(app.cacheDir, "stencil.pdf")
        // Three blank pages, which is why the preview later expects exactly three image paths.
        PDDocument().use { doc -> repeat(3) { doc.addPage(PDPage()) }; doc.save(pdf) }

        val screen = open()
        screen.binding.tvImport.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_file)!!.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // A content URI through the app's FileProvider authority, in the form a file picker would
        // return.
        val picked = Intent().setDataAndType(FileProvider.getUriForFile(app, "com.dorrilix.tattoo.fileprovider", pdf), "application/pdf")
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, picked)
        waitFor("the imported file") { files(screen) == 1 }
        // Clears the launches made so far, so the later peek sees only the preview launch.
        shadowOf(app).clearNextStartedActivities()

        // A fresh screen reads the list from storage, which shows the import was persisted.
        val again = open()
        waitFor("the stored list") { files(again) == 1 }
        val row = list(again)!!
        // Two measure and layout passes, with the main looper drained after each, so that work
        // posted by the first pass is done before the row at position 0 is read.
        repeat(2) {
            again.window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        row.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("the print preview") { shadowOf(again).peekNextStartedActivity() != null }
        val preview = shadowOf(again).nextStartedActivity
        assertEquals(PrintPreviewActivity::class.java.name, preview.component!!.className)
        // The bundle carries one image path per PDF page: 3 pages give 3 paths.
        assertEquals(3, preview.getBundleExtra("key_page_data")!!.getStringArrayList("KEY_IMAGE_PATH_LIST")!!.size)
    }

    @Test
    fun myFilesComesBackAfterTheScreenIsRecreated() {
        resetStorageAndPrinter()
        // The controller is kept so the same screen can be recreated.
        val controller = Robolectric.buildActivity(MyFileActivity::class.java, Intent(app, MyFileActivity::class.java)).setup()
        waitFor("the file list") { list(controller.get()) != null }
        controller.recreate() // a rotation: the system rebuilds the PDF list page by its class
        waitFor("the file list again") { list(controller.get()) != null }
    }
}
