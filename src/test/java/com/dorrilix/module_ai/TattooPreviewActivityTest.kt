/*
 * Drives the tattoo preview screen from a routed start through to the print preview and the
 * editor. Each test gets a fresh AiApp from setUp, and tearDown closes it. The preview helper
 * grants the image-read permission, initialises paper sizing, and routes to the screen with a JSON
 * bean that carries two picture URLs and a start position. The tests then read the screen's
 * binding views, click its buttons, and check the next activity the application was asked to
 * start. The last test checks that a route with no bundle content starts nothing from any of the
 * three buttons and still tears down.
 */
package com.dorrilix.module_ai

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.GsonUtils
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.constant.Module_AI_Activity_Tattoo_Preview
import com.dorrilix.module_ai.bean.AICreatePicPreviewBean
import com.dorrilix.module_ai.ui.activity.TattooPreviewActivity
import com.dorrilix.module_device.toasts
import com.dorrilix.module_editor.view.EditorActivity
import com.dorrilix.module_main.ui.PrintPreviewActivity
import com.dorrilix.module_main.util.PaperAttributeManager
import com.dorrilix.server.StandInServer
import com.evvetor.devices.StandInGallery
import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.waitFor
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.dorrilix.module_ai.ui.fragment.TattooPreviewFragment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class TattooPreviewActivityTest {
    /**
     * Rebuilt before each test and closed after it, so no state from the application or server
     * carries over between tests.
     */
    private lateinit var ai: AiApp

    @Before
    fun setUp() {
        ai = AiApp()
    }

    @After
    fun tearDown() = ai.close()

    /** The preview of two pictures of the server's, on the one at [pos], with the storage permission granted. */
    private fun preview(pos: Int): ActivityController<TattooPreviewActivity> {
        // Granted before the screen starts, so the save-to-gallery path is not held up by a
        // permission request.
        shadowOf(ai.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // what the app's start (PrinterApplication) does before print preview and the editor can size their paper
        PaperAttributeManager.getInstance().init(PrinterManager.getInstance().printerDevice.printerModel)
        val urls = listOf("sepia", "sketch").map { StandInServer.url() + "/files/ai/$it.png" }
        // The screen reads its pictures and start position from the "loadContent" extra as JSON;
        // the position is an index into urls, so 1 selects "sketch".
        ARouterManager.goToPage(Module_AI_Activity_Tattoo_Preview,
            bundleOf("loadContent" to GsonUtils.toJson(AICreatePicPreviewBean(urls.toMutableList(), pos))))
        // started is given only the activity class, so it picks up the routed intent from the
        // goToPage call above.
        return started(TattooPreviewActivity::class.java)
    }

    @Test
    fun theShownPictureIsDownloadedAndGoesToPrint() {
        val controller = preview(1)
        // The pages are fragments added after creation, so the recreate below only happens once at
        // least one TattooPreviewFragment exists.
        waitFor("the pages") { controller.get().supportFragmentManager.fragments.any { it is TattooPreviewFragment } }
        val screen = controller.recreate().get() // after a rotation: the system rebuilds the pages by their class
        val title = screen.binding.ctbTitle.findViewById<TextView>(com.dorrilix.framework.R.id.center_title)
        // Position 1 of two pictures reads "2/2", so the title counts from one and the start
        // position survives the recreation.
        assertEquals("2/2", title.text.toString())

        // Paging back to the first picture changes the title at once, with no wait, to "1/2".
        screen.binding.viewpager.currentItem = 0
        assertEquals("1/2", title.text.toString())
        screen.binding.llPrintTemplate.performClick()
        waitFor("the print preview") { shadowOf(ai.app).peekNextStartedActivity() != null }
        val print = shadowOf(ai.app).nextStartedActivity
        assertEquals(PrintPreviewActivity::class.java.name, print.component!!.className)
        // The print preview receives local file paths in the routed page data, not URLs: only the
        // shown picture, already downloaded.
        val paths = ARouterManager.getPageDataBundle(print)!!.getStringArrayList("KEY_IMAGE_PATH_LIST")!!
        assertEquals(listOf("sepia.png"), paths.map { File(it).name })
        // The downloaded file matches the server's stub byte for byte.
        assertArrayEquals(File("stubs/server/data/files/ai/sepia.png").readBytes(), File(paths[0]).readBytes())
    }

    @Test
    fun theShownPictureIsSavedToTheGalleryAndOpensInTheEditor() {
        val gallery = StandInGallery.install()
        val screen = preview(0).get()
        val sepia = File("stubs/server/data/files/ai/sepia.png").readBytes()

        screen.binding.llDownloadTemplate.performClick()
        val saved = ai.app.getString(com.dorrilix.lib_base_res.R.string.common_save_to_album)
        waitFor("the saved notice") { saved in toasts() }
        // single() also checks that exactly one picture was saved, for the one shown, not both.
        assertArrayEquals(sepia, gallery.pictures().single().readBytes())

        // the title's edit button: the editor, on the picture already on the device
        screen.binding.ctbTitle.findViewById<View>(com.dorrilix.framework.R.id.right_image).performClick()
        waitFor("the editor") { shadowOf(ai.app).peekNextStartedActivity() != null }
        val editor = shadowOf(ai.app).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, editor.component!!.className)
        val paths = editor.getStringArrayListExtra(EditorActivity.KEY_EDITOR_IMAGES)!!
        // The editor gets one path whose bytes equal the server's sepia picture, which is the copy
        // already on the device.
        assertArrayEquals(sepia, File(paths.single()).readBytes())
    }

    @Test
    fun aPreviewOpenedWithoutPicturesIgnoresItsButtonsAndCloses() {
        shadowOf(ai.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // An empty bundle means there is no "loadContent" extra, so the screen opens with no
        // pictures.
        ARouterManager.goToPage(Module_AI_Activity_Tattoo_Preview, bundleOf())
        val controller = started(TattooPreviewActivity::class.java)
        val screen = controller.get()
        screen.binding.llDownloadTemplate.performClick()
        screen.binding.llPrintTemplate.performClick()
        screen.binding.ctbTitle.findViewById<View>(com.dorrilix.framework.R.id.right_image).performClick()
        // None of the three clicks asked for an activity, so with no pictures every button does
        // nothing.
        assertEquals(null, shadowOf(ai.app).peekNextStartedActivity())
        // Running the rest of the lifecycle checks that the screen also closes without failing
        // when it has no pictures.
        controller.pause().stop().destroy()
    }
}
