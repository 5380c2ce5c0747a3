package com.dorrilix.module_ai

import android.Manifest
import android.widget.TextView
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.GsonUtils
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.constant.Module_AI_Activity_Tattoo_Preview
import com.dorrilix.module_ai.bean.AICreatePicPreviewBean
import com.dorrilix.module_ai.ui.activity.TattooPreviewActivity
import com.dorrilix.module_main.ui.PrintPreviewActivity
import com.dorrilix.module_main.util.PaperAttributeManager
import com.dorrilix.server.StandInServer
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class TattooPreviewActivityTest {
    private lateinit var ai: AiApp

    @Before
    fun setUp() {
        ai = AiApp()
    }

    @After
    fun tearDown() = ai.close()

    @Test
    fun theShownPictureIsDownloadedAndGoesToPrint() {
        shadowOf(ai.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // what the app's start (PrinterApplication) does before print preview can size its paper
        PaperAttributeManager.getInstance().init(PrinterManager.getInstance().printerDevice.printerModel)
        val urls = listOf("sepia", "sketch").map { StandInServer.url() + "/files/ai/$it.png" }
        ARouterManager.goToPage(Module_AI_Activity_Tattoo_Preview,
            bundleOf("loadContent" to GsonUtils.toJson(AICreatePicPreviewBean(urls.toMutableList(), 1))))
        val screen = started(TattooPreviewActivity::class.java).get()
        val title = screen.binding.ctbTitle.findViewById<TextView>(com.dorrilix.framework.R.id.center_title)
        assertEquals("2/2", title.text.toString())

        screen.binding.viewpager.currentItem = 0
        assertEquals("1/2", title.text.toString())
        screen.binding.llPrintTemplate.performClick()
        waitFor("the print preview") { shadowOf(ai.app).peekNextStartedActivity() != null }
        val print = shadowOf(ai.app).nextStartedActivity
        assertEquals(PrintPreviewActivity::class.java.name, print.component!!.className)
        val paths = ARouterManager.getPageDataBundle(print)!!.getStringArrayList("KEY_IMAGE_PATH_LIST")!!
        assertEquals(listOf("sepia.png"), paths.map { File(it).name })
        assertArrayEquals(File("stubs/server/data/files/ai/sepia.png").readBytes(), File(paths[0]).readBytes())
    }
}
