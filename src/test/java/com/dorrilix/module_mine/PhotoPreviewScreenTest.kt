/*
 * A Robolectric test of the photo preview page, run in native graphics mode so bitmaps are really
 * decoded. Two home templates are fetched through HomeRepository, and the page is opened on the
 * second of them from a bare FragmentActivity. The test then shares, saves, edits and prints. It
 * checks the chooser intent and its stream, the gallery's bytes, and the local path handed to the
 * editor and to the print preview. Every step uses the downloaded copy in
 * FileUtils.getTemplateDirPath, named after the file name in the template's URL.
 */
package com.dorrilix.module_mine

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.provider.ModuleMineServiceProvider
import com.dorrilix.module_editor.view.EditorActivity
import com.dorrilix.module_main.repository.HomeRepository
import com.dorrilix.module_main.ui.PrintPreviewActivity
import com.dorrilix.module_mine.activity.PhotoPreviewActivity
import com.evvetor.devices.StandInGallery
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoPreviewScreenTest {
    @Before fun setUp() = startMine()
    @After fun tearDown() = closeAll()

    @Test
    fun theShownTemplateIsSharedSavedEditedAndPrinted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val gallery = StandInGallery.install()
        // getOrThrow fails the test if the request failed, and index 1 below needs at least two
        // templates.
        val templates = runBlocking { HomeRepository().getHomeTemplateList(0) }.getOrThrow().data.take(2).toMutableList()
        // A plain FragmentActivity is the host the provider starts the page from.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Index 1 makes the second template the one shown.
        val page: PhotoPreviewActivity = open { ModuleMineServiceProvider.goToPhotoPreview(host, 1, templates) }
        // where the page keeps the shown template once downloaded
        val local = FileUtils.getTemplateDirPath() + File(templates[1].file).name

        // share: a picture made from the shown template goes to the share sheet
        page.binding.ctbTitle.findViewById<View>(com.dorrilix.framework.R.id.right_image).performClick()
        // Sharing first builds a picture from the template, so this wait allows 30 seconds instead
        // of the default 10.
        waitUntil("the share sheet", 30000) { shadowOf(page).peekNextStartedActivity() != null }
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent holds the picture's
        // Uri in EXTRA_STREAM.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val shared = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertNotNull(page.contentResolver.openInputStream(shared).use { BitmapFactory.decodeStream(it) })
        val served = URL(templates[1].file).openStream().use { BitmapFactory.decodeStream(it) }
        val kept = BitmapFactory.decodeFile(local)
        // The served image and the kept copy are compared by size only, not by pixels.
        assertEquals(served.width to served.height, kept.width to kept.height)

        // download: the template goes to the gallery
        assertEquals(listOf("Download", "Edit", "Print"), textsIn(page.binding.llOperate))
        page.binding.llDownloadTemplate.performClick()
        val savedNotice = page.getString(com.dorrilix.lib_base_res.R.string.common_save_to_album)
        waitUntil("the saved notice") { toasts().any { savedNotice in it } }
        // The last gallery picture must match the downloaded copy byte for byte.
        assertArrayEquals(File(local).readBytes(), gallery.pictures().last().readBytes())

        // edit and print open the editor and the print preview on it
        page.binding.llEditTemplate.performClick()
        val editor = shadowOf(page).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, editor.component!!.className)
        // The editor gets a list holding only the local path, not the URL.
        assertEquals(listOf(local), editor.getStringArrayListExtra(EditorActivity.KEY_EDITOR_IMAGES))
        page.binding.llPrintTemplate.performClick()
        val print = shadowOf(page).nextStartedActivity
        assertEquals(PrintPreviewActivity::class.java.name, print.component!!.className)
        // The print preview's path list is read from the bundle that ARouterManager attached to
        // the intent.
        assertEquals(listOf(local), ARouterManager.getPageDataBundle(print)!!.getStringArrayList("KEY_IMAGE_PATH_LIST"))
    }
}
