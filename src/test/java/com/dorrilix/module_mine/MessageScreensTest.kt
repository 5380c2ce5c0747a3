/*
 * Robolectric tests of the message centre and the feedback pages. The message-centre test
 * identifies each kind's icon by the resource id its drawable was made from, opens the likes list,
 * and checks that the server marks those messages read and that the dot goes once the centre
 * returns to the front. The feedback tests start and connect a printer and sync the device model
 * info, then fill in and submit the form and read the feedback the server stored. The printer is
 * shut down in a finally block, so a failed assertion doesn't leave it running. sendFeedback also
 * answers the feedback on the server and opens the reply page with that message.
 */
package com.dorrilix.module_mine

import android.os.Bundle
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Feedback_Back_Info
import com.dorrilix.module_main.ui.mine.MineVM
import com.dorrilix.module_main.viewmodel.MainViewModel
import kotlinx.coroutines.runBlocking
import com.dorrilix.module_mine.activity.FeedbackActivity
import com.dorrilix.module_mine.activity.FeedbackInfoActivity
import com.dorrilix.module_mine.activity.MessageCenterActivity
import com.dorrilix.module_mine.activity.MessageDetailActivity
import com.dorrilix.module_device.connect
import com.dorrilix.module_device.shutDown
import com.dorrilix.module_device.startPrinter
import com.dorrilix.module_user.pauseBetweenTaps
import com.dorrilix.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class MessageScreensTest {
    @Before fun setUp() = startMine()
    @After fun tearDown() = closeAll()

    /**
     * createdFromResId tells which mipmap the view shows, and that is how the red dot is detected.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun readingAKindClearsItsRedDot() {
        val centre: MessageCenterActivity = open { MineVM().goToNotification() }
        // Both likes and comments start with their red-dot icon.
        waitUntil("the unread counts") { icon(centre.binding.ivLike) == R.mipmap.module_mine_icon_likes_follows_red_dot }
        assertEquals(R.mipmap.module_mine_icon_comment_red_dot, icon(centre.binding.ivComment))

        centre.binding.llLike.performClick()
        // The empty route opens the page that the llLike tap already started.
        val likes: MessageDetailActivity = open { }
        waitUntil("the follow from Ana") { rows(likes.binding.rvContent).any { it.startsWith("Ana Ink") } }
        // The messages are marked read through a server call in the background, so this waits
        // rather than asserts.
        waitUntil("likes read") { StandInServer.messages().of(ME, 0).all { it.get("isRead").asInt == 1 } }

        likes.finish()
        // The centre goes through pause, stop, restart, start and resume, the path on which it
        // shows its dots again.
        comeBack(centre)
        waitUntil("the dot gone") { icon(centre.binding.ivLike) == R.mipmap.module_mine_icon_likes_follows }
        // Reading likes leaves the comment dot in place.
        assertEquals(R.mipmap.module_mine_icon_comment_red_dot, icon(centre.binding.ivComment))
    }

    @Test
    fun feedbackIsSentAndItsAnswerShown() {
        // feedback goes out with a printer connected (FeedbackVM reads its device id, which the
        // app's start takes from the server's device list)
        val printer = startPrinter()
        connect(printer)
        // runBlocking waits for the sync to finish before the form opens.
        runBlocking { MainViewModel().syncDeviceModelInfo() }
        try {
            sendFeedback()
        } finally {
            shutDown(printer)
        }
    }

    @Test
    fun feedbackWithAnEmptyFieldIsNotSent() {
        val printer = startPrinter()
        connect(printer)
        runBlocking { MainViewModel().syncDeviceModelInfo() }
        try {
            val page: FeedbackActivity = open { MineVM().goToFeedback() }
            page.binding.etFeedbackContent.setText("The paper jams")
            // This tap has content but no e-mail; the next has an e-mail but no content. Neither
            // may send anything.
            page.binding.btnSubmit.performClick()
            page.binding.etFeedbackContent.setText("")
            page.binding.etEmail.setText("demo@example.com")
            pauseBetweenTaps()
            page.binding.btnSubmit.performClick()
            assertFalse(page.isFinishing)
            // with both filled in, only this one goes out
            page.binding.etFeedbackContent.setText("The lid is loose")
            pauseBetweenTaps()
            page.binding.btnSubmit.performClick()
            waitUntil("the feedback") { page.isFinishing }
            // The server must hold only this feedback, which proves neither earlier tap sent one.
            assertEquals(listOf("The lid is loose"), StandInServer.feedbacks().all().map { it.get("content").asString })
        } finally {
            shutDown(printer)
        }
    }

    @Test
    fun feedbackWithoutAPrinterIdFailsOpenly() {
        // No printer is started in this test, so there is nothing to shut down afterwards.
        com.evvetor.lib_device.PrinterManager.getInstance().printerDevice.id = null // a printer the server never listed
        val page: FeedbackActivity = open { MineVM().goToFeedback() }
        page.binding.etFeedbackContent.setText("The paper jams")
        page.binding.etEmail.setText("demo@example.com")
        page.binding.btnSubmit.performClick()
        // The failure shows as the common_commit_fail toast, and the page stays open.
        waitUntil("the failure") { page.getString(com.dorrilix.lib_base_res.R.string.common_commit_fail) in toasts() }
        assertFalse(page.isFinishing)
    }

    private fun sendFeedback() {
        val page: FeedbackActivity = open { MineVM().goToFeedback() }
        page.binding.etFeedbackContent.setText("The paper jams")
        page.binding.etEmail.setText("demo@example.com")
        page.binding.btnSubmit.performClick()
        // One feedback on the server marks the send as done.
        waitUntil("the feedback") { StandInServer.feedbacks().all().size == 1 }
        assertEquals("The paper jams", StandInServer.feedbacks().all()[0].get("content").asString)

        // The answer is posted to ME as a message, and the last message of(ME, 2) is taken to be
        // it.
        StandInServer.feedbacks().answer(1, "Please reload the paper")
        val message = StandInServer.messages().of(ME, 2).last()
        // what the system message list hands the feedback page for this message
        val info: FeedbackInfoActivity = open {
            // The page is opened through ARouter with the message as JSON under
            // KEY_MESSAGE_DETAIL_SYSTEM.
            ARouterManager.goToPage(Module_Mine_Activity_Feedback_Back_Info,
                Bundle().apply { putString("KEY_MESSAGE_DETAIL_SYSTEM", GsonUtils.toJson(message)) })
        }
        waitUntil("the answer") { info.binding.tvReplyContent.text.toString() == "Please reload the paper" }
        // The reply page shows the sent content along with the answer.
        assertTrue(info.binding.etFeedbackContent.text.toString().contains("The paper jams"))
    }
}
