/*
 * Robolectric tests of content arriving from other apps. They check that MainActivity is the only
 * activity that resolves send and view intents for PNG and PDF. A shared picture launches the
 * editor with a full-size copy, and a PDF shared to the already open main page is imported into My
 * Files. setUp stores privacy as agreed and the guide as shown before MainActivity starts. It also
 * empties FileProvider's static path cache. tearDown closes open screens and takes the main
 * activity down through its lifecycle.
 */
package com.dorrilix.module_main

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.module_editor.picture
import com.dorrilix.module_editor.view.EditorActivity
import com.dorrilix.module_main.file_manager.MyFileActivity
import com.dorrilix.module_main.file_manager.MyPdfAdapter
import com.dorrilix.module_main.ui.MainActivity
import com.dorrilix.module_main.util.MainCache
import com.dorrilix.module_mine.closeAll
import com.dorrilix.module_mine.openIntent
import com.dorrilix.module_mine.startMine
import com.dorrilix.module_mine.waitUntil
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A picture or PDF shared with the app, or opened with it, from another app. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by the test that builds MainActivity, so tearDown skips it otherwise.
     */
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        startMine()
        MainCache.saveIsAgreePrivacy(true)
        MainCache.saveIsShowGuide(true)
        // FileProvider keeps each authority's folders in a static map, an earlier test's ones here; a new process has none
        FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as MutableMap<*, *>).clear() }
    }

    @After
    fun tearDown() {
        closeAll()
        // Pause, stop and destroy run in lifecycle order, and only when a main page was built.
        main?.run { pause().stop().destroy() }
    }

    /**
     * The same authority is used when building the test content URIs below.
     */
    private fun shared(file: File) = FileProvider.getUriForFile(app, "com.dorrilix.tattoo.fileprovider", file)

    /**
     * Always writes cache/shared.pdf and overwrites it, which matches the file name checked after
     * import.
     */
    private fun pdf(pages: Int) = File(app.cacheDir, "shared.pdf").also { file ->
        PDDocument().use { doc -> repeat(pages) { doc.addPage(PDPage()) }; doc.save(file) }
    }

    @Test
    fun sharesAndOpenWithOfPicturesAndPdfsReachTheMainPage() {
        // These URIs are only parsed, never opened; resolution uses the manifest's action and type
        // filters, so no file is needed.
        val png = Uri.parse("content://com.dorrilix.tattoo.fileprovider/cache/shared.png")
        val doc = Uri.parse("content://com.dorrilix.tattoo.fileprovider/cache/shared.pdf")
        listOf(
            Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, png),
            Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, doc),
            Intent(Intent.ACTION_VIEW).setDataAndType(png, "image/png"),
            Intent(Intent.ACTION_VIEW).setDataAndType(doc, "application/pdf"),
        ).forEach {
            // Exactly one match, MainActivity, for each of the four intents.
            assertEquals(listOf(MainActivity::class.java.name), app.packageManager.queryIntentActivities(it, 0).map { info -> info.activityInfo.name })
        }
    }

    @Test
    fun aSharedPictureOpensTheEditorAndASharedPdfGoesToMyFiles() {
        // A 300 by 200 picture shared through the provider.
        val png = shared(File(picture("shared", 300, 200)))
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, png)).setup()
        waitUntil("the editor", 20000) { shadowOf(app).peekNextStartedActivity()?.component?.className == EditorActivity::class.java.name }
        // The editor receives a single image path, and its width of 300 shows the picture was
        // passed at full size.
        val editing = shadowOf(app).nextStartedActivity.getStringArrayListExtra(EditorActivity.KEY_EDITOR_IMAGES)!!.single()
        assertEquals(300, BitmapFactory.decodeFile(editing).width)

        // a PDF shared while the main page is open
        main!!.newIntent(Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, shared(pdf(2))))
        // A shared PDF leads to My Files rather than the editor.
        waitUntil("My Files", 20000) { shadowOf(app).peekNextStartedActivity()?.component?.className == MyFileActivity::class.java.name }
        val files: MyFileActivity = openIntent(shadowOf(app).nextStartedActivity)
        // Re-reads the items on each call; it is null until the list has an adapter.
        val imported = { (files.window.decorView.findViewById<RecyclerView>(R.id.rv_content)?.adapter as? MyPdfAdapter)?.items }
        // the app's file database lives on from earlier tests here, as in one process
        waitUntil("the imported file") { imported()?.any { it.value.fileName == "shared.pdf" } == true }
        // pageSize 2 matches the two pages written by pdf(2).
        assertEquals(2, imported()!!.single { it.value.fileName == "shared.pdf" }.value.pageSize)
    }
}
