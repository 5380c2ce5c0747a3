package com.dorrilix.module_ai

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import android.view.View
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.lib_common.provider.ModuleAIServiceProvider
import com.dorrilix.module_ai.ui.activity.AICutoutActivity
import com.dorrilix.server.StandInServer
import com.evvetor.lib_device.waitFor
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import java.io.File
import java.time.Duration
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

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class AICutoutActivityTest {
    private lateinit var ai: AiApp

    @Before
    fun setUp() {
        ai = AiApp()
    }

    @After
    fun tearDown() = ai.close()

    /** The cutout screen as the editor opens it with its picture, once the picture is ready to send. */
    private fun open(): AICutoutActivity {
        val editor = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The picture is written into the app's cache directory and passed by absolute path, with
        // 1000 as the request code.
        ModuleAIServiceProvider.goToAICutout(editor, pickedPicture(ai.app.cacheDir).absolutePath, 1000)
        val screen = started(AICutoutActivity::class.java).get()
        // the copy it sends is saved once the picture is shown
        waitFor("the picture") {
            screen.binding.tvMBeanLeft.text.isNotEmpty() && File(FileUtils.getAICreationRecords()).list()!!.any { it.startsWith("drawable_") }
        }
        return screen
    }

    @Test
    fun aPictureFromTheEditorComesBackWithoutItsBackground() {
        StandInServer.accounts().grantMBean(ai.owner, 3)
        val screen = open()
        val b = screen.binding
        // 3 M-beans are granted and a cutout costs 2, so 3 - 2 = 1 must remain.
        waitFor("the balance") { b.tvMBeanLeft.text == "3" }
        assertEquals("2", b.tvConsumeMBeanCount.text.toString())

        b.llCutOutRightNow.performClick()
        waitFor("the cutout") { StandInServer.ai().tasks().singleOrNull()?.urls() != null }
        val task = StandInServer.ai().tasks().single()
        val saved = File(FileUtils.getAICreationRecords(), task.taskId + ".png")
        waitFor("the cutout saved") { saved.exists() }
        assertEquals("1", b.tvMBeanLeft.text.toString())
        assertEquals(1, StandInServer.accounts().mBean(ai.owner))

        // back to the editor with the cutout: the disc stays, the background is transparent
        b.ctbTitle.findViewById<View>(com.dorrilix.framework.R.id.right_image).performClick()
        // The title's right image finishes the screen with RESULT_OK and the saved file's path
        // under "KEY_RESULT_PATH".
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(saved.absolutePath, shadowOf(screen).resultIntent.getStringExtra("KEY_RESULT_PATH"))
        val cut = ImageIO.read(saved)
        // ushr 24 keeps the alpha byte, so 0 means a transparent corner; 0xFF1E3CA0 is opaque
        // rgb(30, 60, 160), the disc colour pickedPicture draws around its centre (60, 45).
        assertEquals(0, cut.getRGB(0, 0) ushr 24)
        assertEquals(0xFF1E3CA0.toInt(), cut.getRGB(60, 45))
    }

    @Test
    fun withoutMBeansTheCutoutStopsAtTheRechargeDialog() {
        // No M-beans are granted, so the click must stop at the dialog, and the server receives no
        // task.
        val b = open().binding
        b.llCutOutRightNow.performClick()
        assertCreditDialogLeadsToRecharge()
        assertTrue(StandInServer.ai().tasks().isEmpty())
    }

    @Test
    fun aCutoutWhoseAnswerIsLostOfflineIsAskedForAgainAfterTheNetworkReturns() {
        StandInServer.accounts().grantMBean(ai.owner, 2)
        val screen = open()
        val tools = StandInServer.ai()
        // Holding keeps the task running on the server, so its answer can be lost after the
        // network goes down.
        tools.hold()
        screen.binding.llCutOutRightNow.performClick()
        waitFor("the task") { tools.tasks().size == 1 }
        val task = tools.tasks().single()
        ai.online(false)
        shadowOf(Looper.getMainLooper()).idle()     // what the connectivity shadow posts; the test tells the screen itself
        screen.onNetworkLost()
        tools.loseAnswers()
        // Once its answer is lost, the task id is expected in the list stored under
        // "AI_Cutout_TaskList", which the screen consults when the network returns.
        waitFor("the task kept for later") { SPUtils.getInstance().getString("AI_Cutout_TaskList").contains(task.taskId) }

        // back online the screen asks for the result, and while the task runs asks again every 5 s, 12 times in all
        ai.online(true)
        shadowOf(Looper.getMainLooper()).idle()
        screen.onNetworkRecovered(true, false)
        // Each round waits for the nth result request and then advances the main looper clock 5 s
        // to trigger the next; the extra 10 s after round 12 must bring no 13th request.
        for (n in 1..12) {
            waitFor("result request $n") { resultRequests() == n }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(12, resultRequests())

        // the task finishes; the next time the network returns the screen gets and shows the cutout
        tools.release()
        waitFor("the task done") { task.urls() != null }
        screen.onNetworkLost()
        screen.onNetworkRecovered(true, false)
        val saved = File(FileUtils.getAICreationRecords(), task.taskId + ".png")
        waitFor("the cutout") { saved.exists() && resultRequests() == 13 }
        screen.binding.ctbTitle.findViewById<View>(com.dorrilix.framework.R.id.right_image).performClick()
        assertEquals(saved.absolutePath, shadowOf(screen).resultIntent.getStringExtra("KEY_RESULT_PATH"))
    }

    private fun resultRequests() = StandInServer.requests().count { it.endsWith("/getTaskResult") }
}
