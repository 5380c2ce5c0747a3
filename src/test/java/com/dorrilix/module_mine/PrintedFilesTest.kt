package com.dorrilix.module_mine

import android.Manifest
import android.os.Environment
import android.view.View
import com.dorrilix.lib_common.provider.ModuleMainServiceProvider
import com.dorrilix.module_device.connect
import com.dorrilix.module_device.shutDown
import com.dorrilix.module_device.startPrinter
import com.dorrilix.module_main.bean.UploadHistoryRequest
import com.dorrilix.module_main.repository.HomeRepository
import com.dorrilix.module_main.ui.PrintPreviewActivity
import com.dorrilix.module_main.ui.mine.MineVM
import com.dorrilix.module_mine.activity.FilePreviewActivity
import com.dorrilix.module_mine.activity.PrintHistoryActivity
import com.dorrilix.module_mine.adapter.FileBitmapAdapter
import com.dorrilix.module_mine.fragment.PrintHistoryFileFragment
import com.dorrilix.module_mine.fragment.PrintHistoryRecordFragment
import com.dorrilix.module_user.dialog.utils.UserManager
import com.dorrilix.module_user.host
import com.dorrilix.module_user.logIn
import com.dorrilix.server.StandInServer
import com.evvetor.devices.StandInPrinter
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import com.dorrilix.framework.R as FrameworkR

/** The PDF files of the print history (cloud space): opened, printed again, deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrintedFilesTest {
    /**
     * Created in setUp and shut down in tearDown; being lateinit, reading it before setUp has run
     * throws.
     */
    private lateinit var printer: StandInPrinter

    @Before
    fun setUp() {
        printer = startPrinter()
        startMine()
        // the phone's storage, where the app keeps what it downloads
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        logIn(host())
        ModuleMainServiceProvider.initOpenCV(RuntimeEnvironment.getApplication()) // as the app's start does
    }

    @After
    fun tearDown() {
        // Pages are closed first, so none is still using the printer or the session when those go
        // away.
        closeAll()
        shutDown(printer)
        runBlocking { UserManager.clearUserInfo() }
    }

    /** A PDF of [pages] pages printed earlier: in the bucket, and its print recorded as the app records one. */
    private fun printedPdf(name: String, pages: Int) {
        // The PDF is built in memory, so its byte count can be sent as the recorded size.
        val out = ByteArrayOutputStream()
        PDDocument().use { doc ->
            repeat(pages) {
                // Each of the pages gets one filled rectangle; with pages = 1 the document has a
                // single page, which the preview test later counts as one item.
                val page = PDPage().also(doc::addPage)
                PDPageContentStream(doc, page).use { it.addRect(100f, 100f, 200f, 300f); it.fill() }
            }
            doc.save(out)
        }
        // The file name ends the key, the same name that the list rows are matched on with
        // startsWith.
        val key = "tattoo/files/2025-01-01/$ME/$name"
        StandInServer.s3().put(key, out.toByteArray(), "application/pdf")
        val recorded = runBlocking {
            // The recorded size is the decimal byte count of the saved PDF, as a string.
            HomeRepository().addPrintHistory(UploadHistoryRequest(name, out.size().toString(), UploadHistoryRequest.FILE_TYPE_FILE, key))
        }
        // check throws with the result as its message, so a failed record stops the test before
        // any page opens.
        check(recorded.isSuccess) { recorded }
    }

    /** Cloud space, its print history tab, and the files there once [count] are listed. */
    private fun files(page: PrintHistoryActivity, count: Int): PrintHistoryFileFragment {
        // Tab 1 of the page is the print history; !! fails at once if that tab does not exist.
        page.binding.tabLayout.getTabAt(1)!!.select()
        waitUntil("the print history") { page.supportFragmentManager.fragments.any { it is PrintHistoryRecordFragment } }
        // single() throws on zero or on several record fragments, so a duplicate after recreation
        // would show up here.
        val record = page.supportFragmentManager.fragments.filterIsInstance<PrintHistoryRecordFragment>().single()
        // Inside the record fragment, tab 1 is the files list.
        record.binding.tabLayout.getTabAt(1)!!.select()
        waitUntil("the files") {
            // singleOrNull plus == true counts a files fragment that is not attached yet as not
            // ready, and the wait ends only when exactly count rows show.
            page.supportFragmentManager.fragments.filterIsInstance<PrintHistoryFileFragment>().singleOrNull()
                ?.let { rows(it.binding.rvContent).size == count } == true
        }
        return page.supportFragmentManager.fragments.filterIsInstance<PrintHistoryFileFragment>().single()
    }

    private fun tap(files: PrintHistoryFileFragment, name: String) {
        val list = files.binding.rvContent
        // If no row starts with name, indexOfFirst gives -1 and getChildAt returns null, so the
        // tap fails instead of hitting another row.
        list.getChildAt(rows(list).indexOfFirst { it.startsWith(name) }).findViewById<View>(R.id.clFileBg).performClick()
        idle()
    }

    @Test
    fun aPrintedPdfOpensInItsPreviewAndPrintsAgain() {
        printedPdf("stencil.pdf", 1)
        // The printer is connected before the history opens, so the later print has a device to go
        // to.
        connect(printer)
        val history: PrintHistoryActivity = open { MineVM().goToPrintHistory() }
        // Storage read permission is granted before the tap that leads to the preview.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        tap(files(history, 1), "stencil.pdf")

        val preview: FilePreviewActivity = open { }
        // Rendering the one-page PDF may take a while, so this wait allows 30000 instead of the
        // default.
        waitUntil("the pages", 30000) { (preview.binding.rvFilePreview.adapter as FileBitmapAdapter).items.size == 1 }
        // The right image of the title bar starts the print preview, which the test picks up from
        // the shadow's started intents.
        preview.binding.ctbTitle.findViewById<View>(FrameworkR.id.right_image).performClick()
        waitUntil("print preview") { shadowOf(preview).peekNextStartedActivity() != null }
        val print: PrintPreviewActivity = openIntent(shadowOf(preview).nextStartedActivity)
        waitUntil("the pages to print", 30000) { print.binding.rvPreview.adapter?.itemCount == 1 }
        print.binding.btnPrint.performClick()

        waitUntil("the printed page", 60000) { printer.printedPages.size == 1 }
        // the print is recorded again, as a PDF
        waitUntil("the new record") { StandInServer.prints().all().size == 2 }
        // The new record is the last one, and its fileType is 2.
        assertEquals(2, StandInServer.prints().all().last().get("fileType").asInt)
    }

    @Test
    fun aDeletedFileLeavesTheServerAndTheList() {
        printedPdf("first.pdf", 1)
        printedPdf("second.pdf", 1)
        val first: PrintHistoryActivity = open { MineVM().goToPrintHistory() }
        // The list is loaded once before the page is recreated, so the rebuilt page is checked
        // against a history that already showed.
        files(first, 2)
        val history = recreate(first) // after a rotation, managing reaches the rebuilt pages
        val files = files(history, 2)

        // In manage mode, the following tap on a row selects it for deletion instead of opening
        // it.
        history.binding.ivManage.performClick()
        idle()
        tap(files, "first.pdf")
        history.binding.llDelete.performClick()
        // Of the two records only one may be left, and the next line checks that it is second.pdf.
        waitUntil("the deletion") { StandInServer.prints().all().size == 1 }
        assertEquals("second.pdf", StandInServer.prints().all().single().get("fileName").asString)
        waitUntil("the list without it") { rows(files.binding.rvContent).let { it.size == 1 && it[0].startsWith("second.pdf") } }
    }
}
