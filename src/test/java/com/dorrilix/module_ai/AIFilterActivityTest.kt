package com.dorrilix.module_ai

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.lib_common.provider.ModuleAIServiceProvider
import com.dorrilix.module_ai.ui.activity.AIFilterActivity
import com.dorrilix.server.StandInServer
import com.evvetor.lib_device.waitFor
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AIFilterActivityTest {
    private lateinit var ai: AiApp

    @Before
    fun setUp() {
        ai = AiApp()
    }

    @After
    fun tearDown() = ai.close()

    /** The filter screen as the editor opens it with its picture, once it shows the filters and the balance. */
    private fun open(balance: String): AIFilterActivity {
        val editor = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The picture is written into the app's cache directory and passed by path, with 1001 as
        // the request code.
        ModuleAIServiceProvider.goToAIFilter(editor, pickedPicture(ai.app.cacheDir).absolutePath, 1001)
        val screen = started(AIFilterActivity::class.java).get()
        // The screen counts as ready once the balance text matches and the filter list holds 5
        // items.
        waitFor("the filters and the balance") { screen.binding.tvMBeanLeft.text == balance && screen.binding.rvAIFilter.adapter?.itemCount == 5 }
        return screen
    }

    @Test
    fun theChosenFilterIsAppliedToThePicture() {
        StandInServer.accounts().grantMBean(ai.owner, 1)
        val screen = open("1")
        val b = screen.binding
        assertEquals("1", b.tvConsumeMBeanCount.text.toString())

        // The item at position 2 is expected to send "black-white" as the stylePreset.
        b.rvAIFilter.item(2).performClick()                 // Black and white
        b.llCreateRightNow.performClick()
        waitFor("the filter") { StandInServer.ai().tasks().singleOrNull()?.urls() != null }
        val task = StandInServer.ai().tasks().single()
        assertEquals("black-white", task.input["stylePreset"].asString)
        val saved = File(FileUtils.getAICreationRecords(), task.taskId + ".png")
        // 1 M-bean is granted and a filter costs 1, so the balance must fall to 0 on the server
        // and on screen.
        waitFor("the filtered picture shown") { saved.exists() && b.tvMBeanLeft.text == "0" }
        assertEquals(0, StandInServer.accounts().mBean(ai.owner))
        // After a result, the create button's label switches to the ai_recreate string.
        assertEquals(ai.app.getString(com.dorrilix.lib_base_res.R.string.ai_recreate), b.tvCreateFilter.text.toString())

        // back to the editor with the filtered picture: the light background white, the disc black
        b.ctbTitle.findViewById<View>(com.dorrilix.framework.R.id.right_image).performClick()
        assertEquals(saved.absolutePath, shadowOf(screen).resultIntent.getStringExtra("KEY_RESULT_PATH"))
        val filtered = ImageIO.read(saved)
        // The black-and-white result maps the light background, rgb(240, 240, 236), to opaque
        // white and the blue disc at (60, 45) to opaque black.
        assertEquals(0xFFFFFFFF.toInt(), filtered.getRGB(0, 0))
        assertEquals(0xFF000000.toInt(), filtered.getRGB(60, 45))
    }

    @Test
    fun withoutMBeansTheFilterStopsAtTheRechargeDialog() {
        val b = open("0").binding
        // A filter is chosen first, so the balance check is reached with a complete request.
        b.rvAIFilter.item(1).performClick()
        b.llCreateRightNow.performClick()
        assertCreditDialogLeadsToRecharge()
        assertTrue(StandInServer.ai().tasks().isEmpty())
    }
}
