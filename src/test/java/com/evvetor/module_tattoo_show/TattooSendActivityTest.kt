/*
 * Checks the publish screen: its text counter and 200-character cap, the picture grid's count out
 * of 9, the send button that is enabled only with a picture, and the view model refusing an empty
 * picture list. setUp opens the screen from a host activity through jumpToTattooSend, with a
 * registered result launcher, as the Discovery tab's button does. text and grid are getters, so
 * each use reads the current views.
 */
package com.evvetor.module_tattoo_show

import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import com.evvetor.lib_device.waitFor
import com.dorrilix.module_user.logIn
import com.evvetor.module_tattoo_show.adapter.MultiMediaUploadAdapter
import com.evvetor.module_tattoo_show.model.TattooSendViewModel
import com.evvetor.module_tattoo_show.ui.TattooSendActivity
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class TattooSendActivityTest {
    private lateinit var screen: TattooSendActivity

    /** The publish screen as the Discovery tab's button opens it, with its result launcher. */
    @Before
    fun setUp() {
        startCommunity()
        val from = host()
        // Registered under the key "send" with an empty callback, because the screen's result is
        // not checked here.
        val launcher = from.activityResultRegistry.register("send", ActivityResultContracts.StartActivityForResult()) {}
        ModuleTattooShowServiceProvider.jumpToTattooSend(from, launcher)
        screen = from.opened(TattooSendActivity::class.java)
    }

    /**
     * single() fails the test if the screen has no EditText or more than one.
     */
    private val text get() = viewsWithId(screen.binding.root, View.NO_ID).filterIsInstance<EditText>().single()
    private val grid get() = screen.binding.rvMultimediaUpload.adapter as MultiMediaUploadAdapter

    /** A picture as the editor's picker hands it back. */
    private fun choosePicture() {
        // Only the file's path is handed to the grid, so three bytes of content are enough.
        val picture = File(screen.cacheDir, "koi.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        grid.analyticalSelectResults2(listOf(picture.path), screen)
        idle()
    }

    @Test
    fun aPostCanBePublishedOnlyWithAPicture() {
        text.setText("My new piece")
        idle()
        // "My new piece" is 12 characters long, hence 12/200.
        assertTrue("12/200" in shownTexts(screen.binding.root))
        // The grid's picture counter is its last shown text.
        assertEquals("0/9", shownTexts(screen.binding.rvMultimediaUpload).last())
        assertFalse(screen.binding.btnSend.isEnabled)

        choosePicture()
        assertEquals("1/9", shownTexts(screen.binding.rvMultimediaUpload).last())
        assertTrue(screen.binding.btnSend.isEnabled)

        // Removing the one picture brings the grid back to 0/9 and disables send.
        screen.binding.rvMultimediaUpload.findViewById<View>(R.id.iv_delete).performClick()
        idle()
        assertEquals("0/9", shownTexts(screen.binding.rvMultimediaUpload).last())
        assertFalse(screen.binding.btnSend.isEnabled)
    }

    @Test
    fun aPostIsRefusedWithoutPicturesAndGoesOutWithThemUploaded() {
        // no pictures: the model refuses before anything is uploaded or sent
        val model = ViewModelProvider(screen)[TattooSendViewModel::class.java]
        var result: Pair<Boolean, String?>? = null
        // sendTattooShow is called directly with an empty list; its callback fills result, which
        // the wait below watches.
        screen.lifecycleScope.launch { model.sendTattooShow(screen, MutableLiveData(arrayListOf())) { ok, msg -> result = ok to msg } }
        waitFor("the refusal") { result != null }
        assertEquals(false to "No pictures to upload", result)

        // logged in: the picture goes to the storage stand-in, then the post to the server
        logIn(host())
        text.setText("My new piece")
        choosePicture()
        screen.binding.btnSend.performClick()
        // The post is made exactly once, and then the screen finishes.
        waitFor("the post") { served("/tattoo/tattooShow/send") == 1 }
        waitFor("the screen closing") { screen.isFinishing }
    }

    @Test
    fun textBeyond200CharactersIsCutOff() {
        // 230 characters is 30 over the cap: the field keeps 200, the counter reads 200/200, and
        // exactly one toast is shown.
        text.setText("x".repeat(230))
        idle()

        assertEquals(200, text.text.length)
        assertTrue("200/200" in shownTexts(screen.binding.root))
        assertEquals(listOf("Content can be at most 200 characters"), toasts())
    }
}
