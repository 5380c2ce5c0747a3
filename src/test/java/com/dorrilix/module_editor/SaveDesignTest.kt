package com.dorrilix.module_editor

import android.graphics.BitmapFactory
import com.dorrilix.lib_common.provider.ModuleEditorServiceProvider
import com.dorrilix.module_device.toasts
import com.dorrilix.module_editor.view.EditorActivity
import com.evvetor.devices.StandInGallery
import com.evvetor.lib_device.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 4: the design saved to the phone's gallery. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaveDesignTest {
    @Before
    fun setUp() = startApp()

    @Test
    fun theDesignIsSavedToTheGallery() {
        // Installed before the editor opens, so the save lands in this gallery.
        val gallery = StandInGallery.install()
        val home = hostActivity()
        ModuleEditorServiceProvider.toEditor(home, listOf(picture("photo", 300, 300)), 100, 150)
        val editor = openEditor(startedFrom(home, EditorActivity::class.java), 1)

        editor.tapTool(R.string.module_editor_panel_item_save)
        val saved = RuntimeEnvironment.getApplication().getString(com.dorrilix.lib_base_res.R.string.common_save_to_album)
        waitFor("the saved notice") { saved in toasts() }
        val picture = gallery.pictures().single()
        assertEquals("PrintLabel", picture.parentFile!!.name)
        val size = BitmapFactory.decodeFile(picture.path)
        // the label's canvas, 1080 pixels wide, in its proportions
        val canvas = editor.canvas()
        assertEquals(1080, size.width)
        // The height is the canvas's height scaled to 1080 px wide, with 1 px allowed for
        // rounding.
        assertEquals(canvas.height * 1080f / canvas.width, size.height.toFloat(), 1f)
    }
}
