/*
 * Checks the full-screen picture viewer opened by showPicPreviewPage: its page counter, its save
 * button, and the record SyzTattooDbUtils keeps of a saved picture's URL and local file.
 * openPictures opens two server pictures at index 1, so koi.png is the one shown, and record reads
 * that picture's row. The test compares the request counts for the koi.png path before and after
 * each save.
 */
package com.evvetor.module_tattoo_show

import android.view.View
import android.widget.ImageView
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import com.dorrilix.server.StandInServer
import com.evvetor.lib_device.waitFor
import com.evvetor.module_tattoo_show.ui.TattooShowDetailPicActivity
import com.evvetor.module_tattoo_show.utils.SyzTattooDbUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class TattooShowDetailPicActivityTest {
    /**
     * Index 1 is koi.png, the picture opened and saved in both tests.
     */
    private val pictures = listOf("rose.png", "koi.png").map { StandInServer.url() + "/files/tattoo_show/$it" }

    @Before
    fun setUp() = startCommunity()

    /** The pictures full screen as a profile or a post opens them, at the second. */
    private fun openPictures(hideDownload: Boolean = false): TattooShowDetailPicActivity {
        val from = host()
        ModuleTattooShowServiceProvider.showPicPreviewPage(from, 1, pictures, hideDownload)
        // idle lets the opened screen finish laying out before it is returned.
        return from.opened(TattooShowDetailPicActivity::class.java).also { idle() }
    }

    private fun record(url: String) = runBlocking { SyzTattooDbUtils.queryTattooPicDownByUrl(url) }

    @Test
    fun aSavedPictureIsKeptAndSavedFromTheKeptFileNextTime() {
        val screen = openPictures()
        assertEquals(listOf("2/2", "Save"), shownTexts(screen.window.decorView))
        waitFor("the picture shown") { viewsWithId(screen.window.decorView, R.id.preview_image).any { it.isShown && (it as ImageView).drawable != null } }
        val shown = served("/files/tattoo_show/koi.png") // none when Glide kept it from an earlier test

        screen.findViewById<View>(R.id.pic_download).performClick()
        // The wait needs both the toast and the stored record, which may arrive in either order.
        waitFor("the saved picture") { toasts().size == 1 && record(pictures[1]) != null }
        assertEquals("Saved to album", toasts()[0])
        val first = record(pictures[1])!!
        assertTrue(File(first.localPath).length() > 0)
        // Exactly one more koi.png request than before, from the first save.
        assertEquals(shown + 1, served("/files/tattoo_show/koi.png"))

        // saved again: from the kept file, not the server (the button takes one tap in 600 ms)
        Thread.sleep(600)
        screen.findViewById<View>(R.id.pic_download).performClick()
        // The second save stores a new local path, so the wait checks that the path differs from
        // the first one.
        waitFor("the second save") { toasts().size == 2 && record(pictures[1])?.localPath.let { it != null && it != first.localPath } }
        assertEquals("Saved to album", toasts()[1])
        // The count is unchanged, so the second save made no new request.
        assertEquals(shown + 1, served("/files/tattoo_show/koi.png"))
        assertNotEquals(first.localPath, record(pictures[1])!!.localPath)
    }

    @Test
    fun picturesOpenedFromThePublishScreenHaveNoSaveButton() {
        val screen = openPictures(hideDownload = true)

        // Only the counter is shown; the Save text is gone.
        assertEquals(listOf("2/2"), shownTexts(screen.window.decorView))
    }
}
